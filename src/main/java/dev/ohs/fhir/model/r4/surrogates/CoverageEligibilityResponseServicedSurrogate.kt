/*
 * Carries the serviced value of an eligibility response, either a date or a period, as flat
 * fields. It converts them to and from the model's Serviced type.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityResponseServicedSurrogate(
  var servicedDate: String? = null,
  var _servicedDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var servicedPeriod: Period? = null,
) {
  /**
   * The date text is parsed with FhirDate.fromString and combined with _servicedDate by Date.of
   * before both candidates go to Serviced.from; a null result makes the !! throw.
   */
  fun toModel(): CoverageEligibilityResponse.Serviced =
    CoverageEligibilityResponse.Serviced.from(
      Date.of(FhirDate.fromString(servicedDate), _servicedDate),
      servicedPeriod,
    )!!

  companion object {
    /**
     * A date is written as its FhirDate's toString text plus toElement, and asPeriod supplies the
     * period.
     */
    fun fromModel(model: CoverageEligibilityResponse.Serviced): CoverageEligibilityResponseServicedSurrogate =
      CoverageEligibilityResponseServicedSurrogate(
        servicedDate = model.asDate()?.value?.value?.toString(),
        _servicedDate = model.asDate()?.value?.toElement(),
        servicedPeriod = model.asPeriod()?.value,
      )
  }
}
