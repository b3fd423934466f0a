/*
 * Handles ExplanationOfBenefit.Payment through a surrogate: fromModel and toModel do the model
 * conversion, and the surrogate's generated serializer does the encoding and decoding for whatever
 * format it is given.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitPaymentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExplanationOfBenefitPaymentSerializer : KSerializer<ExplanationOfBenefit.Payment> {
  /**
   * Initialized lazily on the first descriptor access or conversion.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitPaymentSurrogate.serializer() }

  override val descriptor by lazy {
    // Copies the surrogate's descriptor structure but names it Payment.
    SerialDescriptor("Payment", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Payment {
    // Decodes a surrogate and maps it with toModel, and serialize below maps with fromModel before
    // encoding.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Payment) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitPaymentSurrogate.fromModel(value))
  }
}
