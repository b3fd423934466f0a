/*
 * Converts a DetectedIssue.Identified choice value to and from a flat serializable form: a
 * date-time string with its element data, or a Period.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.DetectedIssue
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DetectedIssueIdentifiedSurrogate(
    var identifiedDateTime: String? = null,
    var _identifiedDateTime: Element? = null,
    @Serializable(with = PeriodSerializer::class) var identifiedPeriod: Period? = null,
) {
  /**
   * The !! throws a NullPointerException when from returns null, so fields that yield no choice
   * fail here.
   */
  fun toModel(): DetectedIssue.Identified =
      DetectedIssue.Identified.from(
          dateTime = DateTime.of(FhirDateTime.fromString(identifiedDateTime), _identifiedDateTime),
          period = identifiedPeriod,
      )!!

  companion object {
    /**
     * A field stays null when its as-accessor returns null, so only the variant the model holds
     * gets written.
     */
    fun fromModel(model: DetectedIssue.Identified) =
        DetectedIssueIdentifiedSurrogate(
            identifiedDateTime = model.asDateTime()?.value?.value?.toString(),
            _identifiedDateTime = model.asDateTime()?.value?.toElement(),
            identifiedPeriod = model.asPeriod()?.value,
        )
  }
}
