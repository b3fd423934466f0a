/*
 * Converts a claim supporting-info timing choice to and from a flat serializable form, where a
 * date is split into its string value and element data and a period is kept whole.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimSupportingInfoTimingSurrogate(
  var timingDate: String? = null,
  var _timingDate: dev.ohs.fhir.model.r4b.Element? = null,

  @Serializable(PeriodSerializer::class)
  var timingPeriod: dev.ohs.fhir.model.r4b.Period? = null,
) {

  /**
   * Passes both candidates to Timing.from; the !! throws NullPointerException whenever from
   * returns null.
   */
  fun toModel(): dev.ohs.fhir.model.r4b.Claim.SupportingInfo.Timing {
    return dev.ohs.fhir.model.r4b.Claim.SupportingInfo.Timing.from(
      dev.ohs.fhir.model.r4b.Date.of(
        FhirDate.fromString(timingDate), _timingDate),
      timingPeriod)!!
  }

  companion object {

    fun fromModel(model:
        dev.ohs.fhir.model.r4b.Claim.SupportingInfo.Timing): ClaimSupportingInfoTimingSurrogate {
      // The fields of whichever variant asDate or asPeriod does not return stay null.
      return ClaimSupportingInfoTimingSurrogate(
        timingDate = model.asDate()?.value?.value?.toString(),
        _timingDate = model.asDate()?.value?.toElement(),
        timingPeriod = model.asPeriod()?.value)
    }
  }
}
