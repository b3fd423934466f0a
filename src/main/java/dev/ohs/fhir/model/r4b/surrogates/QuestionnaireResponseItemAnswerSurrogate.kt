/*
 * Holds a questionnaire response answer in a form kotlinx serialization can read and write, with
 * the choice-typed value handled by its own serializer. toModel turns null lists into empty ones,
 * and fromModel turns empty lists back into null, so an empty list and a missing one end up as the
 * same null field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.QuestionnaireResponse
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireResponseItemAnswerValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionnaireResponseItemAnswerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = QuestionnaireResponseItemAnswerValueSerializer::class)
  var value: QuestionnaireResponse.Item.Answer.Value? = null,
  var item: List<QuestionnaireResponse.Item>? = null,
) {
  /**
   * Id and value pass through as they are, null included; only the three lists get an empty
   * default.
   */
  fun toModel(): QuestionnaireResponse.Item.Answer =
    QuestionnaireResponse.Item.Answer(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      value = value,
      item = item ?: listOf(),
    )

  companion object {
    // Round trip: an answer with an empty extension list gives a surrogate whose extension is
    // null, and toModel turns that back into an empty list.
    fun fromModel(model: QuestionnaireResponse.Item.Answer): QuestionnaireResponseItemAnswerSurrogate =
      QuestionnaireResponseItemAnswerSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        value = model.value,
        item = model.item.ifEmpty { null },
      )
  }
}
