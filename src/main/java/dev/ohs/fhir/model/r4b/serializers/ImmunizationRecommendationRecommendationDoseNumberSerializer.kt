/*
 * Serializes ImmunizationRecommendation.Recommendation.DoseNumber via its surrogate. Encoding
 * converts the model with fromModel and hands it to the generated serializer; decoding does the
 * reverse through toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImmunizationRecommendation
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationRecommendationRecommendationDoseNumberSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationRecommendationRecommendationDoseNumberSerializer : KSerializer<ImmunizationRecommendation.Recommendation.DoseNumber> {
  /**
   * Created lazily on first access and then kept for the life of the object, so every call after
   * the first reuses the same serializer instance.
   */
  internal val surrogateSerializer: KSerializer<ImmunizationRecommendationRecommendationDoseNumberSurrogate> by lazy { ImmunizationRecommendationRecommendationDoseNumberSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DoseNumber", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImmunizationRecommendation.Recommendation.DoseNumber = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation.Recommendation.DoseNumber) {
    surrogateSerializer.serialize(encoder, ImmunizationRecommendationRecommendationDoseNumberSurrogate.fromModel(value))
  }
}
