/*
 * Converts ImmunizationEvaluation.SeriesDoses to and from a flat serializable form that stores
 * each choice alternative as a raw value plus its Element. toModel rebuilds the model, and
 * fromModel fills each pair from the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ImmunizationEvaluation
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationEvaluationSeriesDosesSurrogate(
  var seriesDosesPositiveInt: Int? = null,
  var _seriesDosesPositiveInt: Element? = null,
  var seriesDosesString: String? = null,
  var _seriesDosesString: Element? = null
) {

  /**
   * The !! throws a NullPointerException if from returns null for the given pairs.
   */
  fun toModel(): ImmunizationEvaluation.SeriesDoses =
    ImmunizationEvaluation.SeriesDoses.from(
      PositiveInt.of(seriesDosesPositiveInt, _seriesDosesPositiveInt),
      dev.ohs.fhir.model.r4b.String.of(seriesDosesString, _seriesDosesString)
    )!!

  companion object {
    /**
     * Each value/Element pair stays null when its as* accessor returns null.
     */
    fun fromModel(model: ImmunizationEvaluation.SeriesDoses): ImmunizationEvaluationSeriesDosesSurrogate =
      ImmunizationEvaluationSeriesDosesSurrogate(
        seriesDosesPositiveInt = model.asPositiveInt()?.value?.value,
        _seriesDosesPositiveInt = model.asPositiveInt()?.value?.toElement(),
        seriesDosesString = model.asString()?.value?.value,
        _seriesDosesString = model.asString()?.value?.toElement()
      )
  }
}
