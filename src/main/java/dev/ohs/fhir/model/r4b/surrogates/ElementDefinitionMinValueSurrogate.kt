/*
 * Converts the lower bound of an ElementDefinition between the model's ElementDefinition.MinValue
 * and a flat serializable class. The bound may be one of eight primitive types or a Quantity.
 * toModel turns each value and underscore Element pair back into a typed primitive and passes all
 * nine candidates to MinValue.from. fromModel copies each type back out of the model through its
 * asX accessor.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so a payload naming one bound type decodes. Date, dateTime and
 * instant remain strings here until toModel parses them, and time and decimal use
 * LocalTimeSerializer and DoubleSerializer. Every primitive has an underscore twin for its Element
 * part; Quantity has none.
 */
@Serializable
data class ElementDefinitionMinValueSurrogate(
  var minValueDate: String? = null,
  var _minValueDate: Element? = null,
  var minValueDateTime: String? = null,
  var _minValueDateTime: Element? = null,
  var minValueInstant: String? = null,
  var _minValueInstant: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var minValueTime: kotlinx.datetime.LocalTime? = null,
  var _minValueTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) var minValueDecimal: Double? = null,
  var _minValueDecimal: Element? = null,
  var minValueInteger: Int? = null,
  var _minValueInteger: Element? = null,
  var minValuePositiveInt: Int? = null,
  var _minValuePositiveInt: Element? = null,
  var minValueUnsignedInt: Int? = null,
  var _minValueUnsignedInt: Element? = null,
  var minValueQuantity: Quantity? = null,
) {
  /**
   * MinValue.from receives its arguments by position, so reordering them would hand values to the
   * wrong parameters. Both dateTime and instant strings are parsed by FhirDateTime.fromString. A
   * null result from from becomes a NullPointerException through the trailing assertion.
   */
  fun toModel(): ElementDefinition.MinValue = ElementDefinition.MinValue.from(
    Date.of(FhirDate.fromString(minValueDate), _minValueDate),
    DateTime.of(FhirDateTime.fromString(minValueDateTime), _minValueDateTime),
    Instant.of(FhirDateTime.fromString(minValueInstant), _minValueInstant),
    Time.of(minValueTime, _minValueTime),
    Decimal.of(minValueDecimal, _minValueDecimal),
    Integer.of(minValueInteger, _minValueInteger),
    PositiveInt.of(minValuePositiveInt, _minValuePositiveInt),
    UnsignedInt.of(minValueUnsignedInt, _minValueUnsignedInt),
    minValueQuantity,
  )!!

  companion object {
    /**
     * Safe calls leave a field null wherever its accessor gives null. Date, dateTime and instant
     * are turned into text with toString, which toModel parses back with fromString. A decimal
     * passes through its text into a Double, so a value written "1.50" becomes 1.5.
     */
    fun fromModel(model: ElementDefinition.MinValue): ElementDefinitionMinValueSurrogate = ElementDefinitionMinValueSurrogate(
      minValueDate = model.asDate()?.value?.value?.toString(),
      _minValueDate = model.asDate()?.value?.toElement(),
      minValueDateTime = model.asDateTime()?.value?.value?.toString(),
      _minValueDateTime = model.asDateTime()?.value?.toElement(),
      minValueInstant = model.asInstant()?.value?.value?.toString(),
      _minValueInstant = model.asInstant()?.value?.toElement(),
      minValueTime = model.asTime()?.value?.value,
      _minValueTime = model.asTime()?.value?.toElement(),
      minValueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
      _minValueDecimal = model.asDecimal()?.value?.toElement(),
      minValueInteger = model.asInteger()?.value?.value,
      _minValueInteger = model.asInteger()?.value?.toElement(),
      minValuePositiveInt = model.asPositiveInt()?.value?.value,
      _minValuePositiveInt = model.asPositiveInt()?.value?.toElement(),
      minValueUnsignedInt = model.asUnsignedInt()?.value?.value,
      _minValueUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
      minValueQuantity = model.asQuantity()?.value,
    )
  }
}
