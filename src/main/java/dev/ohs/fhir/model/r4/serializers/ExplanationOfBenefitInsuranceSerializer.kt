/*
 * Serializes ExplanationOfBenefit.Insurance by converting it to and from a generated surrogate,
 * which does the actual format-independent encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitInsuranceSerializer :
  KSerializer<ExplanationOfBenefit.Insurance> {
  /**
   * Built lazily; the descriptor below depends on it, so the first access to either one creates
   * it.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitInsuranceSurrogate.serializer() }

  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Insurance",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Insurance {
    // toModel runs only after the surrogate is fully decoded.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Insurance) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitInsuranceSurrogate.fromModel(value))
  }
}
