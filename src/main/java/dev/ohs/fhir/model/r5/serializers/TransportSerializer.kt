/*
 * Serializes Transport by converting it to a surrogate and back, with the surrogate's serializer
 * doing all format work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.surrogates.TransportSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TransportSerializer : KSerializer<Transport> {
  internal val surrogateSerializer by lazy { TransportSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name Transport, so schema lookups see the
   * surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Transport", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Transport =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Transport) {
    surrogateSerializer.serialize(encoder, TransportSurrogate.fromModel(value))
  }
}
