/*
 * Converts the upper bound of an ElementDefinition between the model's ElementDefinition.MaxValue
 * and a flat serializable class. The bound may be any one of eight primitive types or a Quantity.
 * toModel rebuilds each typed primitive from its value and underscore Element and passes all nine
 * candidates to MaxValue.from. fromModel reads each type back out through the model's asX
 * accessors, one field pair at a time.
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
 * Every property defaults to null. Date, dateTime and instant are kept as strings until toModel
 * parses them, while time and decimal go through LocalTimeSerializer and DoubleSerializer. Each
 * primitive has an underscore twin for its Element part; Quantity has none and is held as a model
 * object.
 */
@Serializable
data class ElementDefinitionMaxValueSurrogate(
  var maxValueDate: String? = null,
  var _maxValueDate: Element? = null,
  var maxValueDateTime: String? = null,
  var _maxValueDateTime: Element? = null,
  var maxValueInstant: String? = null,
  var _maxValueInstant: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var maxValueTime: kotlinx.datetime.LocalTime? = null,
  var _maxValueTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) var maxValueDecimal: Double? = null,
  var _maxValueDecimal: Element? = null,
  var maxValueInteger: Int? = null,
  var _maxValueInteger: Element? = null,
  var maxValuePositiveInt: Int? = null,
  var _maxValuePositiveInt: Element? = null,
  var maxValueUnsignedInt: Int? = null,
  var _maxValueUnsignedInt: Element? = null,
  var maxValueQuantity: Quantity? = null,
) {
  /**
   * Arguments bind to MaxValue.from by position, so their order must match its parameters. Instant
   * is parsed with FhirDateTime.fromString, the same parser used for dateTime. The non-null
   * assertion makes a null result from from throw NullPointerException.
   */
  fun toModel(): ElementDefinition.MaxValue = ElementDefinition.MaxValue.from(
    Date.of(FhirDate.fromString(maxValueDate), _maxValueDate),
    DateTime.of(FhirDateTime.fromString(maxValueDateTime), _maxValueDateTime),
    Instant.of(FhirDateTime.fromString(maxValueInstant), _maxValueInstant),
    Time.of(maxValueTime, _maxValueTime),
    Decimal.of(maxValueDecimal, _maxValueDecimal),
    Integer.of(maxValueInteger, _maxValueInteger),
    PositiveInt.of(maxValuePositiveInt, _maxValuePositiveInt),
    UnsignedInt.of(maxValueUnsignedInt, _maxValueUnsignedInt),
    maxValueQuantity,
  )!!

  companion object {
    /**
     * Any field whose accessor gives null stays null. Date, dateTime and instant are written with
     * toString so that toModel can parse them again. A decimal is converted through its text to a
     * Double, so "2.0" is stored as 2.0 and "1.50" as 1.5.
     */
    fun fromModel(model: ElementDefinition.MaxValue): ElementDefinitionMaxValueSurrogate = ElementDefinitionMaxValueSurrogate(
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
      maxValuePositiveInt = model.asPositiveInt()?.value?.value,
      _maxValuePositiveInt = model.asPositiveInt()?.value?.toElement(),
      maxValueUnsignedInt = model.asUnsignedInt()?.value?.value,
      _maxValueUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
      maxValueQuantity = model.asQuantity()?.value,
    )
  }
}
