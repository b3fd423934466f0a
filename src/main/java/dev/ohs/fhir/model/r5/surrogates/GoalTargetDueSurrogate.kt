/*
 * Holds the due choice of a Goal target as either a date, with its text and underscore element, or
 * a Duration, and converts to and from Goal.Target.Due.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Goal
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class GoalTargetDueSurrogate(
  var dueDate: String? = null,
  var _dueDate: Element? = null,
  @Serializable(with = DurationSerializer::class) var dueDuration: Duration? = null,
) {
  /**
   * dueDate text is parsed by FhirDate.fromString and paired with _dueDate. Both candidates then
   * go to Due.from, and a null result makes !! throw NullPointerException.
   */
  fun toModel(): Goal.Target.Due =
    Goal.Target.Due.from(
      Date.of(FhirDate.fromString(dueDate), _dueDate),
      dueDuration,
    )!!

  companion object {
    /**
     * The date is split into toString text and its element, and each property stays null when its
     * as-call returns null.
     */
    fun fromModel(model: Goal.Target.Due): GoalTargetDueSurrogate =
      GoalTargetDueSurrogate(
        dueDate = model.asDate()?.value?.value?.toString(),
        _dueDate = model.asDate()?.value?.toElement(),
        dueDuration = model.asDuration()?.value,
      )
  }
}
