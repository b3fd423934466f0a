/*
 * Gives the RequestOrchestration.Action.Timing[x] choice a flat serializable form, with one
 * nullable property per alternative and the dateTime alternative split into a string value plus an
 * Element. fromModel flattens a model into these properties, and toModel rebuilds the model from
 * them through Timing.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.Timing

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode input that lacks any of
 * these keys.
 */
@Serializable
internal data class RequestOrchestrationActionTimingSurrogate(
  // Start of RequestOrchestration.Action.Timing[x]
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
  var timingAge: Age? = null,
  var timingPeriod: Period? = null,
  var timingDuration: Duration? = null,
  var timingRange: Range? = null,
  var timingTiming: Timing? = null,
  // End of RequestOrchestration.Action.Timing[x]
) {
  /**
   * The !! turns a null result from Timing.from into a NullPointerException rather than returning
   * null.
   */
  fun toModel(): RequestOrchestration.Action.Timing =
    RequestOrchestration.Action.Timing.from(
      DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime),
      timingAge,
      timingPeriod,
      timingDuration,
      timingRange,
      timingTiming,
    )!!

  companion object {
    /**
     * The dateTime alternative is read twice: once as its value's string form and once as its
     * Element part.
     */
    fun fromModel(model: RequestOrchestration.Action.Timing) =
      RequestOrchestrationActionTimingSurrogate(
        // Start of RequestOrchestration.Action.Timing[x]
        timingDateTime = model.asDateTime()?.value?.value?.toString(),
        _timingDateTime = model.asDateTime()?.value?.toElement(),
        timingAge = model.asAge()?.value,
        timingPeriod = model.asPeriod()?.value,
        timingDuration = model.asDuration()?.value,
        timingRange = model.asRange()?.value,
        timingTiming = model.asTiming()?.value,
        // End of RequestOrchestration.Action.Timing[x]
      )
  }
}
