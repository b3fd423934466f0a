/*
 * Converts an enableWhen condition to and from a flat form: question as a string with its Element,
 * operator as its code string with its Element, and the answer choice held as a model object.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Questionnaire
import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireItemEnableWhenSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var question: String? = null,
  var _question: Element? = null,
  var operator: String? = null,
  var _operator: Element? = null,
  var answer: Questionnaire.Item.EnableWhen.Answer? = null,
) {
  /**
   * question, operator and answer are required; each !! throws NullPointerException when its input
   * is null, or, for question, when String.of returns null. The operator code is turned back into
   * an enum through QuestionnaireItemOperator.fromCode before it is wrapped.
   */
  fun toModel(): Questionnaire.Item.EnableWhen = Questionnaire.Item.EnableWhen(
    id = this@QuestionnaireItemEnableWhenSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    question = dev.ohs.fhir.model.r4b.String.of(question, _question)!!,
    operator = Enumeration.of(Questionnaire.QuestionnaireItemOperator.fromCode(operator!!), _operator),
    answer = answer!!,
  )

  companion object {
    fun fromModel(model: Questionnaire.Item.EnableWhen): QuestionnaireItemEnableWhenSurrogate = QuestionnaireItemEnableWhenSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      question = model.question.value,
      _question = model.question.toElement(),
      operator = model.operator.value?.code,
      _operator = model.operator.toElement(),
      answer = model.answer,
    )
  }
}
