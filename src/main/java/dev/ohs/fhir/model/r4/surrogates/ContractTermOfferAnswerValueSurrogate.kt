/*
 * Maps a contract term offer answer value, which holds one of several typed alternatives, to and
 * from a flat shape used for JSON. On decoding, serialization fills this surrogate's fields and
 * toModel then rebuilds the model. On encoding, fromModel builds the surrogate and serialization
 * writes it. Each primitive alternative travels as two keys: the plain value and an
 * underscore-prefixed Element carrying its extra metadata. Complex alternatives travel as a single
 * key handled by their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Quantity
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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so absent JSON keys decode without error. Dates
 * and date-times stay as strings here and are parsed only in toModel. Times and decimals go
 * through custom serializers at the JSON boundary.
 */
@Serializable
internal data class ContractTermOfferAnswerValueSurrogate(
  @SerialName(value = "valueBoolean") var valueBoolean: Boolean? = null,
  @SerialName(value = "_valueBoolean") var _valueBoolean: Element? = null,
  @SerialName(value = "valueDecimal")
  @Serializable(with = DoubleSerializer::class)
  var valueDecimal: Double? = null,
  @SerialName(value = "_valueDecimal") var _valueDecimal: Element? = null,
  @SerialName(value = "valueInteger") var valueInteger: Int? = null,
  @SerialName(value = "_valueInteger") var _valueInteger: Element? = null,
  @SerialName(value = "valueDate") var valueDate: String? = null,
  @SerialName(value = "_valueDate") var _valueDate: Element? = null,
  @SerialName(value = "valueDateTime") var valueDateTime: String? = null,
  @SerialName(value = "_valueDateTime") var _valueDateTime: Element? = null,
  @SerialName(value = "valueTime")
  @Serializable(with = LocalTimeSerializer::class)
  var valueTime: LocalTime? = null,
  @SerialName(value = "_valueTime") var _valueTime: Element? = null,
  @SerialName(value = "valueString") var valueString: String? = null,
  @SerialName(value = "_valueString") var _valueString: Element? = null,
  @SerialName(value = "valueUri") var valueUri: String? = null,
  @SerialName(value = "_valueUri") var _valueUri: Element? = null,
  @SerialName(value = "valueAttachment")
  @Serializable(with = AttachmentSerializer::class)
  var valueAttachment: Attachment? = null,
  @SerialName(value = "valueCoding")
  @Serializable(with = CodingSerializer::class)
  var valueCoding: Coding? = null,
  @SerialName(value = "valueQuantity")
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  @SerialName(value = "valueReference")
  @Serializable(with = ReferenceSerializer::class)
  var valueReference: Reference? = null,
) {
  // Pairs each value with its underscore Element through that type's of factory, and parses the
  // date and date-time strings with FhirDate.fromString and FhirDateTime.fromString. It then hands
  // every candidate to Value.from, which picks the alternative. The trailing !! turns a null
  // result from Value.from into a NullPointerException, so conversion throws instead of returning
  // null.
  fun toModel(): Contract.Term.Offer.Answer.Value =
    Contract.Term.Offer.Answer.Value.from(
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

  companion object {

    /**
     * Asks the model for each alternative through its asX accessor. An accessor that returns null
     * leaves both the value and its Element null, so only the keys of the alternatives present get
     * filled. The decimal is converted to Double through its string form; for example, a value
     * whose string is 2.50 becomes 2.5. Dates and date-times are written with toString.
     */
    fun fromModel(model: Contract.Term.Offer.Answer.Value): ContractTermOfferAnswerValueSurrogate =
      ContractTermOfferAnswerValueSurrogate(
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
