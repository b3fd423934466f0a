/*
 * Maps an Observation's choice-typed value to and from a flat serializable shape with one nullable
 * property per alternative, plus underscore-prefixed Element properties for the primitive
 * alternatives. toModel rebuilds the model value from these properties, and fromModel fills them
 * from a model value. The file-level UseSerializers list supplies the serializers for the complex
 * types and for LocalTime.
 */
@file:UseSerializers(
  QuantitySerializer::class,
  CodeableConceptSerializer::class,
  RangeSerializer::class,
  RatioSerializer::class,
  SampledDataSerializer::class,
  LocalTimeSerializer::class,
  PeriodSerializer::class,
)

package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import dev.ohs.fhir.model.r4b.serializers.SampledDataSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Each value-prefixed property holds one alternative. Each primitive alternative has an underscore
 * twin carrying its Element part, while complex types such as Range or Period have none. Every
 * property defaults to null, so decoding leaves unset any alternative the input omits.
 */
@Serializable
data class ObservationValueSurrogate(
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
  var valueTime: LocalTime? = null,
  var _valueTime: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  var valuePeriod: Period? = null,
) {
  /**
   * Primitives are rebuilt by pairing each raw value with its Element twin through the type's of
   * factory, and the date-time string is parsed with FhirDateTime.fromString first. All candidates
   * go to Observation.Value.from, and if that returns null the !! throws a NullPointerException.
   */
  fun toModel(): Observation.Value =
    Observation.Value.from(
      valueQuantity,
      valueCodeableConcept,
      dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
      dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
      dev.ohs.fhir.model.r4b.Integer.of(valueInteger, _valueInteger),
      valueRange,
      valueRatio,
      valueSampledData,
      Time.of(valueTime, _valueTime),
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      valuePeriod,
    )!!

  companion object {
    /**
     * Each property is read through the matching asX accessor with safe calls, so alternatives
     * that do not match the model stay null. The date-time is written back as its toString text,
     * mirroring the parse in toModel.
     */
    fun fromModel(model: Observation.Value): ObservationValueSurrogate {
      return ObservationValueSurrogate(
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
}
