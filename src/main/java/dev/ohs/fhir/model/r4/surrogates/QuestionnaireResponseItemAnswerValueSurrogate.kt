/*
 * Converts a questionnaire-response answer value between its flat serializable form and the
 * model's QuestionnaireResponse.Item.Answer.Value. Each possible value kind has its own nullable
 * field. Primitive kinds also carry an underscore-prefixed Element field, which holds that
 * primitive's extra element data apart from the raw value. On decoding, the fields are filled
 * first and toModel then builds the model value. On encoding, fromModel fills the fields from a
 * model value and the serializer writes them out.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.QuestionnaireResponse
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key absent from the input stays null. Date and dateTime stay
 * plain strings here and are parsed only in toModel. Decimal and time go through their custom
 * serializers.
 */
@Serializable
public data class QuestionnaireResponseItemAnswerValueSurrogate(
  /**
   * **Primitive value for boolean**
   */
  public var valueBoolean: kotlin.Boolean? = null,
  public var _valueBoolean: Element? = null,

  /**
   * **Primitive value for decimal**
   */
  @Serializable(with = DoubleSerializer::class)
  public var valueDecimal: kotlin.Double? = null,
  public var _valueDecimal: Element? = null,

  /**
   * **Primitive value for integer**
   */
  public var valueInteger: kotlin.Int? = null,
  public var _valueInteger: Element? = null,

  /**
   * **Primitive value for date**
   */
  public var valueDate: kotlin.String? = null,
  public var _valueDate: Element? = null,

  /**
   * **Primitive value for dateTime**
   */
  public var valueDateTime: kotlin.String? = null,
  public var _valueDateTime: Element? = null,

  /**
   * **Primitive value for time**
   */
  @Serializable(with = LocalTimeSerializer::class)
  public var valueTime: LocalTime? = null,
  public var _valueTime: Element? = null,

  /**
   * **Primitive value for string**
   */
  public var valueString: kotlin.String? = null,
  public var _valueString: Element? = null,

  /**
   * **Primitive value for uri**
   */
  public var valueUri: kotlin.String? = null,
  public var _valueUri: Element? = null,

  @Serializable(with = AttachmentSerializer::class)
  public var valueAttachment: Attachment? = null,

  @Serializable(with = CodingSerializer::class)
  public var valueCoding: Coding? = null,

  @Serializable(with = QuantitySerializer::class)
  public var valueQuantity: Quantity? = null,

  @Serializable(with = ReferenceSerializer::class)
  public var valueReference: Reference? = null,
) {
  /**
   * Each primitive is rebuilt from its value and Element pair, and all twelve candidates are
   * passed to Value.from in a fixed order. The trailing !! means callers get either a non-null
   * Value or a NullPointerException when from returns null.
   */
  public fun toModel(): QuestionnaireResponse.Item.Answer.Value = QuestionnaireResponse.Item.Answer.Value.from(
    dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
    Decimal.of(valueDecimal, _valueDecimal),
    dev.ohs.fhir.model.r4.Integer.of(valueInteger, _valueInteger),
    Date.of(FhirDate.fromString(valueDate), _valueDate),
    DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
    Time.of(valueTime, _valueTime),
    dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
    Uri.of(valueUri, _valueUri),
    valueAttachment,
    valueCoding,
    valueQuantity,
    valueReference,
  )!!

  /**
   * Holds the model-to-surrogate direction, so it can be called without an existing instance.
   */
  public companion object {
    public fun fromModel(model: QuestionnaireResponse.Item.Answer.Value): QuestionnaireResponseItemAnswerValueSurrogate = QuestionnaireResponseItemAnswerValueSurrogate(
      valueBoolean = model.asBoolean()?.value?.value,
      _valueBoolean = model.asBoolean()?.value?.toElement(),
      valueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
      _valueDecimal = model.asDecimal()?.value?.toElement(),
      valueInteger = model.asInteger()?.value?.value,
      _valueInteger = model.asInteger()?.value?.toElement(),
      valueDate = model.asDate()?.value?.value?.toString(),
      _valueDate = model.asDate()?.value?.toElement(),
      valueDateTime = model.asDateTime()?.value?.value?.toString(),
      _valueDateTime = model.asDateTime()?.value?.toElement(),
      valueTime = model.asTime()?.value?.value,
      _valueTime = model.asTime()?.value?.toElement(),
      valueString = model.asString()?.value?.value,
      _valueString = model.asString()?.value?.toElement(),
      valueUri = model.asUri()?.value?.value,
      _valueUri = model.asUri()?.value?.toElement(),
      valueAttachment = model.asAttachment()?.value,
      valueCoding = model.asCoding()?.value,
      valueQuantity = model.asQuantity()?.value,
      valueReference = model.asReference()?.value,
    )
  }
}
