/*
 * Converts a questionnaire enable-when answer between the model's choice type and a flat
 * serializable shape. Each answer variant gets its own nullable field. Primitive variants also get
 * an underscore-prefixed Element field beside the value. toModel rebuilds the choice from these
 * fields, and fromModel fills only the pair for the variant the model holds.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Coding, Quantity and Reference have no companion Element field and pass through unchanged. Date
 * and dateTime are held as strings. Decimal and time use custom serializers.
 */
@Serializable
internal data class QuestionnaireItemEnableWhenAnswerSurrogate(
  public var answerBoolean: Boolean? = null,
  public var _answerBoolean: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  public var answerDecimal: Double? = null,
  public var _answerDecimal: Element? = null,
  public var answerInteger: Int? = null,
  public var _answerInteger: Element? = null,
  public var answerDate: String? = null,
  public var _answerDate: Element? = null,
  public var answerDateTime: String? = null,
  public var _answerDateTime: Element? = null,
  @Serializable(with = LocalTimeSerializer::class)
  public var answerTime: LocalTime? = null,
  public var _answerTime: Element? = null,
  public var answerString: String? = null,
  public var _answerString: Element? = null,
  @Serializable(with = CodingSerializer::class)
  public var answerCoding: Coding? = null,
  @Serializable(with = QuantitySerializer::class)
  public var answerQuantity: Quantity? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var answerReference: Reference? = null,
) {
  /**
   * Wraps each value and its Element into the matching model type and hands all ten to from, which
   * picks the variant. Date and dateTime strings are parsed here with fromString. The trailing !!
   * turns a null result from from into a NullPointerException.
   */
  public fun toModel(): Questionnaire.Item.EnableWhen.Answer =
    Questionnaire.Item.EnableWhen.Answer.from(
      dev.ohs.fhir.model.r5.Boolean.of(answerBoolean, _answerBoolean),
      Decimal.of(answerDecimal, _answerDecimal),
      dev.ohs.fhir.model.r5.Integer.of(answerInteger, _answerInteger),
      Date.of(FhirDate.fromString(answerDate), _answerDate),
      DateTime.of(FhirDateTime.fromString(answerDateTime), _answerDateTime),
      Time.of(answerTime, _answerTime),
      dev.ohs.fhir.model.r5.String.of(answerString, _answerString),
      answerCoding,
      answerQuantity,
      answerReference,
    )!!

  /**
   * Holds the model-to-surrogate direction so callers need no instance.
   */
  public companion object {
    public fun fromModel(model: Questionnaire.Item.EnableWhen.Answer): QuestionnaireItemEnableWhenAnswerSurrogate =
      QuestionnaireItemEnableWhenAnswerSurrogate(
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
