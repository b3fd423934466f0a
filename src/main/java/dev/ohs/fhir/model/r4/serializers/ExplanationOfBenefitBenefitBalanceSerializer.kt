/*
 * Converts ExplanationOfBenefit.BenefitBalance to and from any kotlinx.serialization format
 * through a surrogate: decoding reads a surrogate and maps it with toModel, and encoding maps the
 * model with fromModel and writes the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitBenefitBalanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitBenefitBalanceSerializer :
  KSerializer<ExplanationOfBenefit.BenefitBalance> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitBenefitBalanceSurrogate.serializer() }

  /**
   * Keeps the surrogate's structure but reports the serial name BenefitBalance; reading it first
   * builds the lazy surrogate serializer.
   */
  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "BenefitBalance",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.BenefitBalance {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.BenefitBalance) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitBenefitBalanceSurrogate.fromModel(value))
  }
}
