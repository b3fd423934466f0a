/*
 * Serializes ExplanationOfBenefit.Item.Adjudication by way of a surrogate: writing converts the
 * model with fromModel and hands it to the surrogate serializer, and reading decodes a surrogate
 * and turns it back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemAdjudicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemAdjudicationSerializer : KSerializer<ExplanationOfBenefit.Item.Adjudication> {
  /**
   * Created on first use rather than when the object loads, then shared by the descriptor and both
   * directions.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemAdjudicationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Adjudication", surrogateSerializer.descriptor) }

  /**
   * No JSON cast is made, so the decoder goes straight to the surrogate serializer and no key is
   * removed first.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Adjudication =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Adjudication) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemAdjudicationSurrogate.fromModel(value))
  }
}
