/*
 * Converts Transport.Input.Value to and from its surrogate, handing all reading and writing to the
 * surrogate's serializer, with no JSON-specific steps.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.surrogates.TransportInputValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TransportInputValueSerializer : KSerializer<Transport.Input.Value> {
  internal val surrogateSerializer by lazy { TransportInputValueSurrogate.serializer() }

  /**
   * Keeps the surrogate's structure under the serial name Value; the first access to it also
   * creates surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Transport.Input.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Transport.Input.Value) {
    surrogateSerializer.serialize(encoder, TransportInputValueSurrogate.fromModel(value))
  }
}
