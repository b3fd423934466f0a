/*
 * Converts ExplanationOfBenefit.SupportingInfo.Timing values by delegating to a surrogate
 * serializer. deserialize decodes the surrogate and calls toModel. serialize converts with
 * fromModel and encodes. Unlike the SupportingInfo serializer, it accepts any format and does no
 * key reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitSupportingInfoTimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitSupportingInfoTimingSerializer : KSerializer<ExplanationOfBenefit.SupportingInfo.Timing> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitSupportingInfoTimingSurrogate> by lazy { ExplanationOfBenefitSupportingInfoTimingSurrogate.serializer() }

  /**
   * Surrogate descriptor exposed under the serial name Timing. It is created lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Timing", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.SupportingInfo.Timing = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.SupportingInfo.Timing) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitSupportingInfoTimingSurrogate.fromModel(value))
  }
}
