/*
 * Converts a QuestionnaireResponse answer value, which is one of several FHIR types, to and from a
 * flat serializable class with one nullable field per possible type. Each primitive type has a
 * value field plus an underscore-prefixed Element field that holds its extra element data. The
 * complex types (Attachment, Coding, Quantity, Reference) are a single field each. fromModel fills
 * the fields from the model's as-accessors, and toModel rebuilds the model from whichever fields
 * are set.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.QuestionnaireResponse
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
 * Dates and date-times are stored as strings and parsed again only in toModel. Times are kept as
 * LocalTime and decimals as Double, each with its own serializer.
 */
@Serializable
internal data class QuestionnaireResponseItemAnswerValueSurrogate(
  var valueBoolean: kotlin.Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  var valueDecimal: kotlin.Double? = null,
  var _valueDecimal: Element? = null,
  var valueInteger: kotlin.Int? = null,
  var _valueInteger: Element? = null,
  var valueDate: kotlin.String? = null,
  var _valueDate: Element? = null,
  var valueDateTime: kotlin.String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(with = LocalTimeSerializer::class)
  var valueTime: LocalTime? = null,
  var _valueTime: Element? = null,
  var valueString: kotlin.String? = null,
  var _valueString: Element? = null,
  var valueUri: kotlin.String? = null,
  var _valueUri: Element? = null,
  @Serializable(with = AttachmentSerializer::class)
  var valueAttachment: Attachment? = null,
  @Serializable(with = CodingSerializer::class)
  var valueCoding: Coding? = null,
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  @Serializable(with = ReferenceSerializer::class)
  var valueReference: Reference? = null,
) {
  /**
   * Each value and Element pair is wrapped by the matching type's of function, and all twelve
   * candidates go to Value.from in a fixed order. The trailing !! turns a null result from from
   * into a NullPointerException.
   */
  fun toModel(): QuestionnaireResponse.Item.Answer.Value =
    QuestionnaireResponse.Item.Answer.Value.from(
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
      valueReference,
    )!!

  companion object {
    /**
     * Any accessor that returns null leaves both its fields null. A decimal passes through its
     * string form, so a decimal printed as "1.50" is stored as the Double 1.5. Dates and
     * date-times are stored with toString, which toModel reverses with fromString.
     */
    fun fromModel(model: QuestionnaireResponse.Item.Answer.Value):
      QuestionnaireResponseItemAnswerValueSurrogate = QuestionnaireResponseItemAnswerValueSurrogate(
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
