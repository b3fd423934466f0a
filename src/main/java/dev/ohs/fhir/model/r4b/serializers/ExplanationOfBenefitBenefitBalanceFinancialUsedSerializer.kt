/*
 * Converts ExplanationOfBenefit.BenefitBalance.Financial.Used values by delegating to a surrogate
 * serializer. Decoding reads the surrogate and maps it with toModel. Encoding builds the surrogate
 * with fromModel and writes it. There is no JSON-only check and no key removal or flattening, so
 * any format the surrogate serializer supports works.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer : KSerializer<ExplanationOfBenefit.BenefitBalance.Financial.Used> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate> by lazy { ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name Used. lazy defers creating it until
   * first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Used", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.BenefitBalance.Financial.Used = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.BenefitBalance.Financial.Used) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitBenefitBalanceFinancialUsedSurrogate.fromModel(value))
  }
}
