/*
 * Converts the timing choice of a plan definition action between the model and a serializable form
 * with one property per allowed type. The allowed types are a dateTime, Age, Period, Duration,
 * Range or Timing.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Timing
import kotlinx.serialization.Serializable

/**
 * Only the dateTime choice is primitive, so only it has a text field and an underscore Element.
 * Its text is parsed in toModel.
 */
@Serializable
data class PlanDefinitionActionTimingSurrogate(
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
  var timingAge: Age? = null,
  var timingPeriod: Period? = null,
  var timingDuration: Duration? = null,
  var timingRange: Range? = null,
  var timingTiming: Timing? = null,
) {
  /**
   * FhirDateTime.fromString parses the text, and DateTime.of joins it with its Element.
   * Timing.from then receives all six candidates, and a null result throws NullPointerException
   * through !!.
   */
  fun toModel(): PlanDefinition.Action.Timing = PlanDefinition.Action.Timing.from(
    DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime),
    timingAge,
    timingPeriod,
    timingDuration,
    timingRange,
    timingTiming,
  )!!

  companion object {
    /**
     * The dateTime is turned back into text with toString, which is the form toModel parses.
     */
    fun fromModel(model: PlanDefinition.Action.Timing): PlanDefinitionActionTimingSurrogate = PlanDefinitionActionTimingSurrogate(
      timingDateTime = model.asDateTime()?.value?.value?.toString(),
      _timingDateTime = model.asDateTime()?.value?.toElement(),
      timingAge = model.asAge()?.value,
      timingPeriod = model.asPeriod()?.value,
      timingDuration = model.asDuration()?.value,
      timingRange = model.asRange()?.value,
      timingTiming = model.asTiming()?.value,
    )
  }
}
