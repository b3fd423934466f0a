/*
 * Converts an audit event entity detail value to and from a flat serializable form that has one
 * nullable field per value kind. fromModel reads the model through its asX accessors and fills the
 * matching fields. Primitive kinds are split into a plain value and an underscore-prefixed
 * Element. toModel joins each such pair again with that type's of factory and passes every field
 * to Value.from. Date-time values are carried as strings and parsed with FhirDateTime.fromString
 * on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a serialized form needs only the fields it carries. Complex
 * kinds such as Quantity, Range and Period use their own serializers and have no Element partner.
 */
@Serializable
public data class AuditEventEntityDetailValueSurrogate(
  @Serializable(with = QuantitySerializer::class)
  public var valueQuantity: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var valueCodeableConcept: CodeableConcept? = null,
  public var valueString: String? = null,
  public var _valueString: Element? = null,
  public var valueBoolean: Boolean? = null,
  public var _valueBoolean: Element? = null,
  public var valueInteger: Int? = null,
  public var _valueInteger: Element? = null,
  @Serializable(with = RangeSerializer::class)
  public var valueRange: Range? = null,
  @Serializable(with = RatioSerializer::class)
  public var valueRatio: Ratio? = null,
  @Serializable(with = LocalTimeSerializer::class)
  public var valueTime: LocalTime? = null,
  public var _valueTime: Element? = null,
  public var valueDateTime: String? = null,
  public var _valueDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var valuePeriod: Period? = null,
  public var valueBase64Binary: String? = null,
  public var _valueBase64Binary: Element? = null,
) {
  /**
   * Value.from chooses the result from all the fields passed to it. If it returns null, the
   * trailing !! throws a NullPointerException, so callers get a Value or an exception, never null.
   */
  public fun toModel(): AuditEvent.Entity.Detail.Value =
    AuditEvent.Entity.Detail.Value.from(
      valueQuantity = valueQuantity,
      valueCodeableConcept = valueCodeableConcept,
      valueString = dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      valueBoolean = dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      valueInteger = dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger),
      valueRange = valueRange,
      valueRatio = valueRatio,
      valueTime = Time.of(valueTime, _valueTime),
      valueDateTime = DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      valuePeriod = valuePeriod,
      valueBase64Binary = Base64Binary.of(valueBase64Binary, _valueBase64Binary),
    )!!

  public companion object {
    /**
     * Where an asX() call returns null, the safe-call chain leaves both fields of that kind null.
     * For primitive kinds, value.value gives the raw value and toElement() gives the Element part.
     * Date-time is written with toString so that toModel can parse it back.
     */
    public fun fromModel(model: AuditEvent.Entity.Detail.Value): AuditEventEntityDetailValueSurrogate =
      AuditEventEntityDetailValueSurrogate(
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
        valueTime = model.asTime()?.value?.value,
        _valueTime = model.asTime()?.value?.toElement(),
        valueDateTime = model.asDateTime()?.value?.value?.toString(),
        _valueDateTime = model.asDateTime()?.value?.toElement(),
        valuePeriod = model.asPeriod()?.value,
        valueBase64Binary = model.asBase64Binary()?.value?.value,
        _valueBase64Binary = model.asBase64Binary()?.value?.toElement(),
      )
  }
}
