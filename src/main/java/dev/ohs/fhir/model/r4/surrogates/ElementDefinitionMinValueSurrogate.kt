/*
 * Converts an ElementDefinition.MinValue choice value to and from a flat serializable shape. That
 * shape has one nullable field per possible value type, and each primitive type also gets a
 * companion Element field for its extra element data. fromModel asks the model for each type in
 * turn and fills a pair only when that type matches. toModel rebuilds every typed wrapper and
 * passes them all to MinValue.from, which returns the result. Date, dateTime and instant travel as
 * strings, while time, decimal and quantity use the custom serializers named on their fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ElementDefinition
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so only the keys that are present need to appear in the serialized
 * form; each underscore-prefixed field pairs with the plain field of the same suffix.
 */
@Serializable
internal data class ElementDefinitionMinValueSurrogate(
  var minValueDate: String? = null,
  var _minValueDate: Element? = null,
  var minValueDateTime: String? = null,
  var _minValueDateTime: Element? = null,
  var minValueInstant: String? = null,
  var _minValueInstant: Element? = null,
  @Serializable(with = LocalTimeSerializer::class)
  var minValueTime: LocalTime? = null,
  var _minValueTime: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  var minValueDecimal: Double? = null,
  var _minValueDecimal: Element? = null,
  var minValueInteger: Int? = null,
  var _minValueInteger: Element? = null,
  var minValuePositiveInt: Int? = null,
  var _minValuePositiveInt: Element? = null,
  var minValueUnsignedInt: Int? = null,
  var _minValueUnsignedInt: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  var minValueQuantity: Quantity? = null,
) {
  companion object {
    /**
     * Whenever an asX call returns null, both fields of that pair stay null, so the surrogate
     * carries values only for the type the model actually holds.
     */
    fun fromModel(model: ElementDefinition.MinValue): ElementDefinitionMinValueSurrogate {
      val date = model.asDate()
      // The date is stored by its toString form, and toModel parses it back with
      // FhirDate.fromString, so the two must agree on the text format.
      val minValueDate = date?.value?.value?.toString()
      val _minValueDate = date?.value?.toElement()

      val dateTime = model.asDateTime()
      val minValueDateTime = dateTime?.value?.value?.toString()
      val _minValueDateTime = dateTime?.value?.toElement()

      val instant = model.asInstant()
      // An instant is written as a string and read back through FhirDateTime.fromString rather
      // than a separate instant parser.
      val minValueInstant = instant?.value?.value?.toString()
      val _minValueInstant = instant?.value?.toElement()

      val time = model.asTime()
      val minValueTime = time?.value?.value
      val _minValueTime = time?.value?.toElement()

      val decimal = model.asDecimal()
      // The decimal is converted through its text form to a Double, so a value printing as "1.50"
      // becomes 1.5 and its trailing zero is lost.
      val minValueDecimal = decimal?.value?.value?.toString()?.toDouble()
      val _minValueDecimal = decimal?.value?.toElement()

      val integer = model.asInteger()
      val minValueInteger = integer?.value?.value
      val _minValueInteger = integer?.value?.toElement()

      val positiveInt = model.asPositiveInt()
      val minValuePositiveInt = positiveInt?.value?.value
      val _minValuePositiveInt = positiveInt?.value?.toElement()

      val unsignedInt = model.asUnsignedInt()
      val minValueUnsignedInt = unsignedInt?.value?.value
      val _minValueUnsignedInt = unsignedInt?.value?.toElement()

      // A quantity has no companion Element field; the whole Quantity object is stored as is.
      val quantity = model.asQuantity()?.value

      return ElementDefinitionMinValueSurrogate(
        minValueDate = minValueDate,
        _minValueDate = _minValueDate,
        minValueDateTime = minValueDateTime,
        _minValueDateTime = _minValueDateTime,
        minValueInstant = minValueInstant,
        _minValueInstant = _minValueInstant,
        minValueTime = minValueTime,
        _minValueTime = _minValueTime,
        minValueDecimal = minValueDecimal,
        _minValueDecimal = _minValueDecimal,
        minValueInteger = minValueInteger,
        _minValueInteger = _minValueInteger,
        minValuePositiveInt = minValuePositiveInt,
        _minValuePositiveInt = _minValuePositiveInt,
        minValueUnsignedInt = minValueUnsignedInt,
        _minValueUnsignedInt = _minValueUnsignedInt,
        minValueQuantity = quantity,
      )
    }
  }

  /**
   * All nine arguments are built even from null fields, and MinValue.from decides the result; if
   * it returns null, the !! throws NullPointerException.
   */
  fun toModel(): ElementDefinition.MinValue =
    ElementDefinition.MinValue.from(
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
}
