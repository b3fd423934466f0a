/*
 * Maps the time choice of specimen processing, a dateTime or a Period, between the model and a
 * surrogate that keeps the dateTime as a string plus its element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Specimen
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenProcessingTimeSurrogate(
  var timeDateTime: String? = null,
  var _timeDateTime: Element? = null,
  var timePeriod: Period? = null,
) {
  /**
   * The string is parsed with FhirDateTime.fromString and paired with its element by DateTime.of
   * before both forms go to from. fromModel writes the value back with toString.
   */
  fun toModel(): Specimen.Processing.Time = Specimen.Processing.Time.from(
    DateTime.of(FhirDateTime.fromString(timeDateTime), _timeDateTime),
    timePeriod,
  )!!

  companion object {
    fun fromModel(model: Specimen.Processing.Time): SpecimenProcessingTimeSurrogate = SpecimenProcessingTimeSurrogate(
      timeDateTime = model.asDateTime()?.value?.value?.toString(),
      _timeDateTime = model.asDateTime()?.value?.toElement(),
      timePeriod = model.asPeriod()?.value,
    )
  }
}
