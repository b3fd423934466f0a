/*
 * Converts a questionnaire item's enableWhen condition between its model class and a flat
 * serializable form. In the flat form, each primitive is stored as a raw value plus an
 * underscore-prefixed Element, and the answer choice is handled by its own serializer. fromModel
 * flattens a model, and toModel rebuilds one by pairing each value with its Element again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemEnableWhenAnswerSerializer
import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireItemEnableWhenSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var question: String? = null,
  var _question: dev.ohs.fhir.model.r4.Element? = null,
  var operator: String? = null,
  var _operator: dev.ohs.fhir.model.r4.Element? = null,
  @Serializable(with = QuestionnaireItemEnableWhenAnswerSerializer::class)
  var answer: Questionnaire.Item.EnableWhen.Answer
) {
  /**
   * Rebuilds the model. Null extension lists become empty lists. A null operator string throws at
   * operator!! before fromCode runs, and a null result from String.of for question also throws.
   */
  fun toModel(): Questionnaire.Item.EnableWhen {
    return Questionnaire.Item.EnableWhen(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      question = dev.ohs.fhir.model.r4.String.of(
        value = question,
        element = _question
      )!!,
      operator = Enumeration.of(
        value = Questionnaire.QuestionnaireItemOperator.fromCode(operator!!),
        element = _operator
      ),
      answer = answer
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, so toModel's orEmpty turns them back into empty
     * lists. The operator is kept as its code string, which is null when the enumeration holds no
     * value.
     */
    fun fromModel(model: Questionnaire.Item.EnableWhen): QuestionnaireItemEnableWhenSurrogate {
      return QuestionnaireItemEnableWhenSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        question = model.question.value,
        _question = model.question.toElement(),
        operator = model.operator.value?.code,
        _operator = model.operator.toElement(),
        answer = model.answer
      )
    }
  }
}
