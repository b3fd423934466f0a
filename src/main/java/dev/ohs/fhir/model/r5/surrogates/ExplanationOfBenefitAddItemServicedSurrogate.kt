/*
 * Converts the AddItem.Serviced choice, which is either a date or a Period, to and from a
 * surrogate with one field per choice plus the date's underscore Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitAddItemServicedSurrogate(
  var servicedDate: String? = null,
  var _servicedDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var servicedPeriod: Period? = null,
) {
  /**
   * from receives both candidates and builds the model case; the !! throws a NullPointerException
   * if it returns null.
   */
  fun toModel(): ExplanationOfBenefit.AddItem.Serviced =
    ExplanationOfBenefit.AddItem.Serviced.from(
      Date.of(FhirDate.fromString(servicedDate), _servicedDate),
      servicedPeriod,
    )!!

  companion object {
    /**
     * asDate and asPeriod are each tried, and one that returns null leaves its fields null. The
     * date is written as the toString text of its FhirDate.
     */
    fun fromModel(model: ExplanationOfBenefit.AddItem.Serviced): ExplanationOfBenefitAddItemServicedSurrogate =
      ExplanationOfBenefitAddItemServicedSurrogate(
        servicedDate = model.asDate()?.value?.value?.toString(),
        _servicedDate = model.asDate()?.value?.toElement(),
        servicedPeriod = model.asPeriod()?.value,
      )
  }
}
