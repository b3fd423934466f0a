/*
 * Mirrors an Answer as a serializable class with nullable lists; toModel and fromModel convert
 * between the two, so an empty list and an absent one both become empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.QuestionnaireResponse.Item
import dev.ohs.fhir.model.r5.QuestionnaireResponse.Item.Answer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireResponseItemAnswerValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionnaireResponseItemAnswerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = QuestionnaireResponseItemAnswerValueSerializer::class) var value: Answer.Value,
  var item: List<Item>? = null,
) {
  /**
   * Null lists become empty lists, while id stays null when absent.
   */
  fun toModel(): Answer {
    return Answer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      value = value,
      item = item ?: emptyList(),
    )
  }

  companion object {
    /**
     * Empty lists map to null, the field default, so a round trip treats empty and absent lists
     * alike.
     */
    fun fromModel(model: Answer): QuestionnaireResponseItemAnswerSurrogate {
      return QuestionnaireResponseItemAnswerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        value = model.value,
        item = model.item.ifEmpty { null },
      )
    }
  }
}
