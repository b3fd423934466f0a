/*
 * Converts the `ElementDefinition.MaxValue` choice type to and from a flat, serializable form with
 * one nullable field per allowed value type. Each primitive value is paired with an
 * underscore-prefixed `Element` field that holds that primitive's extra element data. `toModel`
 * wraps every field in its model type and passes them all to `MaxValue.from` to rebuild the
 * choice. `fromModel` goes the other way, filling each pair from the matching `asX()` accessor.
 * Any field whose accessor returns null stays null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Integer64
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a decoded object carries only the keys that were present.
 * Dates, date-times and instants stay raw strings until `toModel` parses them. `Integer64` is kept
 * as a string and converted with `toLong` in `toModel`. `maxValueQuantity` has no underscore
 * partner.
 */
@Serializable
data class ElementDefinitionMaxValueSurrogate(
  var maxValueDate: String? = null,
  var _maxValueDate: Element? = null,
  var maxValueDateTime: String? = null,
  var _maxValueDateTime: Element? = null,
  var maxValueInstant: String? = null,
  var _maxValueInstant: Element? = null,
  @Serializable(with = LocalTimeSerializer::class)
  var maxValueTime: LocalTime? = null,
  var _maxValueTime: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  var maxValueDecimal: Double? = null,
  var _maxValueDecimal: Element? = null,
  var maxValueInteger: Int? = null,
  var _maxValueInteger: Element? = null,
  var maxValueInteger64: String? = null,
  var _maxValueInteger64: Element? = null,
  var maxValuePositiveInt: Int? = null,
  var _maxValuePositiveInt: Element? = null,
  var maxValueUnsignedInt: Int? = null,
  var _maxValueUnsignedInt: Element? = null,
  @Serializable(with = QuantitySerializer::class)
  var maxValueQuantity: Quantity? = null,
) {

  fun toModel(): ElementDefinition.MaxValue {
    // Instant strings are parsed with `FhirDateTime.fromString`, the same parser used for
    // date-times. A `maxValueInteger64` that is not a valid long makes `toLong` throw
    // `NumberFormatException`. The trailing `!!` turns a null result from `from` into a
    // `NullPointerException`.
    return ElementDefinition.MaxValue.from(
      Date.of(FhirDate.fromString(maxValueDate), _maxValueDate),
      DateTime.of(FhirDateTime.fromString(maxValueDateTime), _maxValueDateTime),
      Instant.of(FhirDateTime.fromString(maxValueInstant), _maxValueInstant),
      Time.of(maxValueTime, _maxValueTime),
      Decimal.of(maxValueDecimal, _maxValueDecimal),
      Integer.of(maxValueInteger, _maxValueInteger),
      Integer64.of(maxValueInteger64?.toLong(), _maxValueInteger64),
      PositiveInt.of(maxValuePositiveInt, _maxValuePositiveInt),
      UnsignedInt.of(maxValueUnsignedInt, _maxValueUnsignedInt),
      maxValueQuantity,
    )!!
  }

  companion object {
    fun fromModel(model: ElementDefinition.MaxValue): ElementDefinitionMaxValueSurrogate {
      return ElementDefinitionMaxValueSurrogate(
        maxValueDate = model.asDate()?.value?.value?.toString(),
        _maxValueDate = model.asDate()?.value?.toElement(),
        maxValueDateTime = model.asDateTime()?.value?.value?.toString(),
        _maxValueDateTime = model.asDateTime()?.value?.toElement(),
        maxValueInstant = model.asInstant()?.value?.value?.toString(),
        _maxValueInstant = model.asInstant()?.value?.toElement(),
        maxValueTime = model.asTime()?.value?.value,
        _maxValueTime = model.asTime()?.value?.toElement(),
        maxValueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
        _maxValueDecimal = model.asDecimal()?.value?.toElement(),
        maxValueInteger = model.asInteger()?.value?.value,
        _maxValueInteger = model.asInteger()?.value?.toElement(),
        maxValueInteger64 = model.asInteger64()?.value?.value?.toString(),
        _maxValueInteger64 = model.asInteger64()?.value?.toElement(),
        maxValuePositiveInt = model.asPositiveInt()?.value?.value,
        _maxValuePositiveInt = model.asPositiveInt()?.value?.toElement(),
        maxValueUnsignedInt = model.asUnsignedInt()?.value?.value,
        _maxValueUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
        maxValueQuantity = model.asQuantity()?.value,
      )
    }
  }
}
