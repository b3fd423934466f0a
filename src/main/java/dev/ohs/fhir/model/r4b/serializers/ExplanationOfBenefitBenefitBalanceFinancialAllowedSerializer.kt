/*
 * Serializes ExplanationOfBenefit.BenefitBalance.Financial.Allowed by mapping it onto its
 * surrogate, with the surrogate's generated serializer doing the actual encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer : KSerializer<ExplanationOfBenefit.BenefitBalance.Financial.Allowed> {
  /**
   * The surrogate's serializer is obtained lazily on first use and then shared by the descriptor
   * and both methods.
   */
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate> by lazy { ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate.serializer() }

  /**
   * Only the innermost name, "Allowed", is reported, over the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Allowed", surrogateSerializer.descriptor) }

  /**
   * The surrogate is decoded directly from the supplied decoder, with no JSON preprocessing, and
   * is then converted with toModel.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.BenefitBalance.Financial.Allowed = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.BenefitBalance.Financial.Allowed) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitBenefitBalanceFinancialAllowedSurrogate.fromModel(value))
  }
}
