/*
 * Converts the participantEffective choice of an evidence-variable characteristic, which the JSON
 * carries as one of four differently named fields for dateTime, Period, Duration and Timing.
 * toModel hands all four candidates to ParticipantEffective.from. fromModel asks the model for
 * each variant through its asX accessor and fills the field whose accessor yields a value.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.EvidenceVariable
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EvidenceVariableCharacteristicParticipantEffectiveSurrogate(
  var participantEffectiveDateTime: String? = null,
  var _participantEffectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var participantEffectivePeriod: Period? = null,
  @Serializable(with = DurationSerializer::class)
  var participantEffectiveDuration: Duration? = null,
  @Serializable(with = TimingSerializer::class)
  var participantEffectiveTiming: Timing? = null,
) {
  fun toModel(): EvidenceVariable.Characteristic.ParticipantEffective =
    EvidenceVariable.Characteristic.ParticipantEffective.from(
      DateTime.of(FhirDateTime.fromString(participantEffectiveDateTime), _participantEffectiveDateTime),
      participantEffectivePeriod,
      participantEffectiveDuration,
      participantEffectiveTiming,
    )!!

  companion object {
    fun fromModel(model: EvidenceVariable.Characteristic.ParticipantEffective): EvidenceVariableCharacteristicParticipantEffectiveSurrogate =
      EvidenceVariableCharacteristicParticipantEffectiveSurrogate(
        participantEffectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _participantEffectiveDateTime = model.asDateTime()?.value?.toElement(),
        participantEffectivePeriod = model.asPeriod()?.value,
        participantEffectiveDuration = model.asDuration()?.value,
        participantEffectiveTiming = model.asTiming()?.value,
      )
  }
}
