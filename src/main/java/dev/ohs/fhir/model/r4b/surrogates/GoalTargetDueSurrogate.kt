/*
 * Converts between Goal.Target.Due and a flat serializable form: a date string with its Element,
 * or a Duration written through DurationSerializer. fromModel splits a date variant into its text
 * value and its Element, and toModel parses the text back with FhirDate.fromString.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Goal
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GoalTargetDueSurrogate(
  var dueDate: String? = null,
  var _dueDate: Element? = null,
  @Serializable(with = DurationSerializer::class)
  var dueDuration: Duration? = null,
) {
  /**
   * The !! throws if from returns null for these fields.
   */
  fun toModel(): Goal.Target.Due =
    Goal.Target.Due.from(
      due =
        Date.of(
          value = FhirDate.fromString(dueDate),
          element = _dueDate,
        ),
      dueDuration = dueDuration,
    )!!

  companion object {
    fun fromModel(model: Goal.Target.Due) =
      GoalTargetDueSurrogate(
        dueDate = model.asDate()?.value?.value?.toString(),
        _dueDate = model.asDate()?.value?.toElement(),
        dueDuration = model.asDuration()?.value,
      )
  }
}
