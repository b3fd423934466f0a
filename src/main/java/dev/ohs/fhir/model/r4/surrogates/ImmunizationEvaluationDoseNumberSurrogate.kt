/*
 * Converts an immunization evaluation's dose-number choice between its model form and a flat
 * serializable form, with one value and Element pair for each choice type. fromModel splits the
 * model into these fields, and toModel rebuilds it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ImmunizationEvaluation
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.String as FHIRString
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationEvaluationDoseNumberSurrogate(
  var doseNumberPositiveInt: Int? = null,
  var _doseNumberPositiveInt: Element? = null,

  var doseNumberString: String? = null,
  var _doseNumberString: Element? = null,
) {
  /**
   * Wraps each value with its Element and lets DoseNumber.from choose the variant. If from returns
   * null, the !! throws NullPointerException.
   */
  fun toModel(): ImmunizationEvaluation.DoseNumber {
    val doseNumber =
      ImmunizationEvaluation.DoseNumber.from(
        PositiveInt.of(doseNumberPositiveInt, _doseNumberPositiveInt),
        FHIRString.of(doseNumberString, _doseNumberString),
      )!!
    return doseNumber
  }

  companion object {
    /**
     * A pair is filled only when the matching as-accessor yields a value; otherwise both of its
     * fields stay null.
     */
    fun fromModel(model: ImmunizationEvaluation.DoseNumber) =
      ImmunizationEvaluationDoseNumberSurrogate(
        doseNumberPositiveInt = model.asPositiveInt()?.value?.value,
        _doseNumberPositiveInt = model.asPositiveInt()?.value?.toElement(),
        doseNumberString = model.asString()?.value?.value,
        _doseNumberString = model.asString()?.value?.toElement(),
      )
  }
}
