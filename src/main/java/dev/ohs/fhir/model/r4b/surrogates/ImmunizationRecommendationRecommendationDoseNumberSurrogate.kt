/*
 * Flattens the doseNumber choice into one value-and-Element field pair per alternative for
 * serialization. fromModel fills the pair matching whichever alternative the model holds and
 * leaves the other null. toModel rebuilds both candidates and lets DoseNumber.from choose.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ImmunizationRecommendation
import dev.ohs.fhir.model.r4b.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
data class ImmunizationRecommendationRecommendationDoseNumberSurrogate(
  // ImmunizationRecommendation.recommendation.doseNumber[x]
  var doseNumberPositiveInt: Int? = null,
  var _doseNumberPositiveInt: Element? = null,
  var doseNumberString: String? = null,
  var _doseNumberString: Element? = null,
) {
  companion object {
    fun fromModel(
      model: ImmunizationRecommendation.Recommendation.DoseNumber,
    ): ImmunizationRecommendationRecommendationDoseNumberSurrogate {
      val issue = model
      // The value and the Element of each alternative come from the same call, so both fields of a
      // pair are null together when the model holds the other alternative.
      return ImmunizationRecommendationRecommendationDoseNumberSurrogate(
        doseNumberPositiveInt = issue.asPositiveInt()?.value?.value,
        _doseNumberPositiveInt = issue.asPositiveInt()?.value?.toElement(),
        doseNumberString = issue.asString()?.value?.value,
        _doseNumberString = issue.asString()?.value?.toElement(),
      )
    }
  }

  fun toModel(): ImmunizationRecommendation.Recommendation.DoseNumber {
    // Both candidates are passed even when their fields are null; the !! throws
    // NullPointerException if from returns null.
    return ImmunizationRecommendation.Recommendation.DoseNumber.from(
      PositiveInt.of(
        this.doseNumberPositiveInt,
        this._doseNumberPositiveInt,
      ),
      dev.ohs.fhir.model.r4b.String.of(
        this.doseNumberString,
        this._doseNumberString,
      ),
    )!!
  }
}
