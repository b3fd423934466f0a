/*
 * Converts the date-or-period choice of CoverageEligibilityResponse.Serviced to and from a flat
 * serializable form, storing the date as text plus a separate Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityResponseServicedSurrogate(
  var servicedDate: String? = null,
  var _servicedDate: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var servicedPeriod: Period? = null,
) {
  companion object {
    /**
     * The date is split into its string text and its Element, while the period is passed through
     * unchanged.
     */
    fun fromModel(model: CoverageEligibilityResponse.Serviced) =
      CoverageEligibilityResponseServicedSurrogate(
        servicedDate = model.asDate()?.value?.value?.toString(),
        _servicedDate = model.asDate()?.value?.toElement(),
        servicedPeriod = model.asPeriod()?.value,
      )
  }

  /**
   * The !! throws NullPointerException if Serviced.from returns null.
   */
  fun toModel(): CoverageEligibilityResponse.Serviced {
    return CoverageEligibilityResponse.Serviced.from(
      Date.of(FhirDate.fromString(servicedDate), _servicedDate),
      servicedPeriod,
    )!!
  }
}
