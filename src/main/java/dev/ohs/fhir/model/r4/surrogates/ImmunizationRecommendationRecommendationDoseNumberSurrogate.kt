/*
 * Converts the doseNumber choice of an immunization recommendation, a positive integer or a
 * string, between the model and a serializable form. Each variant is a raw value plus an
 * underscore Element field. toModel joins both pairs and lets from pick the result, and fromModel
 * fills only the pair for the variant the model holds.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ImmunizationRecommendation
import dev.ohs.fhir.model.r4.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
internal data class ImmunizationRecommendationRecommendationDoseNumberSurrogate(
  var doseNumberPositiveInt: Int? = null,
  var _doseNumberPositiveInt: Element? = null,
  var doseNumberString: String? = null,
  var _doseNumberString: Element? = null,
) {
  /**
   * !! throws NullPointerException when from yields null. The String here is the FHIR type, named
   * in full because the fields use Kotlin's String.
   */
  fun toModel(): ImmunizationRecommendation.Recommendation.DoseNumber =
    ImmunizationRecommendation.Recommendation.DoseNumber.from(
      PositiveInt.of(doseNumberPositiveInt, _doseNumberPositiveInt),
      dev.ohs.fhir.model.r4.String.of(doseNumberString, _doseNumberString),
    )!!

  companion object {
    fun fromModel(model: ImmunizationRecommendation.Recommendation.DoseNumber): ImmunizationRecommendationRecommendationDoseNumberSurrogate =
      ImmunizationRecommendationRecommendationDoseNumberSurrogate(
        doseNumberPositiveInt = model.asPositiveInt()?.value?.value,
        _doseNumberPositiveInt = model.asPositiveInt()?.value?.toElement(),
        doseNumberString = model.asString()?.value?.value,
        _doseNumberString = model.asString()?.value?.toElement(),
      )
  }
}
