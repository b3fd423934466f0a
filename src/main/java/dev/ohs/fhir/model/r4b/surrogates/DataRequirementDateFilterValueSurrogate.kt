/*
 * Maps the choice value of a DataRequirement date filter between the model's single typed Value
 * and separate valueDateTime, valuePeriod and valueDuration properties, one per alternative type.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class DataRequirementDateFilterValueSurrogate(
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  var valuePeriod: Period? = null,
  var valueDuration: Duration? = null,
) {
  /**
   * The date-time text is parsed by FhirDateTime.fromString and joined with its Element before all
   * three candidates go to Value.from. If from returns null, the !! throws a NullPointerException.
   */
  fun toModel(): DataRequirement.DateFilter.Value = DataRequirement.DateFilter.Value.from(
    DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
    valuePeriod,
    valueDuration,
  )!!

  companion object {
    /**
     * A property is filled only where its asX() call is non-null. The date-time is written as its
     * toString text, which toModel later parses.
     */
    fun fromModel(model: DataRequirement.DateFilter.Value): DataRequirementDateFilterValueSurrogate = DataRequirementDateFilterValueSurrogate(
      valueDateTime = model.asDateTime()?.value?.value?.toString(),
      _valueDateTime = model.asDateTime()?.value?.toElement(),
      valuePeriod = model.asPeriod()?.value,
      valueDuration = model.asDuration()?.value,
    )
  }
}
