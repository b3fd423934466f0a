/*
 * Flattens the series-doses choice value into serializable pairs, one per alternative, each
 * holding a raw value and its Element; toModel rebuilds the choice from both pairs and fromModel
 * splits a choice back into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ImmunizationRecommendation
import dev.ohs.fhir.model.r4.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
data class ImmunizationRecommendationRecommendationSeriesDosesSurrogate(
  var seriesDosesPositiveInt: Int? = null,
  var _seriesDosesPositiveInt: Element? = null,
  var seriesDosesString: String? = null,
  var _seriesDosesString: Element? = null,
) {
  /**
   * Both candidate wrappers go to from, and the !! throws a NullPointerException if from returns
   * null.
   */
  fun toModel() =
    ImmunizationRecommendation.Recommendation.SeriesDoses.from(
      PositiveInt.of(seriesDosesPositiveInt, _seriesDosesPositiveInt),
      dev.ohs.fhir.model.r4.String.of(seriesDosesString, _seriesDosesString),
    )!!

  companion object {

    /**
     * A pair stays null whenever its as-accessor returns null.
     */
    fun fromModel(model: ImmunizationRecommendation.Recommendation.SeriesDoses) =
      ImmunizationRecommendationRecommendationSeriesDosesSurrogate(
        seriesDosesPositiveInt = model.asPositiveInt()?.value?.value,
        _seriesDosesPositiveInt = model.asPositiveInt()?.value?.toElement(),
        seriesDosesString = model.asString()?.value?.value,
        _seriesDosesString = model.asString()?.value?.toElement(),
      )
  }
}
