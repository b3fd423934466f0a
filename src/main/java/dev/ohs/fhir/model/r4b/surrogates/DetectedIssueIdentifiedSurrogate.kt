/*
 * Maps DetectedIssue.Identified, a choice between a date-time and a Period, to and from separate
 * identifiedDateTime and identifiedPeriod properties. The date-time is kept as text plus its
 * Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.DetectedIssue
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class DetectedIssueIdentifiedSurrogate(
  var identifiedDateTime: String? = null,
  var _identifiedDateTime: Element? = null,
  var identifiedPeriod: Period? = null,
) {
  /**
   * The date-time text is parsed by FhirDateTime.fromString before Identified.from picks the
   * alternative. If from returns null, the !! throws.
   */
  fun toModel(): DetectedIssue.Identified = DetectedIssue.Identified.from(
    DateTime.of(FhirDateTime.fromString(identifiedDateTime), _identifiedDateTime),
    identifiedPeriod,
  )!!

  companion object {
    fun fromModel(model: DetectedIssue.Identified): DetectedIssueIdentifiedSurrogate = DetectedIssueIdentifiedSurrogate(
      identifiedDateTime = model.asDateTime()?.value?.value?.toString(),
      _identifiedDateTime = model.asDateTime()?.value?.toElement(),
      identifiedPeriod = model.asPeriod()?.value,
    )
  }
}
