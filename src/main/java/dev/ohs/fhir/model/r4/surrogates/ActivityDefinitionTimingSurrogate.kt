/*
 * Maps the ActivityDefinition timing choice to and from a flat serializable form with one nullable
 * property per alternative. fromModel copies the model's variant into the matching properties, and
 * toModel hands all of them back to ActivityDefinition.Timing.from to rebuild the choice. The
 * dateTime alternative is split into a string value plus a separate Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.AgeSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer

import kotlinx.serialization.Serializable

/**
 * Non-dateTime alternatives use their own serializers, while the dateTime value travels as plain
 * text beside its Element.
 */
@Serializable
data class ActivityDefinitionTimingSurrogate(
  @Serializable(with = TimingSerializer::class) var timingTiming: Timing? = null,
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
  @Serializable(with = AgeSerializer::class) var timingAge: Age? = null,
  @Serializable(with = PeriodSerializer::class) var timingPeriod: Period? = null,
  @Serializable(with = RangeSerializer::class) var timingRange: Range? = null,
  @Serializable(with = DurationSerializer::class) var timingDuration: Duration? = null,
) {
  /**
   * The string is parsed and joined with its Element through DateTime.of, and the trailing !!
   * throws if from returns null.
   */
  fun toModel(): ActivityDefinition.Timing =
    ActivityDefinition.Timing.from(
      timingTiming,
      DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime),
      timingAge,
      timingPeriod,
      timingRange,
      timingDuration,
    )!!

  companion object {
    /**
     * Each dateTime property is derived from its own asDateTime() call and stays null when that
     * call or its value is null.
     */
    fun fromModel(model: ActivityDefinition.Timing) =
      ActivityDefinitionTimingSurrogate(
        timingTiming = model.asTiming()?.value,
        timingDateTime = model.asDateTime()?.let { it.value?.value?.toString() },
        _timingDateTime = model.asDateTime()?.let { it.value?.toElement() },
        timingAge = model.asAge()?.value,
        timingPeriod = model.asPeriod()?.value,
        timingRange = model.asRange()?.value,
        timingDuration = model.asDuration()?.value,
      )
  }
}
