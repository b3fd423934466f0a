/*
 * Encodes the choice-typed processing time as the two FHIR JSON choice fields timeDateTime and
 * timePeriod. fromModel fills only the fields that match the variant the model holds. toModel
 * hands both forms to Time.from, which picks the variant.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenProcessingTimeSurrogate(
  var timeDateTime: String? = null,
  var _timeDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var timePeriod: Period? = null,
) {
  /**
   * If Time.from returns null, the !! raises a NullPointerException.
   */
  fun toModel(): Specimen.Processing.Time =
    Specimen.Processing.Time.from(
      DateTime.of(FhirDateTime.fromString(timeDateTime), _timeDateTime),
      timePeriod,
    )!!

  companion object {
    fun fromModel(model: Specimen.Processing.Time): SpecimenProcessingTimeSurrogate =
      SpecimenProcessingTimeSurrogate(
        timeDateTime = model.asDateTime()?.value?.value?.toString(),
        _timeDateTime = model.asDateTime()?.value?.toElement(),
        timePeriod = model.asPeriod()?.value,
      )
  }
}
