/*
 * Converts a property value in a ValueSet expansion between the model's choice type and a flat,
 * serializable shape in which each possible value type has its own field. Each primitive type gets
 * a raw value field paired with an underscore-prefixed Element field. toModel wraps each pair into
 * its model type and hands all seven to from. fromModel queries the model once per variant and
 * fills only the fields of the non-null results.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.ValueSet
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Coding and Double use custom serializers. The plain String, Int and Boolean fields rely on the
 * default encoding.
 */
@Serializable
public data class ValueSetExpansionContainsPropertyValueSurrogate(
  public var valueCode: String? = null,
  public var _valueCode: Element? = null,
  @Serializable(with = CodingSerializer::class)
  public var valueCoding: Coding? = null,
  public var valueString: String? = null,
  public var _valueString: Element? = null,
  public var valueInteger: Int? = null,
  public var _valueInteger: Element? = null,
  public var valueBoolean: Boolean? = null,
  public var _valueBoolean: Element? = null,
  public var valueDateTime: String? = null,
  public var _valueDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  public var valueDecimal: Double? = null,
  public var _valueDecimal: Element? = null,
) {
  /**
   * The trailing !! turns a null result from from into a NullPointerException, so a surrogate
   * whose fields from cannot resolve fails here instead of yielding null.
   */
  public fun toModel(): ValueSet.Expansion.Contains.Property.Value =
      ValueSet.Expansion.Contains.Property.Value.from(
          Code.of(valueCode, _valueCode),
          valueCoding,
          dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
          dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger),
          dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
          DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
          Decimal.of(valueDecimal, _valueDecimal),
      )!!

  public companion object {
    /**
     * Every as... result is nullable and read only through ?., so a variant that does not apply
     * leaves both its fields null.
     */
    public fun fromModel(
      model: ValueSet.Expansion.Contains.Property.Value,
    ): ValueSetExpansionContainsPropertyValueSurrogate {
      val code = model.asCode()
      val value = model.asCoding()
      val value1 = model.asString()
      val value2 = model.asInteger()
      val value3 = model.asBoolean()
      val value4 = model.asDateTime()
      val value5 = model.asDecimal()
      // The decimal is passed through its string form to a Double, so a value printing as 1.50 is
      // stored as 1.5.
      return ValueSetExpansionContainsPropertyValueSurrogate(
          valueCode = code?.value?.value,
          _valueCode = code?.value?.toElement(),
          valueCoding = value?.value,
          valueString = value1?.value?.value,
          _valueString = value1?.value?.toElement(),
          valueInteger = value2?.value?.value,
          _valueInteger = value2?.value?.toElement(),
          valueBoolean = value3?.value?.value,
          _valueBoolean = value3?.value?.toElement(),
          valueDateTime = value4?.value?.value?.toString(),
          _valueDateTime = value4?.value?.toElement(),
          valueDecimal = value5?.value?.value?.toString()?.toDouble(),
          _valueDecimal = value5?.value?.toElement(),
      )
    }
  }
}
