/*
 * Converts ExplanationOfBenefit.SupportingInfo.Value values by delegating to a surrogate
 * serializer. Decoding maps the decoded surrogate with toModel. Encoding maps the model with
 * fromModel and writes it. There is no format check and no JSON reshaping, unlike the parent
 * SupportingInfo serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitSupportingInfoValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitSupportingInfoValueSerializer : KSerializer<ExplanationOfBenefit.SupportingInfo.Value> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitSupportingInfoValueSurrogate> by lazy { ExplanationOfBenefitSupportingInfoValueSurrogate.serializer() }

  /**
   * Serial name Value with the surrogate's element layout. The lazy delegate builds it on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.SupportingInfo.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.SupportingInfo.Value) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitSupportingInfoValueSurrogate.fromModel(value))
  }
}
