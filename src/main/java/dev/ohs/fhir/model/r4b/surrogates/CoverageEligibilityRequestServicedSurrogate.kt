/*
 * Maps a serviced value that is either a date or a period to and from a flat serializable form,
 * keeping the date's text and its element data in separate fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CoverageEligibilityRequestServicedSurrogate(
  public var servicedDate: kotlin.String? = null,
  public var _servicedDate: Element? = null,
  @Serializable (with = PeriodSerializer::class)
  public var servicedPeriod: Period? = null
) {
  /**
   * Serviced.from chooses between the rebuilt date and the period; the !! throws if it returns
   * null.
   */
  public fun toModel(): CoverageEligibilityRequest.Serviced = CoverageEligibilityRequest.Serviced.from(
    Date.of(FhirDate.fromString(this.servicedDate), this._servicedDate),
    this.servicedPeriod
  )!!


  public companion object {
    /**
     * Safe calls leave the fields of the absent alternative null.
     */
    public fun fromModel(model: CoverageEligibilityRequest.Serviced): CoverageEligibilityRequestServicedSurrogate =
        CoverageEligibilityRequestServicedSurrogate(
      model.asDate()?.value?.value?.toString(),
      model.asDate()?.value?.toElement(),
      model.asPeriod()?.value
    )
  }
}
