/*
 * Bridges ImmunizationRecommendation.Recommendation.DateCriterion and its surrogate, so
 * kotlinx.serialization can process the nested type in any format using the surrogate's generated
 * serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ImmunizationRecommendation
import dev.ohs.fhir.model.r4b.surrogates.ImmunizationRecommendationRecommendationDateCriterionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ImmunizationRecommendationRecommendationDateCriterionSerializer : KSerializer<ImmunizationRecommendation.Recommendation.DateCriterion> {
  internal val surrogateSerializer: KSerializer<ImmunizationRecommendationRecommendationDateCriterionSurrogate> by lazy { ImmunizationRecommendationRecommendationDateCriterionSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under the serial name DateCriterion. Because it is computed
   * lazily, surrogateSerializer is only touched when a descriptor is first requested or a value is
   * first processed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("DateCriterion", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ImmunizationRecommendation.Recommendation.DateCriterion = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ImmunizationRecommendation.Recommendation.DateCriterion) {
    surrogateSerializer.serialize(encoder, ImmunizationRecommendationRecommendationDateCriterionSurrogate.fromModel(value))
  }
}
