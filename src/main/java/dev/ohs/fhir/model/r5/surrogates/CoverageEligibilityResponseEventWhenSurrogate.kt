/*
 * Flattens the when choice of an eligibility response event into two alternatives. One is a
 * dateTime, kept as a string plus an underscore-named Element for its id and extensions in the
 * FHIR JSON style; the other is a Period.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityResponseEventWhenSurrogate(
  var whenDateTime: String? = null,
  var _whenDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var whenPeriod: Period? = null,
) {
  /**
   * The string is parsed by FhirDateTime.fromString and joined to its Element by DateTime.of. Both
   * alternatives then go to from, and a null result makes the !! throw.
   */
  fun toModel(): CoverageEligibilityResponse.Event.When =
    CoverageEligibilityResponse.Event.When.from(
      DateTime.of(FhirDateTime.fromString(whenDateTime), _whenDateTime),
      whenPeriod,
    )!!

  companion object {
    fun fromModel(model: CoverageEligibilityResponse.Event.When): CoverageEligibilityResponseEventWhenSurrogate =
      CoverageEligibilityResponseEventWhenSurrogate(
        whenDateTime = model.asDateTime()?.value?.value?.toString(),
        _whenDateTime = model.asDateTime()?.value?.toElement(),
        whenPeriod = model.asPeriod()?.value,
      )
  }
}
