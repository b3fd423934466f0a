/*
 * Converts an ActivityDefinition.Timing choice value to and from a flat serializable form with one
 * nullable field per variant. fromModel fills these fields from the model, and toModel rebuilds
 * the model from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class ActivityDefinitionTimingSurrogate public constructor(
  @Serializable(TimingSerializer::class)
  public var timingTiming: Timing? = null,
  @Serializable(AgeSerializer::class)
  public var timingAge: Age? = null,
  @Serializable(RangeSerializer::class)
  public var timingRange: Range? = null,
  @Serializable(DurationSerializer::class)
  public var timingDuration: Duration? = null,
) {
  /**
   * Hands all four fields to Timing.from; the !! makes this throw NullPointerException whenever
   * from returns null.
   */
  public fun toModel(): ActivityDefinition.Timing =
    ActivityDefinition.Timing.from(
        timingTiming,
        timingAge,
        timingRange,
        timingDuration,
      )!!

  public companion object {
    /**
     * Whenever an asX() call returns null, the matching field is null, so only fields that match
     * the model's variant get a value.
     */
    public fun fromModel(model: ActivityDefinition.Timing): ActivityDefinitionTimingSurrogate =
      ActivityDefinitionTimingSurrogate(
        model.asTiming()?.value,
        model.asAge()?.value,
        model.asRange()?.value,
        model.asDuration()?.value,
      )
  }
}
