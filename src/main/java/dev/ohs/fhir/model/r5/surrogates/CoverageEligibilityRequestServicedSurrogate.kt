/*
 * Converts a coverage eligibility request's serviced choice between the model and a flat
 * serializable form with a date string, its element and a period.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CoverageEligibilityRequestServicedSurrogate(
  public var servicedDate: String? = null,
  public var _servicedDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var servicedPeriod: Period? = null,
) {
  /**
   * Combines the parsed date and its element into one Date, then lets Serviced.from choose the
   * variant; !! turns a null result into a NullPointerException.
   */
  public fun toModel(): CoverageEligibilityRequest.Serviced =
    CoverageEligibilityRequest.Serviced.from(
      Date.of(FhirDate.fromString(servicedDate), _servicedDate),
      servicedPeriod,
    )!!

  public companion object {
    /**
     * Safe calls leave a field null wherever asDate or asPeriod yields null.
     */
    public fun fromModel(model: CoverageEligibilityRequest.Serviced):
      CoverageEligibilityRequestServicedSurrogate = CoverageEligibilityRequestServicedSurrogate(
      model.asDate()?.value?.value?.toString(),
      model.asDate()?.value?.toElement(),
      model.asPeriod()?.value,
    )
  }
}
