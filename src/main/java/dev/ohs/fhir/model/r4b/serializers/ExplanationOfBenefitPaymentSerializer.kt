/*
 * Converts ExplanationOfBenefit.Payment values by delegating to a surrogate serializer. Decoding
 * applies toModel to the decoded surrogate. Encoding applies fromModel before writing. Neither
 * path checks the format or alters JSON keys.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitPaymentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitPaymentSerializer : KSerializer<ExplanationOfBenefit.Payment> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitPaymentSurrogate> by lazy { ExplanationOfBenefitPaymentSurrogate.serializer() }

  /**
   * Uses the surrogate descriptor under the name Payment. The lazy delegate creates it on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Payment", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Payment = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Payment) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitPaymentSurrogate.fromModel(value))
  }
}
