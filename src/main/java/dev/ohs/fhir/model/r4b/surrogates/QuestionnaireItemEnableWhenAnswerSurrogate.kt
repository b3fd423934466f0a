/*
 * Flattens the enableWhen answer choice into one field per alternative: boolean, decimal, integer,
 * date, dateTime, time, string, Coding, Quantity and Reference. Primitives carry a raw value and
 * an underscore Element. Dates and dateTimes travel as strings and are parsed on the way in, while
 * decimals and times use custom serializers. Coding, Quantity and Reference are copied as model
 * objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable

/**
 * answerDecimal is a Double written through DoubleSerializer, and answerTime a LocalTime written
 * through LocalTimeSerializer. The plain String and Boolean types here are Kotlin's, which is why
 * the model's same-named types are spelled out with their package below.
 */
@Serializable
data class QuestionnaireItemEnableWhenAnswerSurrogate(
  var answerBoolean: Boolean? = null,
  var _answerBoolean: Element? = null,
  @Serializable(with = DoubleSerializer::class) var answerDecimal: Double? = null,
  var _answerDecimal: Element? = null,
  var answerInteger: Int? = null,
  var _answerInteger: Element? = null,
  var answerDate: String? = null,
  var _answerDate: Element? = null,
  var answerDateTime: String? = null,
  var _answerDateTime: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var answerTime: kotlinx.datetime.LocalTime? = null,
  var _answerTime: Element? = null,
  var answerString: String? = null,
  var _answerString: Element? = null,
  var answerCoding: Coding? = null,
  var answerQuantity: Quantity? = null,
  var answerReference: Reference? = null,
) {
  /**
   * Wraps every primitive with its Element, parsing the date and dateTime strings first, then lets
   * Answer.from pick the alternative; the !! throws NullPointerException if from returns null.
   */
  fun toModel(): Questionnaire.Item.EnableWhen.Answer = Questionnaire.Item.EnableWhen.Answer.from(
    dev.ohs.fhir.model.r4b.Boolean.of(answerBoolean, _answerBoolean),
    Decimal.of(answerDecimal, _answerDecimal),
    Integer.of(answerInteger, _answerInteger),
    Date.of(FhirDate.fromString(answerDate), _answerDate),
    DateTime.of(FhirDateTime.fromString(answerDateTime), _answerDateTime),
    Time.of(answerTime, _answerTime),
    dev.ohs.fhir.model.r4b.String.of(answerString, _answerString),
    answerCoding,
    answerQuantity,
    answerReference,
  )!!

  companion object {
    fun fromModel(model: Questionnaire.Item.EnableWhen.Answer): QuestionnaireItemEnableWhenAnswerSurrogate = QuestionnaireItemEnableWhenAnswerSurrogate(
      answerBoolean = model.asBoolean()?.value?.value,
      _answerBoolean = model.asBoolean()?.value?.toElement(),
      answerDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
      _answerDecimal = model.asDecimal()?.value?.toElement(),
      answerInteger = model.asInteger()?.value?.value,
      _answerInteger = model.asInteger()?.value?.toElement(),
      answerDate = model.asDate()?.value?.value?.toString(),
      _answerDate = model.asDate()?.value?.toElement(),
      answerDateTime = model.asDateTime()?.value?.value?.toString(),
      _answerDateTime = model.asDateTime()?.value?.toElement(),
      answerTime = model.asTime()?.value?.value,
      _answerTime = model.asTime()?.value?.toElement(),
      answerString = model.asString()?.value?.value,
      _answerString = model.asString()?.value?.toElement(),
      answerCoding = model.asCoding()?.value,
      answerQuantity = model.asQuantity()?.value,
      answerReference = model.asReference()?.value,
    )
  }
}
