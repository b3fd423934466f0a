/*
 * Converts a questionnaire enable-when answer, which holds one of several value types, to and from
 * a flat serializable record. For each primitive variant, the record holds a plain value field and
 * an underscore-prefixed Element field. Coding, Quantity and Reference are stored whole. fromModel
 * fills the record from the model, and toModel rebuilds the model from the same fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing JSON key leaves its field null. Decimal, time,
 * Coding, Quantity and Reference values go through the named custom serializers. Dates and
 * date-times are kept as raw strings and only parsed in toModel.
 */
@Serializable
internal data class QuestionnaireItemEnableWhenAnswerSurrogate(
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
  @Serializable(with = LocalTimeSerializer::class) var answerTime: LocalTime? = null,
  var _answerTime: Element? = null,
  var answerString: String? = null,
  var _answerString: Element? = null,
  @Serializable(with = CodingSerializer::class) var answerCoding: Coding? = null,
  @Serializable(with = QuantitySerializer::class) var answerQuantity: Quantity? = null,
  @Serializable(with = ReferenceSerializer::class) var answerReference: Reference? = null,
) {
  companion object {
    /**
     * Each as* accessor is called twice: once for the raw value and once for its toElement()
     * result. For example, if asInteger() yields an integer wrapping 5, answerInteger becomes 5
     * and _answerInteger gets that wrapper's element. A field stays null whenever its accessor
     * returns null.
     */
    fun fromModel(
      model: Questionnaire.Item.EnableWhen.Answer,
    ): QuestionnaireItemEnableWhenAnswerSurrogate =
      with(model) {
        QuestionnaireItemEnableWhenAnswerSurrogate(
          answerBoolean = asBoolean()?.value?.value,
          _answerBoolean = asBoolean()?.value?.toElement(),
          answerDecimal = asDecimal()?.value?.value?.toString()?.toDouble(),
          _answerDecimal = asDecimal()?.value?.toElement(),
          answerInteger = asInteger()?.value?.value,
          _answerInteger = asInteger()?.value?.toElement(),
          answerDate = asDate()?.value?.value?.toString(),
          _answerDate = asDate()?.value?.toElement(),
          answerDateTime = asDateTime()?.value?.value?.toString(),
          _answerDateTime = asDateTime()?.value?.toElement(),
          answerTime = asTime()?.value?.value,
          _answerTime = asTime()?.value?.toElement(),
          answerString = asString()?.value?.value,
          _answerString = asString()?.value?.toElement(),
          answerCoding = asCoding()?.value,
          answerQuantity = asQuantity()?.value,
          answerReference = asReference()?.value,
        )
      }
  }

  /**
   * Strings and raw values are wrapped back through each type's of(value, element) factory, and
   * FhirDate and FhirDateTime parse the stored strings. The !! throws a NullPointerException if
   * Answer.from returns null.
   */
  fun toModel(): Questionnaire.Item.EnableWhen.Answer = Questionnaire.Item.EnableWhen.Answer.from(
    answerBoolean = dev.ohs.fhir.model.r4.Boolean.of(answerBoolean, _answerBoolean),
    answerDecimal = Decimal.of(answerDecimal, _answerDecimal),
    answerInteger = dev.ohs.fhir.model.r4.Integer.of(answerInteger, _answerInteger),
    answerDate = Date.of(FhirDate.fromString(answerDate), _answerDate),
    answerDateTime = DateTime.of(FhirDateTime.fromString(answerDateTime), _answerDateTime),
    answerTime = Time.of(answerTime, _answerTime),
    answerString = dev.ohs.fhir.model.r4.String.of(answerString, _answerString),
    answerCoding = answerCoding,
    answerQuantity = answerQuantity,
    answerReference = answerReference,
  )!!
}
