/*
 * Converts a FHIR choice value, which may be a date-time, a period, a duration or a timing, to and
 * from a flat serializable form with one field per alternative. fromModel splits the model into
 * these fields, and toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.ResearchElementDefinition
import dev.ohs.fhir.model.r4b.Timing

import kotlinx.serialization.Serializable

/**
 * The field names follow the FHIR JSON convention for primitives: the underscore field carries the
 * Element part (id, extensions) next to the date-time string.
 */
@Serializable
internal data class ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate(
  var participantEffectiveDateTime: String? = null,
  var _participantEffectiveDateTime: Element? = null,
  var participantEffectivePeriod: Period? = null,
  var participantEffectiveDuration: Duration? = null,
  var participantEffectiveTiming: Timing? = null,
) {
  fun toModel(): ResearchElementDefinition.Characteristic.ParticipantEffective {
    // The DateTime is built even when both date-time fields are null. from then chooses among the
    // four alternatives, and !! throws NullPointerException if it returns null.
    return ResearchElementDefinition.Characteristic.ParticipantEffective.from(
      DateTime.of(FhirDateTime.fromString(participantEffectiveDateTime), _participantEffectiveDateTime),
      participantEffectivePeriod,
      participantEffectiveDuration,
      participantEffectiveTiming,
    )!!
  }

  companion object {
    fun fromModel(
      model: ResearchElementDefinition.Characteristic.ParticipantEffective,
    ): ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate {
      // Each field comes from a null-safe chain, so an alternative whose accessor returns null
      // leaves its field null.
      return ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate(
        participantEffectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _participantEffectiveDateTime = model.asDateTime()?.value?.toElement(),
        participantEffectivePeriod = model.asPeriod()?.value,
        participantEffectiveDuration = model.asDuration()?.value,
        participantEffectiveTiming = model.asTiming()?.value,
      )
    }
  }
}
