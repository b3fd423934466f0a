/*
 * Converts a questionnaire answer option between its model type and a flat serializable form,
 * which splits the initialSelected flag into a raw Boolean and a sibling _initialSelected element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.serializers.QuestionnaireItemAnswerOptionValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class QuestionnaireItemAnswerOptionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = QuestionnaireItemAnswerOptionValueSerializer::class)
  var `value`: Questionnaire.Item.AnswerOption.Value,
  var initialSelected: Boolean? = null,
  var _initialSelected: Element? = null,
) {

  public fun toModel(): Questionnaire.Item.AnswerOption {
    return Questionnaire.Item.AnswerOption(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      value = value,
      initialSelected = dev.ohs.fhir.model.r4.Boolean.of(initialSelected, _initialSelected),
    )
  }

  public companion object {

    public fun fromModel(model: Questionnaire.Item.AnswerOption):
        QuestionnaireItemAnswerOptionSurrogate = with(model) {
      QuestionnaireItemAnswerOptionSurrogate(
      id = id,
      extension = extension.ifEmpty { null },
      modifierExtension = modifierExtension.ifEmpty { null },
      value = value,
      initialSelected = initialSelected?.value,
      _initialSelected = initialSelected?.toElement(),
    )
    }
  }
}
