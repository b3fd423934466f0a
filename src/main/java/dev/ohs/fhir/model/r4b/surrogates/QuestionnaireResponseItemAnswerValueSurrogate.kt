/*
 * Converts one answer value of a questionnaire response item between the model's choice type and a
 * flat serializable class. The flat class has one nullable field per allowed value type, and each
 * primitive type also has an underscore-prefixed Element field. fromModel fills the fields from a
 * model through its nullable as* accessors. toModel wraps each primitive field together with its
 * Element partner and hands every candidate to Value.from. Date and dateTime are held as strings,
 * so they pass through FhirDate and FhirDateTime parsing when converted back to the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.QuestionnaireResponse
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * A serializable version of [QuestionnaireResponse.Item.Answer.Value].
 */
@Serializable
internal data class QuestionnaireResponseItemAnswerValueSurrogate(
    var valueBoolean: kotlin.Boolean? = null,
    var _valueBoolean: Element? = null,
    @Serializable(with = DoubleSerializer::class) var valueDecimal: kotlin.Double? = null,
    var _valueDecimal: Element? = null,
    var valueInteger: kotlin.Int? = null,
    var _valueInteger: Element? = null,
    var valueDate: kotlin.String? = null,
    var _valueDate: Element? = null,
    var valueDateTime: kotlin.String? = null,
    var _valueDateTime: Element? = null,
    @Serializable(with = LocalTimeSerializer::class) var valueTime: LocalTime? = null,
    var _valueTime: Element? = null,
    var valueString: kotlin.String? = null,
    var _valueString: Element? = null,
    var valueUri: kotlin.String? = null,
    var _valueUri: Element? = null,
    @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null,
    @Serializable(with = CodingSerializer::class) var valueCoding: Coding? = null,
    @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
    @Serializable(with = ReferenceSerializer::class) var valueReference: Reference? = null,
) {
  /**
   * Each primitive is rebuilt by pairing its raw field with its Element field through the type's
   * of factory, while the four complex fields are passed through unchanged. The date and dateTime
   * strings are parsed before wrapping. Whenever Value.from returns null, the !! throws a
   * NullPointerException, so callers get an exception rather than a null model.
   */
  fun toModel(): QuestionnaireResponse.Item.Answer.Value =
      QuestionnaireResponse.Item.Answer.Value.from(
          dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
          Decimal.of(valueDecimal, _valueDecimal),
          dev.ohs.fhir.model.r4b.Integer.of(valueInteger, _valueInteger),
          Date.of(
              FhirDate.fromString(valueDate),
              _valueDate,
          ),
          DateTime.of(
              FhirDateTime.fromString(valueDateTime),
              _valueDateTime,
          ),
          Time.of(valueTime, _valueTime),
          dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
          Uri.of(valueUri, _valueUri),
          valueAttachment,
          valueCoding,
          valueQuantity,
          valueReference,
      )!!

  /**
   * Holds the model-to-surrogate direction, so callers convert without first building an instance.
   */
  companion object {
    fun fromModel(model: QuestionnaireResponse.Item.Answer.Value) =
        QuestionnaireResponseItemAnswerValueSurrogate(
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
