/*
 * Converts a CodeSystem concept property value, which holds one of code, Coding, string, integer,
 * boolean, dateTime or decimal, to and from a flat serializable form with one field per choice.
 * fromModel fills the fields and toModel rebuilds the value from them. Each primitive choice maps
 * to a pair of fields: the plain value and an underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeSystem
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an instance written from one choice leaves all other fields
 * null.
 */
@Serializable
internal data class CodeSystemConceptPropertyValueSurrogate(
  var valueCode: String? = null,
  var _valueCode: Element? = null,
  var valueCoding: @Serializable(with = CodingSerializer::class) Coding? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  var valueDecimal: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _valueDecimal: Element? = null,
) {
  companion object {
    /**
     * Each asX() call that yields null leaves both fields of that pair null. The dateTime is
     * stored as its string form. The decimal goes through its string form into a Double, so digits
     * beyond Double precision are lost.
     */
    fun fromModel(model: CodeSystem.Concept.Property.Value) =
      CodeSystemConceptPropertyValueSurrogate(
        valueCode = model.asCode()?.value?.value,
        _valueCode = model.asCode()?.value?.toElement(),
        valueCoding = model.asCoding()?.value,
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueInteger = model.asInteger()?.value?.value,
        _valueInteger = model.asInteger()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueDateTime = model.asDateTime()?.value?.value?.toString(),
        _valueDateTime = model.asDateTime()?.value?.toElement(),
        valueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
        _valueDecimal = model.asDecimal()?.value?.toElement(),
      )
  }

  /**
   * Wraps every candidate with of(value, element) and hands all of them to from. The dateTime
   * string is parsed back with FhirDateTime.fromString. The !! throws if from returns null.
   */
  fun toModel() = CodeSystem.Concept.Property.Value.from(
    Code.of(valueCode, _valueCode),
    valueCoding,
    dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
    dev.ohs.fhir.model.r4b.Integer.of(valueInteger, _valueInteger),
    dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
    DateTime.of(
      FhirDateTime.fromString(valueDateTime),
      _valueDateTime,
    ),
    Decimal.of(valueDecimal, _valueDecimal),
  )!!
}
