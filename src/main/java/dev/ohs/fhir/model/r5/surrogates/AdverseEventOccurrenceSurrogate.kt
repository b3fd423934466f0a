/*
 * Converts an adverse-event occurrence choice to and from a flat serializable form with one field
 * per variant, keeping a date-time's string value and its underscore-prefixed element data apart,
 * as FHIR JSON does.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AdverseEvent
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing

import kotlinx.serialization.Serializable

@Serializable
data class AdverseEventOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element?= null,
  var occurrencePeriod: Period? = null,
  var occurrenceTiming: Timing? = null,
) {
  fun toModel(): AdverseEvent.Occurrence {
    // The date-time is rebuilt from its string and element parts, then all three candidates go to
    // from; the !! throws if from returns null.
    return AdverseEvent.Occurrence.from(
      DateTime.of(
        FhirDateTime.fromString(occurrenceDateTime),
        _occurrenceDateTime,
      ),
      occurrencePeriod,
      occurrenceTiming,
    )!!
  }

  companion object {
    fun fromModel(model: AdverseEvent.Occurrence): AdverseEventOccurrenceSurrogate {
      // Each as-accessor is safe-called, so fields for variants the model does not hold stay null.
      return AdverseEventOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
        occurrenceTiming = model.asTiming()?.value,
      )
    }
  }
}
