/*
 * Bridges the JSON shape of a questionnaire item's initial value and the model's choice type. The
 * surrogate keeps one nullable slot per variant: primitive variants have a raw value plus an
 * `_`-prefixed Element, and complex variants have a single object. toModel rebuilds each primitive
 * wrapper from its pair and passes every candidate to the model's factory. fromModel runs the
 * other way, using the model's as-accessors to fill the slots for whichever variant is present.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Boolean as FhirBoolean
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Integer as FhirInteger
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.String as FhirString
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
 * Surrogate for Questionnaire.item.initial.value that holds each possible value type as a primitive
 * together with its `_`-prefixed element, and converts between that JSON form and the FHIR model.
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
     * Each primitive pair is rebuilt through its type's of(value, element) factory. Date and
     * dateTime slots hold plain strings, so they are parsed with fromString before wrapping. The
     * factory's nullable result is forced with !!, so a null from it surfaces here as a
     * NullPointerException rather than propagating.
     */
    fun toModel(): Questionnaire.Item.Initial.Value {
      return Questionnaire.Item.Initial.Value.from(
        valueBoolean = FhirBoolean.of(valueBoolean, _valueBoolean),
        valueDecimal = Decimal.of(valueDecimal, _valueDecimal),
        valueInteger = FhirInteger.of(valueInteger, _valueInteger),
        valueDate = Date.of(FhirDate.fromString(valueDate), _valueDate),
        valueDateTime = DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
        valueTime = Time.of(valueTime, _valueTime),
        valueString = FhirString.of(valueString, _valueString),
        valueUri = Uri.of(valueUri, _valueUri),
        valueAttachment = valueAttachment,
        valueCoding = valueCoding,
        valueQuantity = valueQuantity,
        valueReference = valueReference
      )!!
    }

    companion object {
      /**
       * For any variant the model does not hold, its as-accessor yields null and the safe-call
       * chain leaves both that value slot and its element slot null. The decimal goes through its
       * string form into a Double, so text like "2.50" becomes 2.5 and trailing zeros are lost.
       * Dates and dateTimes are stored as their toString text, which toModel later parses back.
       */
      fun fromModel(model: Questionnaire.Item.Initial.Value): QuestionnaireItemInitialValueSurrogate {
        // Arguments are positional, so their order must match the constructor's property order
        // exactly. Each primitive contributes a value followed by its element, and the four
        // complex types contribute one object each.
        return QuestionnaireItemInitialValueSurrogate(
          model.asBoolean()?.value?.value,
          model.asBoolean()?.value?.toElement(),
          model.asDecimal()?.value?.value?.toString()?.toDouble(),
          model.asDecimal()?.value?.toElement(),
          model.asInteger()?.value?.value,
          model.asInteger()?.value?.toElement(),
          model.asDate()?.value?.value?.toString(),
          model.asDate()?.value?.toElement(),
          model.asDateTime()?.value?.value?.toString(),
          model.asDateTime()?.value?.toElement(),
          model.asTime()?.value?.value,
          model.asTime()?.value?.toElement(),
          model.asString()?.value?.value,
          model.asString()?.value?.toElement(),
          model.asUri()?.value?.value,
          model.asUri()?.value?.toElement(),
          model.asAttachment()?.value,
          model.asCoding()?.value,
          model.asQuantity()?.value,
          model.asReference()?.value,
        )
      }
    }
  }
