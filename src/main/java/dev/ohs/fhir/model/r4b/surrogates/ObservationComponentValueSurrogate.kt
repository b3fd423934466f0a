/*
 * Holds the choice-typed value of an Observation component as eleven alternative fields, one per
 * allowed type, and converts it to and from the model's Value. Primitive choices carry an
 * underscore Element beside the raw value. toModel wraps each pair in its primitive type and
 * passes all eleven to Value.from. fromModel fills each field from its matching as-accessor.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable

/**
 * valueTime is a kotlinx.datetime.LocalTime encoded by LocalTimeSerializer. valueDateTime stays a
 * String and is parsed by FhirDateTime.fromString only in toModel.
 */
@Serializable
data class ObservationComponentValueSurrogate(
  var valueQuantity: Quantity? = null,
  var valueCodeableConcept: CodeableConcept? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueRange: Range? = null,
  var valueRatio: Ratio? = null,
  var valueSampledData: SampledData? = null,
  @Serializable(with = LocalTimeSerializer::class) var valueTime: kotlinx.datetime.LocalTime? = null,
  var _valueTime: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  var valuePeriod: Period? = null,
) {
  /**
   * Each primitive pair is wrapped before the call; for example, valueInteger = 7 with
   * _valueInteger = null becomes Integer.of(7, null). The !! throws NullPointerException when
   * Value.from returns null for the arguments given.
   */
  fun toModel(): Observation.Component.Value = Observation.Component.Value.from(
    valueQuantity,
    valueCodeableConcept,
    dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
    dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
    Integer.of(valueInteger, _valueInteger),
    valueRange,
    valueRatio,
    valueSampledData,
    Time.of(valueTime, _valueTime),
    DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
    valuePeriod,
  )!!

  companion object {
    /**
     * valueDateTime is written as the string form of the model's date-time value, the reverse of
     * the FhirDateTime.fromString parsing in toModel. valueTime keeps its LocalTime unchanged.
     */
    fun fromModel(model: Observation.Component.Value): ObservationComponentValueSurrogate = ObservationComponentValueSurrogate(
      valueQuantity = model.asQuantity()?.value,
      valueCodeableConcept = model.asCodeableConcept()?.value,
      valueString = model.asString()?.value?.value,
      _valueString = model.asString()?.value?.toElement(),
      valueBoolean = model.asBoolean()?.value?.value,
      _valueBoolean = model.asBoolean()?.value?.toElement(),
      valueInteger = model.asInteger()?.value?.value,
      _valueInteger = model.asInteger()?.value?.toElement(),
      valueRange = model.asRange()?.value,
      valueRatio = model.asRatio()?.value,
      valueSampledData = model.asSampledData()?.value,
      valueTime = model.asTime()?.value?.value,
      _valueTime = model.asTime()?.value?.toElement(),
      valueDateTime = model.asDateTime()?.value?.value?.toString(),
      _valueDateTime = model.asDateTime()?.value?.toElement(),
      valuePeriod = model.asPeriod()?.value,
    )
  }
}
