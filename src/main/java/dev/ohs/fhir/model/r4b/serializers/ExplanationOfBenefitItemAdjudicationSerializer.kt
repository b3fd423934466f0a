/*
 * Converts ExplanationOfBenefit.Item.Adjudication values by delegating to a surrogate serializer.
 * deserialize decodes a surrogate and maps it to the model with toModel. serialize does the
 * reverse with fromModel. Any encoder or decoder is accepted, and no JSON reshaping takes place.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitItemAdjudicationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemAdjudicationSerializer : KSerializer<ExplanationOfBenefit.Item.Adjudication> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitItemAdjudicationSurrogate> by lazy { ExplanationOfBenefitItemAdjudicationSurrogate.serializer() }

  /**
   * Descriptor named Adjudication, reusing the surrogate descriptor's elements. It is created
   * lazily on first read.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Adjudication", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Adjudication = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Adjudication) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemAdjudicationSurrogate.fromModel(value))
  }
}
