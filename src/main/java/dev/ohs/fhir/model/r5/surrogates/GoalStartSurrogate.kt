/*
 * Holds the start choice of a Goal as either a date, with its text and underscore element, or a
 * CodeableConcept, and converts to and from Goal.Start.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Goal
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class GoalStartSurrogate(
  var startDate: String? = null,
  var _startDate: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var startCodeableConcept: CodeableConcept? = null,
) {
  /**
   * The date wrapper is built from the parsed startDate text and _startDate. Both candidates then
   * go to Goal.Start.from, and a null result makes !! throw NullPointerException.
   */
  fun toModel(): Goal.Start =
    Goal.Start.from(
      Date.of(FhirDate.fromString(startDate), _startDate),
      startCodeableConcept,
    )!!

  companion object {
    /**
     * asDate() is called twice, once for the date's text through toString and once for its
     * element; both stay null when the start is not a date.
     */
    fun fromModel(model: Goal.Start): GoalStartSurrogate =
      GoalStartSurrogate(
        startDate = model.asDate()?.value?.value?.toString(),
        _startDate = model.asDate()?.value?.toElement(),
        startCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
