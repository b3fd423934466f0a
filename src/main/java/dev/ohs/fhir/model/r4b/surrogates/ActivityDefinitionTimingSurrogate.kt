/*
 * Converts an ActivityDefinition.Timing choice to and from a flat serializable form that has one
 * nullable field per alternative type. fromModel reads the model through its as* accessors, and
 * toModel passes every field back to ActivityDefinition.Timing.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Timing
import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDefinitionTimingSurrogate(
  var timingTiming: Timing? = null,
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
  var timingAge: Age? = null,
  var timingPeriod: Period? = null,
  var timingRange: Range? = null,
  var timingDuration: Duration? = null,
) {
  companion object {
    fun fromModel(model: ActivityDefinition.Timing): ActivityDefinitionTimingSurrogate {
      // The date-time alternative is split in two: its value goes into timingDateTime as a string,
      // and its element data goes into _timingDateTime.
      return ActivityDefinitionTimingSurrogate(
        timingTiming = model.asTiming()?.value,
        timingDateTime = model.asDateTime()?.value?.value?.toString(),
        _timingDateTime = model.asDateTime()?.value?.toElement(),
        timingAge = model.asAge()?.value,
        timingPeriod = model.asPeriod()?.value,
        timingRange = model.asRange()?.value,
        timingDuration = model.asDuration()?.value,
      )
    }
  }

  fun toModel(): ActivityDefinition.Timing {
    // The !! turns a null result from from into a NullPointerException instead of returning null.
    return ActivityDefinition.Timing.from(
      timingTiming = timingTiming,
      timingDateTime = DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime),
      timingAge = timingAge,
      timingPeriod = timingPeriod,
      timingRange = timingRange,
      timingDuration = timingDuration,
    )!!
  }
}
