/*
 * Converts between Goal.Start and a flat serializable form: a date string with its Element, or a
 * CodeableConcept. toModel rebuilds the choice, and fromModel fills only the fields of the variant
 * the model holds, leaving the rest null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Goal
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GoalStartSurrogate(
  var startDate: String? = null,
  var _startDate: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var startCodeableConcept: CodeableConcept? = null,
) {
  /**
   * The !! throws a NullPointerException if from returns null for the given fields.
   */
  fun toModel(): Goal.Start =
    Goal.Start.from(
      start =
        Date.of(
          value = FhirDate.fromString(startDate),
          element = _startDate,
        ),
      startCodeableConcept = startCodeableConcept,
    )!!

  companion object {
    fun fromModel(model: Goal.Start) =
      GoalStartSurrogate(
        startDate = model.asDate()?.value?.value?.toString(),
        _startDate = model.asDate()?.value?.toElement(),
        startCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
