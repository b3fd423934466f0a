/*
 * Serializes ExplanationOfBenefit.BenefitBalance.Financial.Allowed through
 * ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate: write converts with fromModel and
 * encodes the surrogate, read decodes the surrogate and converts with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer : KSerializer<ExplanationOfBenefit.BenefitBalance.Financial.Allowed> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the name Allowed, so the two describe the same
   * elements.
   */
  override val descriptor by lazy { SerialDescriptor("Allowed", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder; no JSON cast or key handling is done here.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.BenefitBalance.Financial.Allowed =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.BenefitBalance.Financial.Allowed) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate.fromModel(value))
  }
}
