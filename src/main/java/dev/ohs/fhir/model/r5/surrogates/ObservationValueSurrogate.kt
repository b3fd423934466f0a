/*
 * Maps the Observation value choice, with its thirteen candidate types, between flat JSON fields
 * and Observation.Value. toModel joins each primitive candidate (string, boolean, integer, time,
 * dateTime) with its underscore Element, then passes every candidate to Value.from. fromModel asks
 * the model for each type through its asX accessors. Complex types such as Quantity, Range or
 * SampledData travel whole through their own serializers and have no element field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SampledData
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SampledDataSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * valueTime is the one primitive decoded into a typed value during deserialization:
 * LocalTimeSerializer turns it into a kotlinx LocalTime. valueDateTime stays a string until
 * toModel parses it with FhirDateTime.fromString. valueInteger is held as a Kotlin Int.
 */
@Serializable
internal data class ObservationValueSurrogate(
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
  @Serializable(with = RatioSerializer::class) var valueRatio: Ratio? = null,
  @Serializable(with = SampledDataSerializer::class) var valueSampledData: SampledData? = null,
  var valueTime: @Serializable(with = LocalTimeSerializer::class) LocalTime? = null,
  var _valueTime: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var valuePeriod: Period? = null,
  @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null,
  @Serializable(with = ReferenceSerializer::class) var valueReference: Reference? = null,
) {
  /**
   * The candidates are passed by position, in Value.from's parameter order. Integer.of and Time.of
   * receive the already typed Int and LocalTime, whereas the dateTime string is parsed before
   * DateTime.of wraps it. A null result from Value.from throws through !!.
   */
  fun toModel(): Observation.Value =
    Observation.Value.from(
      valueQuantity,
      valueCodeableConcept,
      dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      Integer.of(valueInteger, _valueInteger),
      valueRange,
      valueRatio,
      valueSampledData,
      Time.of(valueTime, _valueTime),
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      valuePeriod,
      valueAttachment,
      valueReference,
    )!!

  companion object {
    /**
     * valueTime is read through asTime()?.value?.value as a LocalTime and written back by
     * LocalTimeSerializer, while valueDateTime is turned into text with toString. When an accessor
     * returns null, both the value and its element stay null.
     */
    fun fromModel(model: Observation.Value): ObservationValueSurrogate =
      ObservationValueSurrogate(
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
        valueAttachment = model.asAttachment()?.value,
        valueReference = model.asReference()?.value,
      )
  }
}
