/*
 * Converts a QuestionnaireResponse.Item to and from a flat serializable form, splitting each
 * primitive into a raw value field and an underscore-prefixed Element field. toModel merges each
 * pair back through the type's of factory. fromModel stores empty lists as null, and toModel turns
 * null lists back into empty ones, so empty lists stay empty after a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.QuestionnaireResponse
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionnaireResponseItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  var answer: List<QuestionnaireResponse.Item.Answer>? = null,
  var item: List<QuestionnaireResponse.Item>? = null,
) {
  /**
   * linkId is required, so the !! makes toModel throw when String.of yields null for it.
   * Definition and text may stay null.
   */
  fun toModel(): QuestionnaireResponse.Item =
    QuestionnaireResponse.Item(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      linkId = dev.ohs.fhir.model.r4.String.of(value = linkId, element = _linkId)!!,
      definition = Uri.of(value = definition, element = _definition),
      text = dev.ohs.fhir.model.r4.String.Companion.of(value = text, element = _text),
      answer = answer ?: emptyList(),
      item = item ?: emptyList(),
    )

  companion object {
    // For absent definition or text, both the value and its paired Element become null. linkId
    // always fills both fields.
    fun fromModel(model: QuestionnaireResponse.Item): QuestionnaireResponseItemSurrogate =
      QuestionnaireResponseItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId.value,
        _linkId = model.linkId.toElement(),
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
        answer = model.answer.ifEmpty { null },
        item = model.item.ifEmpty { null },
      )
  }
}
