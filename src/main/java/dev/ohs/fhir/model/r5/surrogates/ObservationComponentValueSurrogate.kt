/*
 * Converts an Observation component's value between the model type and a flat serializable form
 * with one nullable field per allowed value type. Primitive types get a second,
 * underscore-prefixed Element field beside the raw value. fromModel copies the model's value into
 * the matching fields through its as* accessors. toModel hands every field to Value.from,
 * rebuilding primitive wrappers from each raw value and its Element. The dateTime travels as a
 * string, written with toString and read back with FhirDateTime.fromString.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SampledData
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * valueTime uses LocalTimeSerializer, while valueDateTime is kept as plain text and only parsed in
 * toModel.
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
  @Serializable(with = LocalTimeSerializer::class)
  var valueTime: LocalTime? = null,
  var _valueTime: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  var valuePeriod: Period? = null,
  var valueAttachment: Attachment? = null,
  var valueReference: Reference? = null,
) {
  // Primitive values are rebuilt from the raw value together with its companion element.
  fun toModel(): Observation.Component.Value {
    // The non-null assertion throws NullPointerException if Value.from returns null, so callers
    // receive either a Value or an exception.
    return Observation.Component.Value.from(
      valueQuantity = valueQuantity,
      valueCodeableConcept = valueCodeableConcept,
      valueString = dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      valueBoolean = dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueInteger = dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger),
      valueRange = valueRange,
      valueRatio = valueRatio,
      valueSampledData = valueSampledData,
      valueTime = Time.of(valueTime, _valueTime),
      valueDateTime =
        DateTime.of(
          FhirDateTime.fromString(valueDateTime),
          _valueDateTime,
        ),
      valuePeriod = valuePeriod,
      valueAttachment = valueAttachment,
      valueReference = valueReference,
    )!!
  }

  companion object {
    /**
     * Any field whose as* accessor gives null stays null. Each primitive is read twice:
     * .value.value supplies the raw value and toElement() supplies its companion Element.
     */
    fun fromModel(model: Observation.Component.Value): ObservationComponentValueSurrogate {
      // The dateTime is stored through toString so that toModel can parse it again with
      // FhirDateTime.fromString.
      return ObservationComponentValueSurrogate(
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
}
