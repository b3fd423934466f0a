/*
 * Converts ExplanationOfBenefit.Insurance to and from its generated surrogate and lets the
 * surrogate's serializer do all the reading and writing. Serialize first maps the model through
 * fromModel, and deserialize maps the decoded surrogate back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitInsuranceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitInsuranceSerializer : KSerializer<ExplanationOfBenefit.Insurance> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitInsuranceSurrogate.serializer() }

  /**
   * Reuses the surrogate descriptor's element structure under the serial name "Insurance"; reading
   * it forces the lazy surrogate serializer to be created.
   */
  override val descriptor by lazy { SerialDescriptor("Insurance", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Insurance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Insurance) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitInsuranceSurrogate.fromModel(value))
  }
}
