/*
 * Converts Transport.Output.Value to and from its surrogate; the encoder or decoder is passed
 * straight to the surrogate's serializer, so no JSON cast or key rewriting happens here.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.surrogates.TransportOutputValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TransportOutputValueSerializer : KSerializer<Transport.Output.Value> {
  internal val surrogateSerializer by lazy { TransportOutputValueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate first, then toModel builds the Transport.Output.Value it returns.
   */
  override fun deserialize(decoder: Decoder): Transport.Output.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Transport.Output.Value) {
    surrogateSerializer.serialize(encoder, TransportOutputValueSurrogate.fromModel(value))
  }
}
