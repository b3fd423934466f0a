/*
 * Converts the choice-typed maximum value of an ElementDefinition to and from a flat form that
 * kotlinx.serialization can read and write as separate maxValueX fields. Each alternative is a
 * value field plus an underscore-prefixed Element field, and Quantity is a single field. toModel
 * wraps every pair and passes all of them to ElementDefinition.MaxValue.from, while fromModel
 * fills each pair from the matching as-accessor and leaves it null where that accessor returns
 * null.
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
 * Date, dateTime and instant values stay as raw strings here and are parsed only in toModel; time,
 * decimal and quantity rely on their dedicated serializers instead.
 */
@Serializable
internal data class ElementDefinitionMaxValueSurrogate(
  var maxValueDate: String? = null,
  var _maxValueDate: Element? = null,
  var maxValueDateTime: String? = null,
  var _maxValueDateTime: Element? = null,
  var maxValueInstant: String? = null,
  var _maxValueInstant: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var maxValueTime: LocalTime? = null,
  var _maxValueTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) var maxValueDecimal: Double? = null,
  var _maxValueDecimal: Element? = null,
  var maxValueInteger: Int? = null,
  var _maxValueInteger: Element? = null,
  var maxValuePositiveInt: Int? = null,
  var _maxValuePositiveInt: Element? = null,
  var maxValueUnsignedInt: Int? = null,
  var _maxValueUnsignedInt: Element? = null,
  @Serializable(with = QuantitySerializer::class) var maxValueQuantity: Quantity? = null,
) {
  /**
   * Instant is parsed with the same FhirDateTime parser as dateTime. Integer is fully qualified so
   * it cannot resolve to java.lang.Integer, which Kotlin imports by default on the JVM. The
   * trailing !! throws if from returns null.
   */
  fun toModel(): ElementDefinition.MaxValue =
    ElementDefinition.MaxValue.from(
      Date.of(FhirDate.fromString(maxValueDate), _maxValueDate),
      DateTime.of(FhirDateTime.fromString(maxValueDateTime), _maxValueDateTime),
      Instant.of(FhirDateTime.fromString(maxValueInstant), _maxValueInstant),
      Time.of(maxValueTime, _maxValueTime),
      Decimal.of(maxValueDecimal, _maxValueDecimal),
      dev.ohs.fhir.model.r4.Integer.of(maxValueInteger, _maxValueInteger),
      PositiveInt.of(maxValuePositiveInt, _maxValuePositiveInt),
      UnsignedInt.of(maxValueUnsignedInt, _maxValueUnsignedInt),
      maxValueQuantity,
    )!!

  companion object {
    /**
     * The decimal goes through its string form to Double, so a value printing as 2.50 is stored as
     * 2.5.
     */
    fun fromModel(model: ElementDefinition.MaxValue): ElementDefinitionMaxValueSurrogate =
      ElementDefinitionMaxValueSurrogate(
        model.asDate()?.value?.value?.toString(),
        model.asDate()?.value?.toElement(),
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement(),
        model.asInstant()?.value?.value?.toString(),
        model.asInstant()?.value?.toElement(),
        model.asTime()?.value?.value,
        model.asTime()?.value?.toElement(),
        model.asDecimal()?.value?.value?.toString()?.toDouble(),
        model.asDecimal()?.value?.toElement(),
        model.asInteger()?.value?.value,
        model.asInteger()?.value?.toElement(),
        model.asPositiveInt()?.value?.value,
        model.asPositiveInt()?.value?.toElement(),
        model.asUnsignedInt()?.value?.value,
        model.asUnsignedInt()?.value?.toElement(),
        model.asQuantity()?.value,
      )
  }
}
