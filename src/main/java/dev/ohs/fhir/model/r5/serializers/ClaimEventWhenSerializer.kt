package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.surrogates.ClaimEventWhenSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Converts Claim.Event.When through ClaimEventWhenSurrogate for any format, decoding a surrogate
 * before toModel and calling fromModel before encoding.
 */
object ClaimEventWhenSerializer : KSerializer<Claim.Event.When> {
  /**
   * Lazily created, then shared by all members.
   */
  internal val surrogateSerializer by lazy { ClaimEventWhenSurrogate.serializer() }

  /**
   * Surrogate elements under the serial name "When".
   */
  override val descriptor by lazy { SerialDescriptor("When", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Claim.Event.When =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Claim.Event.When) {
    surrogateSerializer.serialize(encoder, ClaimEventWhenSurrogate.fromModel(value))
  }
}
