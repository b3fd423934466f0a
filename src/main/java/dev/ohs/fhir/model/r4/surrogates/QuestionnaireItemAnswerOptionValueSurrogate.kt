/*
 * Converts a questionnaire answer option's value between the model's choice type and a flat
 * serializable form with one field per choice type. For integer, date, time and string values, a
 * second underscore-prefixed field carries the value's Element data. toModel rebuilds the choice
 * from all fields; fromModel fills only the fields for the type the model holds.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * valueDate stays a plain String here and is parsed only in toModel, while valueTime is decoded
 * directly by LocalTimeSerializer.
 */
@Serializable
data class QuestionnaireItemAnswerOptionValueSurrogate(
    var valueInteger: Int? = null,
    var _valueInteger: Element? = null,
    var valueDate: String? = null,
    var _valueDate: Element? = null,
    @Serializable(with = LocalTimeSerializer::class)
    var valueTime: LocalTime? = null,
    var _valueTime: Element? = null,
    var valueString: String? = null,
    var _valueString: Element? = null,
    @Serializable(with = CodingSerializer::class)
    var valueCoding: Coding? = null,
    @Serializable(with = ReferenceSerializer::class)
    var valueReference: Reference? = null,
) {
    /**
     * Every field is passed to Value.from, and the non-null assertion throws NullPointerException
     * whenever from returns null.
     */
    fun toModel(): Questionnaire.Item.AnswerOption.Value = Questionnaire.Item.AnswerOption.Value.from(
        dev.ohs.fhir.model.r4.Integer.of(valueInteger, _valueInteger),
        Date.of(FhirDate.fromString(valueDate), _valueDate),
        Time.of(valueTime, _valueTime),
        dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
        valueCoding,
        valueReference,
    )!!

    companion object {
        /**
         * Each as-call whose result is null leaves its field pair null; dates are written with
         * toString so that FhirDate.fromString can parse them back in toModel.
         */
        fun fromModel(model: Questionnaire.Item.AnswerOption.Value) = model.run {
            QuestionnaireItemAnswerOptionValueSurrogate(
                valueInteger = asInteger()?.run { value?.value },
                _valueInteger = asInteger()?.run { value?.toElement() },
                valueDate = asDate()?.run { value?.value?.toString() },
                _valueDate = asDate()?.run { value?.toElement() },
                valueTime = asTime()?.run { value?.value },
                _valueTime = asTime()?.run { value?.toElement() },
                valueString = asString()?.run { value?.value },
                _valueString = asString()?.run { value?.toElement() },
                valueCoding = asCoding()?.run { value },
                valueReference = asReference()?.run { value },
            )
        }
    }
}
