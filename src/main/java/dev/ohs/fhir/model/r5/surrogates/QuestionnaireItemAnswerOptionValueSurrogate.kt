/*
 * Converts a questionnaire answer option value to and from a flat form with one property per
 * alternative. The alternatives are integer, date, time, string, Coding and Reference. The
 * primitive alternatives also carry an underscore-prefixed Element property; Coding and Reference
 * do not.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionnaireItemAnswerOptionValueSurrogate(
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueTime: @Serializable(with = LocalTimeSerializer::class) LocalTime? = null,
  var _valueTime: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  @Serializable(with = CodingSerializer::class) var valueCoding: Coding? = null,
  @Serializable(with = ReferenceSerializer::class) var valueReference: Reference? = null,
) {
  /**
   * Every alternative is wrapped, even the absent ones, and Value.from chooses among the six
   * candidates. The !! throws a NullPointerException if Value.from returns null. The date arrives
   * as a string that FhirDate.fromString parses, while the time is already a LocalTime, decoded by
   * LocalTimeSerializer.
   */
  fun toModel(): Questionnaire.Item.AnswerOption.Value =
    Questionnaire.Item.AnswerOption.Value.from(
      Integer.of(valueInteger, _valueInteger),
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      Time.of(valueTime, _valueTime),
      dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
      valueCoding,
      valueReference,
    )!!

  companion object {
    /**
     * A property is filled only when the matching as-accessor returns a value; every other
     * property stays null.
     */
    fun fromModel(model: Questionnaire.Item.AnswerOption.Value): QuestionnaireItemAnswerOptionValueSurrogate =
      QuestionnaireItemAnswerOptionValueSurrogate(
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
