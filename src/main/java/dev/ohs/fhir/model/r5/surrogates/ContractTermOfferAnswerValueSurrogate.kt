/*
 * Converts a Contract term offer answer value between the model's choice type and a flat
 * serializable form that has one field per allowed value type. Primitive types get a pair of
 * fields: the bare value and an underscore-prefixed Element holding that primitive's extra element
 * data. Complex types such as Attachment, Coding, Quantity and Reference get a single field.
 * toModel gathers every pair and field and hands them to the model's factory. fromModel fills only
 * the fields that match the type the model holds.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Dates and date-times are kept as plain strings. They are parsed only in toModel and turned back
 * into strings in fromModel.
 */
@Serializable
public data class ContractTermOfferAnswerValueSurrogate(
    public var valueBoolean: Boolean? = null,
    public var _valueBoolean: Element? = null,
    @Serializable(with = DoubleSerializer::class)
    public var valueDecimal: kotlin.Double? = null,
    public var _valueDecimal: Element? = null,
    public var valueInteger: kotlin.Int? = null,
    public var _valueInteger: Element? = null,
    public var valueDate: kotlin.String? = null,
    public var _valueDate: Element? = null,
    public var valueDateTime: kotlin.String? = null,
    public var _valueDateTime: Element? = null,
    @Serializable(with = LocalTimeSerializer::class)
    public var valueTime: LocalTime? = null,
    public var _valueTime: Element? = null,
    public var valueString: kotlin.String? = null,
    public var _valueString: Element? = null,
    public var valueUri: kotlin.String? = null,
    public var _valueUri: Element? = null,
    @Serializable(with = AttachmentSerializer::class)
    public var valueAttachment: Attachment? = null,
    @Serializable(with = CodingSerializer::class)
    public var valueCoding: Coding? = null,
    @Serializable(with = QuantitySerializer::class)
    public var valueQuantity: Quantity? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var valueReference: Reference? = null
) {
  /**
   * Each primitive is rebuilt from its value and its Element together, and the dates are parsed
   * from their strings first. All results go to Value.from in a fixed order, and from chooses the
   * type.
   */
  public fun toModel(): Contract.Term.Offer.Answer.Value = with(this) {
    // from returns a nullable result. If it yields null, the `!!` throws NullPointerException
    // instead of returning a missing value.
    Contract.Term.Offer.Answer.Value.from(
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      Decimal.of(valueDecimal, _valueDecimal),
      dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger),
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      Time.of(valueTime, _valueTime),
      dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      Uri.of(valueUri, _valueUri),
      valueAttachment,
      valueCoding,
      valueQuantity,
      valueReference
    )!!
  }

  public companion object {
    /**
     * Each as* accessor yields null unless the model holds that type, so the field pairs for every
     * other type stay null.
     */
    public fun fromModel(model: Contract.Term.Offer.Answer.Value): ContractTermOfferAnswerValueSurrogate = with(model) {
      // A decimal passes through its string form before it becomes a Double. For example, a value
      // printed as "2.5" is stored as 2.5.
      ContractTermOfferAnswerValueSurrogate(
        valueBoolean = asBoolean()?.value?.value,
        _valueBoolean = asBoolean()?.value?.toElement(),
        valueDecimal = asDecimal()?.value?.value?.toString()?.toDouble(),
        _valueDecimal = asDecimal()?.value?.toElement(),
        valueInteger = asInteger()?.value?.value,
        _valueInteger = asInteger()?.value?.toElement(),
        valueDate = asDate()?.value?.value?.toString(),
        _valueDate = asDate()?.value?.toElement(),
        valueDateTime = asDateTime()?.value?.value?.toString(),
        _valueDateTime = asDateTime()?.value?.toElement(),
        valueTime = asTime()?.value?.value,
        _valueTime = asTime()?.value?.toElement(),
        valueString = asString()?.value?.value,
        _valueString = asString()?.value?.toElement(),
        valueUri = asUri()?.value?.value,
        _valueUri = asUri()?.value?.toElement(),
        valueAttachment = asAttachment()?.value,
        valueCoding = asCoding()?.value,
        valueQuantity = asQuantity()?.value,
        valueReference = asReference()?.value
      )
    }
  }
}
