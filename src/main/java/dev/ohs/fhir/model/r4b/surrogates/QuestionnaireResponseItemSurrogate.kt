/*
 * Mirrors a QuestionnaireResponse item in the flat serialized shape, where each primitive value
 * sits beside an underscore-prefixed Element field for that primitive's Element data. toModel
 * joins each value/Element pair back into a typed primitive and turns absent lists into empty
 * ones. fromModel splits the primitives apart again and turns empty lists into null. Answers and
 * child items are written through their own serializers, so nesting recurses through them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.QuestionnaireResponse
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireResponseItemAnswerSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireResponseItemSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so input lacking any key still decodes here.
 */
@Serializable
internal data class QuestionnaireResponseItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  var answer:
    List<
      @Serializable(with = QuestionnaireResponseItemAnswerSerializer::class)
      QuestionnaireResponse.Item.Answer
    >? =
    null,
  var item:
    List<@Serializable(with = QuestionnaireResponseItemSerializer::class) QuestionnaireResponse.Item>? =
    null,
) {
  /**
   * linkId is forced with !!, so if String.of returns null for the linkId/_linkId pair, toModel
   * throws; definition and text may stay null.
   */
  fun toModel() =
    QuestionnaireResponse.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      linkId = dev.ohs.fhir.model.r4b.String.of(value = linkId, element = _linkId)!!,
      definition = Uri.of(value = definition, element = _definition),
      text = dev.ohs.fhir.model.r4b.String.of(value = text, element = _text),
      answer = answer.orEmpty(),
      item = item.orEmpty(),
    )

  companion object {
    // Each list goes through ifEmpty { null }, so a model item with no extensions, answers or
    // children leaves those surrogate fields null rather than empty.
    fun fromModel(model: QuestionnaireResponse.Item) =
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
