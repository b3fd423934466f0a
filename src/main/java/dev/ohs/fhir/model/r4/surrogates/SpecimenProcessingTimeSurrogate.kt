/*
 * Converts a Specimen processing time to and from a flat serializable form: a date-time as a
 * string plus its Element, or a Period.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenProcessingTimeSurrogate(
  var timeDateTime: String? = null,
  var _timeDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var timePeriod: Period? = null
) {

  companion object {
    /**
     * The date-time string and its Element both come from asDateTime and the period from asPeriod;
     * a null accessor leaves its fields null.
     */
    fun fromModel(model: Specimen.Processing.Time): SpecimenProcessingTimeSurrogate =
      with(model) {
        SpecimenProcessingTimeSurrogate(
          timeDateTime = asDateTime()?.value?.value?.toString(),
          _timeDateTime = asDateTime()?.value?.toElement(),
          timePeriod = asPeriod()?.value
        )
      }
  }

  /**
   * The !! throws NullPointerException if from returns null.
   */
  fun toModel(): Specimen.Processing.Time =
    Specimen.Processing.Time.from(
      DateTime.of(FhirDateTime.fromString(timeDateTime), _timeDateTime),
      timePeriod
    )!!
}
