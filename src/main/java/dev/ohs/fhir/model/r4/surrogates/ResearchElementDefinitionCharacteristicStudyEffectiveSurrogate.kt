/*
 * Converts the study-effective choice of a research element characteristic between the model and a
 * surrogate with one field per type. The types are a date-time, Period, Duration and Timing.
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
import kotlinx.serialization.Serializable

/**
 * The date-time is held as a plain string with an element companion and is parsed only in toModel.
 */
@Serializable
internal data class ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate(
  var studyEffectiveDateTime: String? = null,
  var _studyEffectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var studyEffectivePeriod: Period? = null,
  @Serializable(with = DurationSerializer::class)
  var studyEffectiveDuration: Duration? = null,
  @Serializable(with = TimingSerializer::class)
  var studyEffectiveTiming: Timing? = null,
) {
  /**
   * FhirDateTime.fromString parses the string before DateTime.of joins it with its element. The
   * four candidates then go to StudyEffective.from in this order, and the !! throws
   * NullPointerException on a null result.
   */
  fun toModel(): ResearchElementDefinition.Characteristic.StudyEffective =
    ResearchElementDefinition.Characteristic.StudyEffective.from(
      DateTime.of(FhirDateTime.fromString(studyEffectiveDateTime), _studyEffectiveDateTime),
      studyEffectivePeriod,
      studyEffectiveDuration,
      studyEffectiveTiming,
    )!!

  companion object {
    /**
     * The date-time is written back through the toString of its value, which is the form that
     * fromString parses in toModel.
     */
    fun fromModel(model: ResearchElementDefinition.Characteristic.StudyEffective): ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate =
      ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate(
        studyEffectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _studyEffectiveDateTime = model.asDateTime()?.value?.toElement(),
        studyEffectivePeriod = model.asPeriod()?.value,
        studyEffectiveDuration = model.asDuration()?.value,
        studyEffectiveTiming = model.asTiming()?.value,
      )
  }
}
