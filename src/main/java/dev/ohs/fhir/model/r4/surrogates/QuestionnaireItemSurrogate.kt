/*
 * Converts a questionnaire item between its model form, where each primitive carries its value
 * together with its element metadata, and a flat serializable form that stores each primitive as a
 * plain value plus a separate underscore-prefixed Element field. toModel pairs each value with its
 * Element again and turns null lists into empty ones. fromModel does the reverse, splitting each
 * primitive apart and turning empty lists into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Both conversions pass arguments by position, so the field order here must match the order used
 * in fromModel.
 */
@Serializable
internal data class QuestionnaireItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var code: List<Coding>? = null,
  var prefix: String? = null,
  var _prefix: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var enableWhen: List<Questionnaire.Item.EnableWhen>? = null,
  var enableBehavior: String? = null,
  var _enableBehavior: Element? = null,
  var required: Boolean? = null,
  var _required: Element? = null,
  var repeats: Boolean? = null,
  var _repeats: Element? = null,
  var readOnly: Boolean? = null,
  var _readOnly: Element? = null,
  var maxLength: Int? = null,
  var _maxLength: Element? = null,
  var answerValueSet: String? = null,
  var _answerValueSet: Element? = null,
  var answerOption: List<Questionnaire.Item.AnswerOption>? = null,
  var initial: List<Questionnaire.Item.Initial>? = null,
  var item: List<Questionnaire.Item>? = null
) {

  /**
   * linkId and type are required here: the !! operators throw NullPointerException if String.of
   * yields null for linkId or if type is null.
   */
  fun toModel(): Questionnaire.Item {
    return Questionnaire.Item(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      dev.ohs.fhir.model.r4.String.of(linkId, _linkId)!!,
      Uri.of(definition, _definition),
      code ?: listOf(),
      dev.ohs.fhir.model.r4.String.of(prefix, _prefix),
      dev.ohs.fhir.model.r4.String.of(text, _text),
      dev.ohs.fhir.model.r4.Enumeration.of(
        dev.ohs.fhir.model.r4.Questionnaire.QuestionnaireItemType.fromCode(type!!),
        _type
      ),
      enableWhen ?: listOf(),
      enableBehavior?.let {
        // The enumeration is built only when an enableBehavior code is present, so an
        // _enableBehavior element with no code leaves the field null.
        dev.ohs.fhir.model.r4.Enumeration.of(
          dev.ohs.fhir.model.r4.Questionnaire.EnableWhenBehavior.fromCode(it),
          _enableBehavior
        )
      },
      dev.ohs.fhir.model.r4.Boolean.of(required, _required),
      dev.ohs.fhir.model.r4.Boolean.of(repeats, _repeats),
      dev.ohs.fhir.model.r4.Boolean.of(readOnly, _readOnly),
      dev.ohs.fhir.model.r4.Integer.of(maxLength, _maxLength),
      Canonical.of(answerValueSet, _answerValueSet),
      answerOption ?: listOf(),
      initial ?: listOf(),
      item ?: listOf()
    )
  }

  companion object {

    /**
     * Nullable model fields map to null value and Element pairs through ?., while linkId and type
     * are read directly because the model holds them as non-null.
     */
    fun fromModel(model: Questionnaire.Item): QuestionnaireItemSurrogate {
      // For example, an item with no codes gives code = null here, and toModel turns that back
      // into an empty list, so the conversion round trip keeps the list empty.
      return QuestionnaireItemSurrogate(
        model.id,
        model.extension.ifEmpty { null },
        model.modifierExtension.ifEmpty { null },
        model.linkId.value,
        model.linkId.toElement(),
        model.definition?.value,
        model.definition?.toElement(),
        model.code.ifEmpty { null },
        model.prefix?.value,
        model.prefix?.toElement(),
        model.text?.value,
        model.text?.toElement(),
        model.type.value?.code,
        model.type.toElement(),
        model.enableWhen.ifEmpty { null },
        model.enableBehavior?.value?.code,
        model.enableBehavior?.toElement(),
        model.required?.value,
        model.required?.toElement(),
        model.repeats?.value,
        model.repeats?.toElement(),
        model.readOnly?.value,
        model.readOnly?.toElement(),
        model.maxLength?.value,
        model.maxLength?.toElement(),
        model.answerValueSet?.value,
        model.answerValueSet?.toElement(),
        model.answerOption.ifEmpty { null },
        model.initial.ifEmpty { null },
        model.item.ifEmpty { null }
      )
    }
  }
}
