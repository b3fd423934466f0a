/*
 * Converts Timing.Repeat.Bounds to and from a serializable form with three nullable fields, one
 * per bounds type (duration, range or period), each encoded by its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class TimingRepeatBoundsSurrogate(
  @Serializable(with = DurationSerializer::class) var boundsDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class) var boundsRange: Range? = null,
  @Serializable(with = PeriodSerializer::class) var boundsPeriod: Period? = null
) {

  /**
   * Passes all three fields to Bounds.from, and the !! turns a null result into a thrown exception
   * rather than a null model.
   */
  fun toModel(): Timing.Repeat.Bounds =
    Timing.Repeat.Bounds.from(
      boundsDuration,
      boundsRange,
      boundsPeriod,
    )!!

  companion object {
    /**
     * Each field takes the value from its matching as- accessor and stays null when that accessor
     * returns null.
     */
    fun fromModel(model: Timing.Repeat.Bounds): TimingRepeatBoundsSurrogate =
      TimingRepeatBoundsSurrogate(
        boundsDuration = model.asDuration()?.value,
        boundsRange = model.asRange()?.value,
        boundsPeriod = model.asPeriod()?.value,
      )
  }
}
