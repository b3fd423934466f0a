/*
 * Converts the choice-typed value of an Observation component between the model and a serializable
 * form; in FHIR JSON this value appears as one of several valueX properties. The surrogate holds
 * one nullable property per alternative, plus Element twins for the primitive alternatives.
 * toModel hands all of them to the model's from factory, and fromModel reads each alternative
 * through its asX accessor.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Observation
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.SampledData
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import dev.ohs.fhir.model.r4.serializers.SampledDataSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Only value alternatives appear here, with no id or extension fields. valueTime is kept as a
 * kotlinx LocalTime encoded by LocalTimeSerializer, while valueDateTime is kept as text and parsed
 * only in toModel.
 */
@Serializable
internal data class ObservationComponentValueSurrogate(
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  @Serializable(with = RangeSerializer::class)
  var valueRange: Range? = null,
  @Serializable(with = RatioSerializer::class)
  var valueRatio: Ratio? = null,
  @Serializable(with = SampledDataSerializer::class)
  var valueSampledData: SampledData? = null,
  @Serializable(with = LocalTimeSerializer::class) var valueTime: LocalTime? = null,
  var _valueTime: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var valuePeriod: Period? = null,
) {
  /**
   * The arguments are positional, so their order must match the parameter order of
   * Observation.Component.Value.from. The result is asserted with !!, so toModel throws
   * NullPointerException whenever from returns null.
   */
  fun toModel(): Observation.Component.Value =
    Observation.Component.Value.from(
      valueQuantity,
      valueCodeableConcept,
      dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
      dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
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
     * Each accessor is read through ?., so any alternative whose asX() gives null leaves both its
     * value and its twin null. For the primitive alternatives, value?.value takes the raw value
     * and value?.toElement() takes the twin. valueDateTime is written with toString so that
     * FhirDateTime.fromString can read it back.
     */
    fun fromModel(model: Observation.Component.Value): ObservationComponentValueSurrogate =
      ObservationComponentValueSurrogate(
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
