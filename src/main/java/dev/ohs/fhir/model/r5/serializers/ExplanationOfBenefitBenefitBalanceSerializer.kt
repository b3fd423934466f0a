/*
 * Delegates ExplanationOfBenefit.BenefitBalance to ExplanationOfBenefitBenefitBalanceSurrogate,
 * converting with fromModel for output and toModel for input while the surrogate's serializer
 * handles the encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitBenefitBalanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitBenefitBalanceSerializer : KSerializer<ExplanationOfBenefit.BenefitBalance> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitBenefitBalanceSurrogate.serializer() }

  /**
   * Exposes the surrogate's structure under the serial name BenefitBalance; built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("BenefitBalance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.BenefitBalance =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The encoder is passed through as received, with no JSON-specific handling.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.BenefitBalance) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitBenefitBalanceSurrogate.fromModel(value))
  }
}
