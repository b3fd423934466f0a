/*
 * Converts the value choice of a DataRequirement value filter between a flat serializable form and
 * the model's Value type. The flat form holds the dateTime as a string plus an Element, and the
 * Period and Duration as separate nullable fields. toModel combines the fields, and fromModel
 * splits a Value back out.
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
public data class DataRequirementValueFilterValueSurrogate(
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(PeriodSerializer::class) var valuePeriod: Period? = null,
  @Serializable(DurationSerializer::class) var valueDuration: Duration? = null,
) {
  /**
   * The dateTime string and its Element are joined into one DateTime, and all three candidates go
   * to Value.from. If Value.from returns null, the !! throws a NullPointerException.
   */
  public fun toModel(): DataRequirement.ValueFilter.Value =
    DataRequirement.ValueFilter.Value.from(
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      valuePeriod,
      valueDuration,
    )!!

  public companion object {
    /**
     * Each as*() call is null-safe, so a field whose accessor returns null stays null in the
     * surrogate.
     */
    public fun fromModel(
      model: DataRequirement.ValueFilter.Value
    ): DataRequirementValueFilterValueSurrogate =
      DataRequirementValueFilterValueSurrogate(
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement(),
        model.asPeriod()?.value,
        model.asDuration()?.value,
      )
  }
}
