/*
 * Turns the choice-typed TriggerDefinition timing into a serializable form with one nullable
 * property per alternative, and back again. Date and dateTime each keep their value as a string
 * plus a separate underscore-prefixed Element. fromModel fills every property from its matching
 * accessor, and toModel rebuilds the choice through TriggerDefinition.Timing.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.TriggerDefinition
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class TriggerDefinitionTimingSurrogate(
  @Serializable(with = TimingSerializer::class)
  var timingTiming: Timing? = null,
  @Serializable(with = ReferenceSerializer::class)
  var timingReference: Reference? = null,
  var timingDate: String? = null,
  var _timingDate: Element? = null,
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
) {
  /**
   * Each date string is parsed and paired with its underscore Element before from chooses the
   * variant, and the !! turns a null result from from into a NullPointerException.
   */
  fun toModel(): TriggerDefinition.Timing =
    TriggerDefinition.Timing.from(
      timing = timingTiming,
      reference = timingReference,
      date = Date.of(FhirDate.fromString(timingDate), _timingDate),
      dateTime = DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime),
    )!!

  companion object {
    /**
     * Each string and its Element are read through the same accessor, so both halves of a date or
     * dateTime come from one model value.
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
