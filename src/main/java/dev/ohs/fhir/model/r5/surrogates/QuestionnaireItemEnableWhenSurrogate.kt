/*
 * Converts a Questionnaire item's enableWhen condition between its model class and a flat
 * serializable form. In the flat form, question and operator are each split into a raw value field
 * and an underscore-prefixed Element field. toModel rebuilds the model after decoding, and
 * fromModel flattens a model before encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Questionnaire.Item.EnableWhen
import dev.ohs.fhir.model.r5.Questionnaire.Item.EnableWhen.Answer
import dev.ohs.fhir.model.r5.Questionnaire.QuestionnaireItemOperator
import dev.ohs.fhir.model.r5.String
import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionnaireItemEnableWhenSurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var question: kotlin.String? = null,
  var _question: Element? = null,
  var operator: kotlin.String? = null,
  var _operator: Element? = null,
  var answer: Answer,
) {
  /**
   * Null extension lists become empty lists. A missing question or operator makes the !! throw a
   * NullPointerException, so both are required in decoded input.
   */
  fun toModel(): EnableWhen {
    return EnableWhen(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      question = String.of(question, _question)!!,
      operator = Enumeration.of(QuestionnaireItemOperator.fromCode(operator!!), _operator),
      answer = answer,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, which reverses orEmpty in toModel. The operator code
     * stays null when the enumeration has no value.
     */
    fun fromModel(model: EnableWhen): QuestionnaireItemEnableWhenSurrogate {
      return QuestionnaireItemEnableWhenSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        question = model.question.value,
        _question = model.question.toElement(),
        operator = model.operator.value?.let { it.code },
        _operator = model.operator.toElement(),
        answer = model.answer,
      )
    }
  }
}
