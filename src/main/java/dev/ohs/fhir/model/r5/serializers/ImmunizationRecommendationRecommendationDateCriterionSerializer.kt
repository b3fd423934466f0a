/*
 * Serializes the nested DateCriterion type of ImmunizationRecommendation.Recommendation through
 * ImmunizationRecommendationRecommendationDateCriterionSurrogate. It converts with fromModel when
 * writing and toModel when reading, and the surrogate's generated serializer handles the encoding
 * itself.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ImmunizationRecommendation
import dev.ohs.fhir.model.r5.surrogates.ImmunizationRecommendationRecommendationDateCriterionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ImmunizationRecommendationRecommendationDateCriterionSerializer :
  KSerializer<ImmunizationRecommendation.Recommendation.DateCriterion> {
  internal val surrogateSerializer by lazy { ImmunizationRecommendationRecommendationDateCriterionSurrogate.serializer() }

  /**
   * The serial name is the short "DateCriterion", not the full nested path, and the element list
   * comes from the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DateCriterion", surrogateSerializer.descriptor) }

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation.Recommendation.DateCriterion) {
    surrogateSerializer.serialize(encoder, ImmunizationRecommendationRecommendationDateCriterionSurrogate.fromModel(value))
  }

  /**
   * Decodes a complete surrogate first and only then builds the model from it.
   */
  override fun deserialize(decoder: Decoder): ImmunizationRecommendation.Recommendation.DateCriterion {
    return surrogateSerializer.deserialize(decoder).toModel()
  }
}
