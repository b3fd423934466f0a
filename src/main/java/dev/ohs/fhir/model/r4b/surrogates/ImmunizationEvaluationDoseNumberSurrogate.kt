/*
 * Converts the ImmunizationEvaluation dose-number choice between its model type and a flat
 * serializable form that stores each alternative's raw value beside its companion Element; toModel
 * rebuilds the choice and fromModel splits it back out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ImmunizationEvaluation
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
data class ImmunizationEvaluationDoseNumberSurrogate(
  var doseNumberPositiveInt: Int? = null,
  var _doseNumberPositiveInt: Element? = null,
  var doseNumberString: String? = null,
  var _doseNumberString: Element? = null,
) {
  /**
   * Wraps each value with its Element and lets DoseNumber.from choose; the !! throws
   * NullPointerException whenever from returns null.
   */
  fun toModel(): ImmunizationEvaluation.DoseNumber =
    ImmunizationEvaluation.DoseNumber.from(
      PositiveInt.of(doseNumberPositiveInt, _doseNumberPositiveInt),
      dev.ohs.fhir.model.r4b.String.of(doseNumberString, _doseNumberString),
    )!!

  companion object {
    /**
     * Each field stays null when its asX() accessor or that accessor's value is null.
     */
    fun fromModel(
      model: ImmunizationEvaluation.DoseNumber
    ): ImmunizationEvaluationDoseNumberSurrogate =
      ImmunizationEvaluationDoseNumberSurrogate(
        doseNumberPositiveInt = model.asPositiveInt()?.value?.value,
        _doseNumberPositiveInt = model.asPositiveInt()?.value?.toElement(),
        doseNumberString = model.asString()?.value?.value,
        _doseNumberString = model.asString()?.value?.toElement(),
      )
  }
}
