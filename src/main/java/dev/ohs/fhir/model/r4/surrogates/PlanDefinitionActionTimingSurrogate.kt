/*
 * Converts a PlanDefinition action's timing choice to and from flat, nullable JSON fields for
 * kotlinx.serialization. fromModel fills each field from the model's matching as* accessor, and
 * toModel passes every field back to Timing.from. The date-time variant is split in two: its value
 * becomes a string, and its extension data goes into _timingDateTime.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Timing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionTimingSurrogate(
  @SerialName("timingDateTime") var timingDateTime: String? = null,
  @SerialName("_timingDateTime") var _timingDateTime: Element? = null,
  @SerialName("timingAge") var timingAge: Age? = null,
  @SerialName("timingPeriod") var timingPeriod: Period? = null,
  @SerialName("timingDuration") var timingDuration: Duration? = null,
  @SerialName("timingRange") var timingRange: Range? = null,
  @SerialName("timingTiming") var timingTiming: Timing? = null,
) {
  companion object {
    fun fromModel(
      model: PlanDefinition.Action.Timing,
    ): PlanDefinitionActionTimingSurrogate {
      // asDateTime is read once because both the string value and the companion element come from
      // it.
      val asDateTime = model.asDateTime()

      return PlanDefinitionActionTimingSurrogate(
        timingDateTime = asDateTime?.value?.value?.toString(),
        _timingDateTime = asDateTime?.value?.toElement(),
        timingAge = model.asAge()?.value,
        timingPeriod = model.asPeriod()?.value,
        timingDuration = model.asDuration()?.value,
        timingRange = model.asRange()?.value,
        timingTiming = model.asTiming()?.value,
      )
    }
  }

  /**
   * The !! throws if Timing.from returns null for the decoded field combination, instead of
   * returning a nullable timing.
   */
  fun toModel(): PlanDefinition.Action.Timing {
    return PlanDefinition.Action.Timing.from(
      DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime),
      timingAge,
      timingPeriod,
      timingDuration,
      timingRange,
      timingTiming,
    )!!
  }
}
