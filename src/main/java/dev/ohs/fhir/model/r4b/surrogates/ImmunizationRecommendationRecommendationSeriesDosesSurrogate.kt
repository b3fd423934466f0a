/*
 * Carries the series-doses choice as two value and Element pairs, a positive integer and a string,
 * converting them to and from the model's SeriesDoses.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ImmunizationRecommendation
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
data class ImmunizationRecommendationRecommendationSeriesDosesSurrogate(
  var seriesDosesPositiveInt: Int? = null,
  var _seriesDosesPositiveInt: Element? = null,
  var seriesDosesString: String? = null,
  var _seriesDosesString: Element? = null,
) {
  /**
   * Builds both candidates and passes them to SeriesDoses.from. The !! throws a
   * NullPointerException when from returns null.
   */
  fun toModel(): ImmunizationRecommendation.Recommendation.SeriesDoses = ImmunizationRecommendation.Recommendation.SeriesDoses.from(
    PositiveInt.of(seriesDosesPositiveInt, _seriesDosesPositiveInt),
    dev.ohs.fhir.model.r4b.String.of(seriesDosesString, _seriesDosesString),
  )!!

  companion object {
    /**
     * The positive integer is unwrapped twice, first from the choice and then from PositiveInt,
     * and stored as a plain Int. Any accessor that returns null leaves its pair of fields null.
     */
    fun fromModel(model: ImmunizationRecommendation.Recommendation.SeriesDoses): ImmunizationRecommendationRecommendationSeriesDosesSurrogate = ImmunizationRecommendationRecommendationSeriesDosesSurrogate(
      seriesDosesPositiveInt = model.asPositiveInt()?.value?.value,
      _seriesDosesPositiveInt = model.asPositiveInt()?.value?.toElement(),
      seriesDosesString = model.asString()?.value?.value,
      _seriesDosesString = model.asString()?.value?.toElement(),
    )
  }
}
