/*
 * Flattens the answer-option value choice into one field per alternative (integer, date, time,
 * string, Coding, Reference) and back. Integers and times keep their Kotlin types, while dates
 * travel as strings parsed with FhirDate.fromString. Each primitive pairs with an underscore
 * Element holding its extras.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable

/**
 * valueTime is a kotlinx.datetime.LocalTime, so LocalTimeSerializer is needed to write and read
 * it, unlike the date, which is a plain string.
 */
@Serializable
data class QuestionnaireItemAnswerOptionValueSurrogate(
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var valueTime: kotlinx.datetime.LocalTime? = null,
  var _valueTime: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueCoding: Coding? = null,
  var valueReference: Reference? = null,
) {
  /**
   * Each alternative is wrapped with its Element before Value.from chooses among them; a null
   * result from from makes the !! throw NullPointerException.
   */
  fun toModel(): Questionnaire.Item.AnswerOption.Value = Questionnaire.Item.AnswerOption.Value.from(
    Integer.of(valueInteger, _valueInteger),
    Date.of(FhirDate.fromString(valueDate), _valueDate),
    Time.of(valueTime, _valueTime),
    dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
    valueCoding,
    valueReference,
  )!!

  companion object {
    /**
     * Only fields whose as* accessor returns non-null are filled; the date goes out through its
     * value's toString.
     */
    fun fromModel(model: Questionnaire.Item.AnswerOption.Value): QuestionnaireItemAnswerOptionValueSurrogate = QuestionnaireItemAnswerOptionValueSurrogate(
      valueInteger = model.asInteger()?.value?.value,
      _valueInteger = model.asInteger()?.value?.toElement(),
      valueDate = model.asDate()?.value?.value?.toString(),
      _valueDate = model.asDate()?.value?.toElement(),
      valueTime = model.asTime()?.value?.value,
      _valueTime = model.asTime()?.value?.toElement(),
      valueString = model.asString()?.value?.value,
      _valueString = model.asString()?.value?.toElement(),
      valueCoding = model.asCoding()?.value,
      valueReference = model.asReference()?.value,
    )
  }
}
