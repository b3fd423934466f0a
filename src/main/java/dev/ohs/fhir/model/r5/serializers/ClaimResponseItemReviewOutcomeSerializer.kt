/*
 * Serializes ClaimResponse.Item.ReviewOutcome via ClaimResponseItemReviewOutcomeSurrogate. The
 * model is mapped to the surrogate before it is written, and the decoded surrogate is mapped back
 * afterwards.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.surrogates.ClaimResponseItemReviewOutcomeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ClaimResponseItemReviewOutcomeSerializer : KSerializer<ClaimResponse.Item.ReviewOutcome> {
  internal val surrogateSerializer by lazy { ClaimResponseItemReviewOutcomeSurrogate.serializer() }

  /**
   * The serial name "ReviewOutcome" is applied to the surrogate's structure. The descriptor and
   * surrogate serializer are both created on first use.
   */
  override val descriptor by lazy { SerialDescriptor("ReviewOutcome", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ClaimResponse.Item.ReviewOutcome =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ClaimResponse.Item.ReviewOutcome) {
    surrogateSerializer.serialize(encoder, ClaimResponseItemReviewOutcomeSurrogate.fromModel(value))
  }
}
