/*
 * Converts the one-of "when" value of a coverage eligibility request event to and from a flat
 * serializable form. A date-time is carried as a string plus a sibling underscore element, and a
 * period is carried in its own field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CoverageEligibilityRequestEventWhenSurrogate(
  public var whenDateTime: String? = null,
  public var _whenDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var whenPeriod: Period? = null,
) {
  /**
   * Rebuilds the date-time from the string and its underscore element, then passes it with the
   * period to from; the !! throws if from yields null.
   */
  public fun toModel(): CoverageEligibilityRequest.Event.When =
    CoverageEligibilityRequest.Event.When.from(
      DateTime.of(FhirDateTime.fromString(whenDateTime), _whenDateTime),
      whenPeriod
    )!!

  public companion object {
    /**
     * Each field is set through a safe call, so it stays null when asDateTime or asPeriod yields
     * null.
     */
    public fun fromModel(model: CoverageEligibilityRequest.Event.When):
        CoverageEligibilityRequestEventWhenSurrogate = CoverageEligibilityRequestEventWhenSurrogate(
      whenDateTime = model.asDateTime()?.value?.value?.toString(),
      _whenDateTime = model.asDateTime()?.value?.toElement(),
      whenPeriod = model.asPeriod()?.value
    )
  }
}
