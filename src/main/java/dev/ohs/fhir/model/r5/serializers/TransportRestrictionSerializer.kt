/*
 * Maps Transport.Restriction onto its surrogate for every encode and decode, so the encoded shape
 * is whatever the surrogate's serializer defines.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.surrogates.TransportRestrictionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TransportRestrictionSerializer : KSerializer<Transport.Restriction> {
  /**
   * Created on first use; the descriptor below reads it, so touching the descriptor creates it
   * too.
   */
  internal val surrogateSerializer by lazy { TransportRestrictionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Restriction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Transport.Restriction =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate that is written in place of the model.
   */
  override fun serialize(encoder: Encoder, value: Transport.Restriction) {
    surrogateSerializer.serialize(encoder, TransportRestrictionSurrogate.fromModel(value))
  }
}
