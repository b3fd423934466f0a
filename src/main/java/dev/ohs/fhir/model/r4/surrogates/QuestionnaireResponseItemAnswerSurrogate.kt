/*
 * Converts a questionnaire response answer to and from a flat serializable form, so an absent list
 * and an empty list map onto each other across a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.QuestionnaireResponse
import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionnaireResponseItemAnswerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var value: QuestionnaireResponse.Item.Answer.Value? = null,
  var item: List<QuestionnaireResponse.Item>? = null,
) {
  /**
   * A null list becomes an empty list here. For example, a surrogate with extension null yields an
   * Answer whose extension is empty.
   */
  public fun toModel(): QuestionnaireResponse.Item.Answer =
    QuestionnaireResponse.Item.Answer(id, extension ?: emptyList(), modifierExtension ?: emptyList(), value, item ?: emptyList())

  public companion object {
    public fun fromModel(model: QuestionnaireResponse.Item.Answer): QuestionnaireResponseItemAnswerSurrogate {
      val id = model.id
      // takeIf turns an empty list into null and passes a non-empty one through unchanged.
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      // value and id are copied as they are, null included, with no defaulting.
      val value = model.value
      val item = model.item.takeIf { it.isNotEmpty() }
      return QuestionnaireResponseItemAnswerSurrogate(
        id,
            extension,
            modifierExtension,
            value,
            item
      )
    }
  }
}
