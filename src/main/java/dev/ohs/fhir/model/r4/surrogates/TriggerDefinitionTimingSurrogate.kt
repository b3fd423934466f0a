package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * Flattens the timing choice into one nullable field per alternative, so the serializer sees plain
 * properties; date and dateTime each keep their text in one field and an underscore Element beside
 * it, following FHIR JSON's layout for primitive values.
 */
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
   * Parses both date strings, pairs each with its element, and passes all four candidates to from;
   * the !! throws NullPointerException if from returns null.
   */
  fun toModel(): TriggerDefinition.Timing =
    TriggerDefinition.Timing.from(timingTiming, timingReference, Date.of(FhirDate.fromString(timingDate), _timingDate), DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime))!!

  companion object {
    /**
     * Any accessor that yields null leaves its fields null; a date value is written out through
     * toString and toElement.
     */
    fun fromModel(model: TriggerDefinition.Timing): TriggerDefinitionTimingSurrogate {
      return TriggerDefinitionTimingSurrogate(
        timingTiming = model.asTiming()?.value,
        timingReference = model.asReference()?.value,
        timingDate = model.asDate()?.value?.value?.toString(),
        _timingDate = model.asDate()?.value?.toElement(),
        timingDateTime = model.asDateTime()?.value?.value?.toString(),
        _timingDateTime = model.asDateTime()?.value?.toElement(),
      )
    }
  }
}
