/*
 * Flattens the identified choice of a detected issue into two alternatives: a dateTime, kept as a
 * string plus an underscore-named Element for its id and extensions, or a Period. The two methods
 * convert this shape to and from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DetectedIssue
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DetectedIssueIdentifiedSurrogate(
  var identifiedDateTime: String? = null,
  var _identifiedDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var identifiedPeriod: Period? = null,
) {
  /**
   * DateTime.of joins the parsed string and its Element. Both alternatives then go to from, and a
   * null result makes the !! throw.
   */
  fun toModel(): DetectedIssue.Identified =
    DetectedIssue.Identified.from(
      DateTime.of(FhirDateTime.fromString(identifiedDateTime), _identifiedDateTime),
      identifiedPeriod,
    )!!

  companion object {
    /**
     * The date goes out through toString on the FhirDateTime, which gives the string that toModel
     * later passes to fromString.
     */
    fun fromModel(model: DetectedIssue.Identified): DetectedIssueIdentifiedSurrogate =
      DetectedIssueIdentifiedSurrogate(
        identifiedDateTime = model.asDateTime()?.value?.value?.toString(),
        _identifiedDateTime = model.asDateTime()?.value?.toElement(),
        identifiedPeriod = model.asPeriod()?.value,
      )
  }
}
