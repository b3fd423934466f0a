/*
 * Converts a CoverageEligibilityResponse.Serviced choice to and from a flat serializable form that
 * has separate date-string, date-element and period fields. toModel rebuilds the choice, and
 * fromModel fills only the fields that match the model's variant.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityResponseServicedSurrogate(
  var servicedDate: String? = null,
  var _servicedDate: Element? = null,
  @Serializable(PeriodSerializer::class)
  var servicedPeriod: Period? = null,
) {
  /**
   * The date string is parsed and paired with its element by Date.of. The !! throws if from
   * returns null.
   */
  fun toModel(): CoverageEligibilityResponse.Serviced =
    CoverageEligibilityResponse.Serviced.from(
      servicedDate = Date.of(FhirDate.fromString(servicedDate), _servicedDate),
      servicedPeriod = servicedPeriod,
    )!!

  companion object {
    fun fromModel(
      model: CoverageEligibilityResponse.Serviced
    ): CoverageEligibilityResponseServicedSurrogate =
      CoverageEligibilityResponseServicedSurrogate(
        servicedDate = model.asDate()?.value?.value?.toString(),
        _servicedDate = model.asDate()?.value?.toElement(),
        servicedPeriod = model.asPeriod()?.value,
      )
  }
}
