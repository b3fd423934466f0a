/*
 * Maps the minimum-value choice of an ElementDefinition between its model form and a flat
 * serializable record. The record holds one value/Element field pair for each primitive variant,
 * plus a single Quantity field. toModel parses the text and number fields into the model's
 * primitive wrappers and hands them all to MinValue.from. fromModel queries the model with each
 * asX() accessor and writes back whatever each one yields.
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

@Serializable
internal data class ElementDefinitionMinValueSurrogate(
  var minValueDate: String? = null,
  var _minValueDate: Element? = null,
  var minValueDateTime: String? = null,
  var _minValueDateTime: Element? = null,
  var minValueInstant: String? = null,
  var _minValueInstant: Element? = null,
  var minValueTime: @Serializable(with = LocalTimeSerializer::class) LocalTime? = null,
  var _minValueTime: Element? = null,
  var minValueDecimal: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _minValueDecimal: Element? = null,
  var minValueInteger: Int? = null,
  var _minValueInteger: Element? = null,
  var minValueInteger64: String? = null,
  var _minValueInteger64: Element? = null,
  var minValuePositiveInt: Int? = null,
  var _minValuePositiveInt: Element? = null,
  var minValueUnsignedInt: Int? = null,
  var _minValueUnsignedInt: Element? = null,
  @Serializable(with = QuantitySerializer::class) var minValueQuantity: Quantity? = null,
) {
  /**
   * Dates and datetimes are kept as text and parsed with FhirDate.fromString or
   * FhirDateTime.fromString, and the instant variant reuses the datetime parser. Integer64 travels
   * as text and becomes a Long through toLong, so non-numeric text throws NumberFormatException,
   * while null skips the call. The result of from is forced with !!, which throws if from yields
   * null for these arguments.
   */
  fun toModel(): ElementDefinition.MinValue =
    ElementDefinition.MinValue.from(
      Date.of(FhirDate.fromString(minValueDate), _minValueDate),
      DateTime.of(FhirDateTime.fromString(minValueDateTime), _minValueDateTime),
      Instant.of(FhirDateTime.fromString(minValueInstant), _minValueInstant),
      Time.of(minValueTime, _minValueTime),
      Decimal.of(minValueDecimal, _minValueDecimal),
      Integer.of(minValueInteger, _minValueInteger),
      Integer64.of(minValueInteger64?.toLong(), _minValueInteger64),
      PositiveInt.of(minValuePositiveInt, _minValuePositiveInt),
      UnsignedInt.of(minValueUnsignedInt, _minValueUnsignedInt),
      minValueQuantity,
    )!!

  companion object {
    fun fromModel(model: ElementDefinition.MinValue): ElementDefinitionMinValueSurrogate =
      ElementDefinitionMinValueSurrogate(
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
        minValueInteger64 = model.asInteger64()?.value?.value?.toString(),
        _minValueInteger64 = model.asInteger64()?.value?.toElement(),
        minValuePositiveInt = model.asPositiveInt()?.value?.value,
        _minValuePositiveInt = model.asPositiveInt()?.value?.toElement(),
        minValueUnsignedInt = model.asUnsignedInt()?.value?.value,
        _minValueUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
        minValueQuantity = model.asQuantity()?.value,
      )
  }
}
