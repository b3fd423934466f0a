/*
 * Converts a contract term offer answer value, which holds one of several FHIR types, to and from
 * a flat form that kotlinx.serialization can write as JSON properties. Each possible type gets its
 * own nullable property. Primitive types also get an underscore-prefixed Element that carries
 * their id and extensions. fromModel fills the pairs from the model's typed accessors, and toModel
 * rebuilds the wrappers and hands every candidate to Value.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Quantity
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
 * Only the primitive choices have an underscore companion; attachment, coding, quantity and
 * reference keep their metadata inside their own objects and use their own serializers.
 */
@Serializable
internal data class ContractTermOfferAnswerValueSurrogate(
  // Choice of Data Types : (start)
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
  // Choice of Data Types : (end)
) {
  /**
   * The companion gives the model-to-surrogate direction, so callers need no existing instance.
   */
  companion object {
    /**
     * Each asX accessor is called twice, once for the value and once for its Element, and a null
     * result leaves both fields of that pair null.
     */
    fun fromModel(model: Contract.Term.Offer.Answer.Value): ContractTermOfferAnswerValueSurrogate {
      // The decimal becomes a Double through its string form. Date and dateTime are stored as
      // their toString text, which toModel later parses with fromString.
      return dev.ohs.fhir.model.r4b.surrogates.ContractTermOfferAnswerValueSurrogate(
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

  /**
   * Rebuilds the model from whichever fields were filled in, whether by fromModel or by
   * deserialization.
   */
  fun toModel(): Contract.Term.Offer.Answer.Value {
    // All twelve candidates are passed in a fixed order. The !! turns a null result from
    // Value.from into a NullPointerException instead of returning null.
    return Contract.Term.Offer.Answer.Value.from(
      dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
      Decimal.of(valueDecimal, _valueDecimal),
      dev.ohs.fhir.model.r4b.Integer.of(valueInteger, _valueInteger),
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      Time.of(valueTime, _valueTime),
      dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
      Uri.of(valueUri, _valueUri),
      valueAttachment,
      valueCoding,
      valueQuantity,
      valueReference,
    )!!
  }
}
