/*
 * Converts one choice-typed value between its model form and a flat serializable shape that has
 * one nullable field per allowed type. For every type except Coding, the value and its Element
 * form travel as a pair of fields, and the second field of each pair starts with an underscore.
 * fromModel spreads the model's choice into the matching fields. toModel wraps each pair back into
 * its primitive and lets Value.from pick the result.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Decimals cross the wire as Double through DoubleSerializer. Date-times stay plain strings and
 * are parsed only in toModel.
 */
@Serializable
internal data class ValueSetExpansionContainsPropertySubPropertyValueSurrogate(
  var valueCode: String? = null,
  var _valueCode: Element? = null,
  @Serializable(with = CodingSerializer::class) var valueCoding: Coding? = null,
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
  /**
   * The seven candidates are passed by position, so their order must match the parameters of
   * Value.from. If from returns null, the !! throws NullPointerException.
   */
  fun toModel(): ValueSet.Expansion.Contains.Property.SubProperty.Value =
    ValueSet.Expansion.Contains.Property.SubProperty.Value.from(
      Code.of(valueCode, _valueCode),
      valueCoding,
      dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      Integer.of(valueInteger, _valueInteger),
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      Decimal.of(valueDecimal, _valueDecimal),
    )!!

  companion object {
    /**
     * Each asX() is chained with ?., so the fields for types the model does not hold stay null.
     * The decimal goes through its text form into a Double, so digits beyond Double precision are
     * lost.
     */
    fun fromModel(model: ValueSet.Expansion.Contains.Property.SubProperty.Value): ValueSetExpansionContainsPropertySubPropertyValueSurrogate =
      ValueSetExpansionContainsPropertySubPropertyValueSurrogate(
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
}
