/*
 * Converts a date filter's choice-typed value between the domain model and a flat serializable
 * form, which has one nullable field per alternative and keeps the date-time as a string plus its
 * element data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class DataRequirementDateFilterValueSurrogate(
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var valuePeriod: Period? = null,
  @Serializable(with = DurationSerializer::class) var valueDuration: Duration? = null,
) {
  /**
   * Wraps the string and element as a date-time candidate, then leaves choosing the alternative to
   * from; the !! throws if from returns null.
   */
  fun toModel(): DataRequirement.DateFilter.Value =
    DataRequirement.DateFilter.Value.from(
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      valuePeriod,
      valueDuration,
    )!!

  companion object {
    /**
     * Each asX() result is nullable, so every alternative the model does not yield stays null in
     * the surrogate.
     */
    fun fromModel(model: DataRequirement.DateFilter.Value): DataRequirementDateFilterValueSurrogate =
      DataRequirementDateFilterValueSurrogate(
        valueDateTime = model.asDateTime()?.value?.value?.toString(),
        _valueDateTime = model.asDateTime()?.value?.toElement(),
        valuePeriod = model.asPeriod()?.value,
        valueDuration = model.asDuration()?.value,
      )
  }
}
