/*
 * Converts ExplanationOfBenefit.Item.Detail.SubDetail values by delegating to a surrogate
 * serializer. deserialize decodes the surrogate and calls toModel. serialize builds the surrogate
 * with fromModel and encodes it. The format is not restricted and no JSON keys are added, removed
 * or reshaped.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemDetailSubDetailSerializer : KSerializer<ExplanationOfBenefit.Item.Detail.SubDetail> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitItemDetailSubDetailSurrogate> by lazy { ExplanationOfBenefitItemDetailSubDetailSurrogate.serializer() }

  /**
   * Uses the surrogate's element layout under the serial name SubDetail. It is created lazily the
   * first time it is read.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SubDetail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Detail.SubDetail = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Detail.SubDetail) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemDetailSubDetailSurrogate.fromModel(value))
  }
}
