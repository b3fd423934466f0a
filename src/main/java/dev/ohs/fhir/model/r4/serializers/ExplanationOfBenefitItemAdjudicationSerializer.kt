/*
 * Handles ExplanationOfBenefit.Item.Adjudication by delegation: the surrogate's generated
 * serializer encodes and decodes, while fromModel and toModel move values between the model and
 * the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitItemAdjudicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemAdjudicationSerializer :
  KSerializer<ExplanationOfBenefit.Item.Adjudication> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemAdjudicationSurrogate.serializer() }

  /**
   * Same element structure as the surrogate, exposed under the serial name Adjudication.
   */
  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "Adjudication",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Adjudication {
    // Decode errors from the surrogate serializer propagate unchanged; toModel is reached only on
    // success.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Adjudication) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemAdjudicationSurrogate.fromModel(value))
  }
}
