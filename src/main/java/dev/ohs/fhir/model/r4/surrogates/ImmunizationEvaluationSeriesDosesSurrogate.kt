/*
 * Converts the seriesDoses choice of an ImmunizationEvaluation, a positive integer or a string,
 * between the model and a serializable form. toModel wraps each raw value with its underscore
 * Element and passes both candidates to from; if from yields null, !! throws NullPointerException.
 * fromModel fills only the pair for the variant the model holds.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ImmunizationEvaluation
import dev.ohs.fhir.model.r4.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationEvaluationSeriesDosesSurrogate(
  var seriesDosesPositiveInt: Int? = null,
  var _seriesDosesPositiveInt: Element? = null,
  var seriesDosesString: String? = null,
  var _seriesDosesString: Element? = null,
) {
  fun toModel(): ImmunizationEvaluation.SeriesDoses =
    ImmunizationEvaluation.SeriesDoses.from(
      PositiveInt.of(seriesDosesPositiveInt, _seriesDosesPositiveInt),
      dev.ohs.fhir.model.r4.String.of(seriesDosesString, _seriesDosesString),
    )!!

  companion object {
    fun fromModel(model: ImmunizationEvaluation.SeriesDoses): ImmunizationEvaluationSeriesDosesSurrogate =
      ImmunizationEvaluationSeriesDosesSurrogate(
        seriesDosesPositiveInt = model.asPositiveInt()?.value?.value,
        _seriesDosesPositiveInt = model.asPositiveInt()?.value?.toElement(),
        seriesDosesString = model.asString()?.value?.value,
        _seriesDosesString = model.asString()?.value?.toElement(),
      )
  }
}
