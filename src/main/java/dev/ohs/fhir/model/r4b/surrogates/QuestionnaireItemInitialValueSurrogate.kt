/*
 * Converts a questionnaire item's initial value, a FHIR choice of several types, between the
 * domain model and a flat serializable record. Each primitive choice is held as two fields: the
 * raw value, and an underscore Element field for the metadata FHIR JSON keeps beside a primitive.
 * Attachment, Coding, Quantity and Reference are carried whole and encoded with their own
 * serializers. Use fromModel before encoding, and toModel after decoding to rebuild the model.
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
import dev.ohs.fhir.model.r4b.Questionnaire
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
 * Date and DateTime are stored as plain strings and parsed only in toModel, while Time keeps a
 * LocalTime encoded by LocalTimeSerializer.
 */
@Serializable
internal data class QuestionnaireItemInitialValueSurrogate(
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  var valueDecimal: Double? = null,
  var _valueDecimal: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(with = LocalTimeSerializer::class)
  var valueTime: LocalTime? = null,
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
   * Builds a wrapper for every primitive choice, even when both its value and element are null,
   * and passes all twelve candidates to Value.from in a fixed order, so Value.from decides which
   * one becomes the value. If Value.from returns null for the given combination, the !! throws
   * NullPointerException.
   */
  fun toModel(): Questionnaire.Item.Initial.Value = Questionnaire.Item.Initial.Value.from(
    dev.ohs.fhir.model.r4b.Boolean.of(
      value = valueBoolean,
      element = _valueBoolean,
    ),
    Decimal.of(
      value = valueDecimal,
      element = _valueDecimal,
    ),
    dev.ohs.fhir.model.r4b.Integer.of(
      value = valueInteger,
      element = _valueInteger,
    ),
    Date.of(
      value = FhirDate.fromString(valueDate),
      element = _valueDate,
    ),
    DateTime.of(
      value = FhirDateTime.fromString(valueDateTime),
      element = _valueDateTime,
    ),
    Time.of(
      value = valueTime,
      element = _valueTime,
    ),
    dev.ohs.fhir.model.r4b.String.of(
      value = valueString,
      element = _valueString,
    ),
    Uri.of(
      value = valueUri,
      element = _valueUri,
    ),
    valueAttachment,
    valueCoding,
    valueQuantity,
    valueReference,
  )!!

  companion object {
    /**
     * Each field pair reads its variant through the matching asX accessor, so any variant that
     * does not match leaves both its fields null. The decimal passes through its string form into
     * a Double, so 2.50 becomes 2.5. Date and DateTime are written as their toString text, which
     * toModel parses back with FhirDate.fromString and FhirDateTime.fromString.
     */
    fun fromModel(model: Questionnaire.Item.Initial.Value) = QuestionnaireItemInitialValueSurrogate(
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
