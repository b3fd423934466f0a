/*
 * Flattens the Claim.SupportingInfo.Timing choice, either a date or a Period, into fields
 * kotlinx.serialization can write, and rebuilds the choice from those fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimSupportingInfoTimingSurrogate(
  var timingDate: String? = null,
  var _timingDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var timingPeriod: Period? = null,
) {
  fun toModel(): Claim.SupportingInfo.Timing =
    Claim.SupportingInfo.Timing.from(
      Date.of(FhirDate.fromString(timingDate), _timingDate),
      timingPeriod,
    )!!

  companion object {
    /**
     * Both date fields come from asDate. The string is the toString of the FhirDate value, which
     * toModel parses back with FhirDate.fromString before passing it to Date.of.
     */
    fun fromModel(model: Claim.SupportingInfo.Timing): ClaimSupportingInfoTimingSurrogate =
      ClaimSupportingInfoTimingSurrogate(
        timingDate = model.asDate()?.value?.value?.toString(),
        _timingDate = model.asDate()?.value?.toElement(),
        timingPeriod = model.asPeriod()?.value,
      )
  }
}
