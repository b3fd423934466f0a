/*
 * Converts a Timing.Repeat.Bounds choice value to and from a flat serializable form that has one
 * nullable field per alternative, using Bounds.from to rebuild the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
data class TimingRepeatBoundsSurrogate(
  @Serializable(with = DurationSerializer::class) var boundsDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class) var boundsRange: Range? = null,
  @Serializable(with = PeriodSerializer::class) var boundsPeriod: Period? = null,
) {
  /**
   * The !! turns a null result from Bounds.from into a NullPointerException instead of returning
   * null.
   */
  fun toModel(): Timing.Repeat.Bounds =
    Timing.Repeat.Bounds.from(boundsDuration, boundsRange, boundsPeriod)!!

  companion object {
    /**
     * Each as-call yields null when the model is not that alternative, leaving that field null.
     */
    fun fromModel(model: Timing.Repeat.Bounds): TimingRepeatBoundsSurrogate =
      with(model) {
        TimingRepeatBoundsSurrogate(
          asDuration()?.value,
          asRange()?.value,
          asPeriod()?.value,
        )
      }
  }
}
