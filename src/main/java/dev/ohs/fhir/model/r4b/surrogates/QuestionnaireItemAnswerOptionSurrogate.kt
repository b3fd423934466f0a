/*
 * Converts a questionnaire item's answer option to and from a flat form. In that form
 * initialSelected is split into a Kotlin Boolean and its underscore Element, and the value choice
 * is kept as a model object.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Questionnaire
import kotlinx.serialization.Serializable

@Serializable
data class QuestionnaireItemAnswerOptionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var value: Questionnaire.Item.AnswerOption.Value? = null,
  var initialSelected: Boolean? = null,
  var _initialSelected: Element? = null,
) {
  /**
   * value is required, so the !! throws NullPointerException when it is null. The model's Boolean
   * type is written with its full package because the surrogate's own Boolean field is Kotlin's.
   */
  fun toModel(): Questionnaire.Item.AnswerOption = Questionnaire.Item.AnswerOption(
    id = this@QuestionnaireItemAnswerOptionSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    value = value!!,
    initialSelected = dev.ohs.fhir.model.r4b.Boolean.of(initialSelected, _initialSelected),
  )

  companion object {
    fun fromModel(model: Questionnaire.Item.AnswerOption): QuestionnaireItemAnswerOptionSurrogate = QuestionnaireItemAnswerOptionSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      value = model.value,
      initialSelected = model.initialSelected?.value,
      _initialSelected = model.initialSelected?.toElement(),
    )
  }
}
