/*
 * Flattens the ValueSet.Expansion.Parameter.Value choice into one value/element pair for each
 * allowed type: string, boolean, integer, decimal, uri, code and dateTime. toModel wraps every
 * pair with its primitive's of function and passes all seven to Value.from, whose result must be
 * non-null. fromModel reads each alternative through its as-accessor and fills the matching pair,
 * leaving the pairs of absent alternatives null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.ValueSet
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ValueSetExpansionParameterValueSurrogate(
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  @Serializable(with = DoubleSerializer::class) var valueDecimal: Double? = null,
  var _valueDecimal: Element? = null,
  var valueUri: String? = null,
  var _valueUri: Element? = null,
  var valueCode: String? = null,
  var _valueCode: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
) {
  fun toModel(): ValueSet.Expansion.Parameter.Value = ValueSet.Expansion.Parameter.Value.from(
    dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
    dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
    Integer.of(valueInteger, _valueInteger),
    Decimal.of(valueDecimal, _valueDecimal),
    Uri.of(valueUri, _valueUri),
    Code.of(valueCode, _valueCode),
    DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
  )!!

  companion object {
    fun fromModel(model: ValueSet.Expansion.Parameter.Value): ValueSetExpansionParameterValueSurrogate = ValueSetExpansionParameterValueSurrogate(
      valueString = model.asString()?.value?.value,
      _valueString = model.asString()?.value?.toElement(),
      valueBoolean = model.asBoolean()?.value?.value,
      _valueBoolean = model.asBoolean()?.value?.toElement(),
      valueInteger = model.asInteger()?.value?.value,
      _valueInteger = model.asInteger()?.value?.toElement(),
      valueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
      _valueDecimal = model.asDecimal()?.value?.toElement(),
      valueUri = model.asUri()?.value?.value,
      _valueUri = model.asUri()?.value?.toElement(),
      valueCode = model.asCode()?.value?.value,
      _valueCode = model.asCode()?.value?.toElement(),
      valueDateTime = model.asDateTime()?.value?.value?.toString(),
      _valueDateTime = model.asDateTime()?.value?.toElement(),
    )
  }
}
