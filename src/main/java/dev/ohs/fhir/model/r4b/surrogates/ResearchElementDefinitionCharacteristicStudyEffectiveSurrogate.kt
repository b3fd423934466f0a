/*
 * Flattens the study-effective choice of a research element characteristic into dateTime, Period,
 * Duration and Timing fields and back. Only the dateTime is a primitive, so it alone carries an
 * underscore Element and travels as a string.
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

@Serializable
data class ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate(
  var studyEffectiveDateTime: String? = null,
  var _studyEffectiveDateTime: Element? = null,
  var studyEffectivePeriod: Period? = null,
  var studyEffectiveDuration: Duration? = null,
  var studyEffectiveTiming: Timing? = null,
) {
  /**
   * The string is parsed by FhirDateTime.fromString and wrapped before StudyEffective.from chooses
   * among the four alternatives; the !! throws NullPointerException if from returns null.
   */
  fun toModel(): ResearchElementDefinition.Characteristic.StudyEffective = ResearchElementDefinition.Characteristic.StudyEffective.from(
    DateTime.of(FhirDateTime.fromString(studyEffectiveDateTime), _studyEffectiveDateTime),
    studyEffectivePeriod,
    studyEffectiveDuration,
    studyEffectiveTiming,
  )!!

  companion object {
    /**
     * The dateTime is written as its value's toString, the form that toModel parses back; the
     * others copy their objects.
     */
    fun fromModel(model: ResearchElementDefinition.Characteristic.StudyEffective): ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate = ResearchElementDefinitionCharacteristicStudyEffectiveSurrogate(
      studyEffectiveDateTime = model.asDateTime()?.value?.value?.toString(),
      _studyEffectiveDateTime = model.asDateTime()?.value?.toElement(),
      studyEffectivePeriod = model.asPeriod()?.value,
      studyEffectiveDuration = model.asDuration()?.value,
      studyEffectiveTiming = model.asTiming()?.value,
    )
  }
}
