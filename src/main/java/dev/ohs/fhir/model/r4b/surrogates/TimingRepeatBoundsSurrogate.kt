/*
 * Serializable form of the Timing.Repeat.Bounds choice type, with one nullable slot for each
 * alternative. fromModel fills each slot from the matching as-accessor, and toModel hands all
 * three slots back to Bounds.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Timing
import kotlinx.serialization.Serializable

@Serializable
data class TimingRepeatBoundsSurrogate(
  var boundsDuration: Duration? = null,
  var boundsRange: Range? = null,
  var boundsPeriod: Period? = null,
) {
  /**
   * The !! throws NullPointerException if from returns null for the given combination of slots.
   */
  fun toModel(): Timing.Repeat.Bounds = Timing.Repeat.Bounds.from(
    boundsDuration,
    boundsRange,
    boundsPeriod,
  )!!

  companion object {
    fun fromModel(model: Timing.Repeat.Bounds): TimingRepeatBoundsSurrogate = TimingRepeatBoundsSurrogate(
      boundsDuration = model.asDuration()?.value,
      boundsRange = model.asRange()?.value,
      boundsPeriod = model.asPeriod()?.value,
    )
  }
}
