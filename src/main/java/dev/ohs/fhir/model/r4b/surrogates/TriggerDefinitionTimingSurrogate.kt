/*
 * Converts a TriggerDefinition.Timing choice value to and from a flat serializable shape with one
 * nullable field per alternative. The date and dateTime alternatives are each split into a string
 * value plus an Element held in the matching underscore-prefixed field. fromModel reads each
 * alternative through its as-accessor, and toModel rebuilds the choice from all four candidates.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class TriggerDefinitionTimingSurrogate(
  @Serializable(TimingSerializer::class) var timingTiming: Timing? = null,
  @Serializable(ReferenceSerializer::class) var timingReference: Reference? = null,
  var timingDate: String? = null,
  var _timingDate: Element? = null,
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
) {
  /**
   * Parses the two strings with FhirDate and FhirDateTime.fromString, pairs each with its Element,
   * and passes all four candidates to TriggerDefinition.Timing.from. The !! throws a
   * NullPointerException if from returns null.
   */
  fun toModel() =
    TriggerDefinition.Timing.from(
      timingTiming,
      timingReference,
      Date.of(
        value = FhirDate.fromString(timingDate),
        element = _timingDate,
      ),
      DateTime.of(
        value = FhirDateTime.fromString(timingDateTime),
        element = _timingDateTime,
      ),
    )!!

  companion object {
    /**
     * For date and dateTime, the inner value is written as text with toString and its extension
     * data goes through toElement, giving toModel the pair it parses back.
     */
    fun fromModel(model: TriggerDefinition.Timing) =
      TriggerDefinitionTimingSurrogate(
        timingTiming = model.asTiming()?.value,
        timingReference = model.asReference()?.value,
        timingDate = model.asDate()?.value?.value?.toString(),
        _timingDate = model.asDate()?.value?.toElement(),
        timingDateTime = model.asDateTime()?.value?.value?.toString(),
        _timingDateTime = model.asDateTime()?.value?.toElement(),
      )
  }
}
