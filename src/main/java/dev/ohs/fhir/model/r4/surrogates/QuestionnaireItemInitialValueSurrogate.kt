/*
 * Converts a questionnaire item's choice-typed initial value between the model and a surrogate
 * that has one field per possible type, named valueBoolean, valueDecimal and so on, as FHIR JSON
 * names choice elements. Primitive variants also get an underscore Element companion. toModel
 * wraps every candidate and passes them all to Value.from, which builds the result. fromModel asks
 * the model for each type through its as accessors and fills the matching fields.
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
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Questionnaire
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
 * Attachment, Coding, Quantity and Reference have no underscore companion because they carry their
 * own id and extensions inside their own serializers. Dates and date-times are kept as strings
 * here and parsed only in toModel. valueTime is decoded straight into a LocalTime by
 * LocalTimeSerializer.
 */
@Serializable
internal data class QuestionnaireItemInitialValueSurrogate(
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = DoubleSerializer::class) var valueDecimal: Double? = null,
  var _valueDecimal: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var valueTime: LocalTime? = null,
  var _valueTime: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueUri: String? = null,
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
   * The twelve arguments are passed by position, so their order must match the parameter list of
   * Value.from. Each primitive is first wrapped with its element, and dates and date-times are
   * parsed from their strings before wrapping. The trailing !! throws NullPointerException
   * whenever from returns null.
   */
  fun toModel(): Questionnaire.Item.Initial.Value =
    Questionnaire.Item.Initial.Value.from(
      dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
      Decimal.of(valueDecimal, _valueDecimal),
      Integer.of(valueInteger, _valueInteger),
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

  companion object {
    fun fromModel(model: Questionnaire.Item.Initial.Value): QuestionnaireItemInitialValueSurrogate =
      QuestionnaireItemInitialValueSurrogate(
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
