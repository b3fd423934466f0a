/*
 * Converts ExplanationOfBenefit.Item.ReviewOutcome to its surrogate before encoding and back to
 * the model after decoding, so the surrogate's generated serializer decides how every field is
 * written and read.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemReviewOutcomeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemReviewOutcomeSerializer : KSerializer<ExplanationOfBenefit.Item.ReviewOutcome> {
  /**
   * Held lazily and marked internal, so other code in the module can reach this same surrogate
   * serializer instance.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemReviewOutcomeSurrogate.serializer() }

  /**
   * Surrogate descriptor renamed "ReviewOutcome".
   */
  override val descriptor by lazy { SerialDescriptor("ReviewOutcome", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.ReviewOutcome =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.ReviewOutcome) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemReviewOutcomeSurrogate.fromModel(value))
  }
}
