/*
 * Converts the participantEffective choice of a ResearchElementDefinition characteristic between
 * its typed model and a flat serializable form with one nullable property per allowed type.
 * fromModel fills the properties from the model's as-accessors, and toModel hands every property
 * back to the model's from factory to rebuild the choice. A date-time is kept as two entries: its
 * text value and, under the underscore-prefixed name, its element data.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.ResearchElementDefinition
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate(
  @SerialName("participantEffectiveDateTime") var participantEffectiveDateTime: String? = null,
  @SerialName("_participantEffectiveDateTime") var _participantEffectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  @SerialName("participantEffectivePeriod")
  var participantEffectivePeriod: Period? = null,
  @Serializable(with = DurationSerializer::class)
  @SerialName("participantEffectiveDuration")
  var participantEffectiveDuration: Duration? = null,
  @Serializable(with = TimingSerializer::class)
  @SerialName("participantEffectiveTiming")
  var participantEffectiveTiming: Timing? = null,
) {
  /**
   * The string and its element are joined into one DateTime before the call; the !! turns a null
   * result from from into a NullPointerException.
   */
  fun toModel(): ResearchElementDefinition.Characteristic.ParticipantEffective =
    ResearchElementDefinition.Characteristic.ParticipantEffective.from(
      DateTime.of(FhirDateTime.fromString(participantEffectiveDateTime), _participantEffectiveDateTime),
      participantEffectivePeriod,
      participantEffectiveDuration,
      participantEffectiveTiming,
    )!!

  companion object {
    /**
     * Safe calls on each as-accessor leave a property null whenever that accessor returns null.
     */
    fun fromModel(
      model: ResearchElementDefinition.Characteristic.ParticipantEffective,
    ): ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate =
      ResearchElementDefinitionCharacteristicParticipantEffectiveSurrogate(
        participantEffectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _participantEffectiveDateTime = model.asDateTime()?.value?.toElement(),
        participantEffectivePeriod = model.asPeriod()?.value,
        participantEffectiveDuration = model.asDuration()?.value,
        participantEffectiveTiming = model.asTiming()?.value,
      )
  }
}
