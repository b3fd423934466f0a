/*
 * Converts a Questionnaire.Item to and from a flat serializable form. In that form each primitive
 * appears twice: a raw value field, and an underscore-prefixed Element field holding that
 * primitive's element data. fromModel splits each model primitive into its raw value and
 * toElement() result. toModel joins each pair again through the matching type's of factory. Lists
 * go the other way: empty model lists become null here, and null lists come back as empty lists,
 * so an empty list survives a round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemAnswerOptionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemEnableWhenSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemInitialSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemSerializer
import kotlinx.serialization.Serializable

/**
 * Fields come in value and underscore pairs, such as text with _text. Nested item parts
 * (enableWhen, answerOption, initial, and child item) are written with their own serializers, so a
 * whole item tree is written through this class and those serializers.
 */
@Serializable
public data class QuestionnaireItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var definition: String? = null,
  var _definition: Element? = null,
  var code: List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var prefix: String? = null,
  var _prefix: Element? = null,
  var text: String? = null,
  var _text: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var enableWhen:
    List<@Serializable(with = QuestionnaireItemEnableWhenSerializer::class) Questionnaire.Item.EnableWhen>? =
    null,
  var enableBehavior: String? = null,
  var _enableBehavior: Element? = null,
  var required: kotlin.Boolean? = null,
  var _required: Element? = null,
  var repeats: kotlin.Boolean? = null,
  var _repeats: Element? = null,
  var readOnly: kotlin.Boolean? = null,
  var _readOnly: Element? = null,
  var maxLength: kotlin.Int? = null,
  var _maxLength: Element? = null,
  var answerValueSet: String? = null,
  var _answerValueSet: Element? = null,
  var answerOption:
    List<@Serializable(with = QuestionnaireItemAnswerOptionSerializer::class) Questionnaire.Item.AnswerOption>? =
    null,
  var initial:
    List<@Serializable(with = QuestionnaireItemInitialSerializer::class) Questionnaire.Item.Initial>? = null,
  var item: List<@Serializable(with = QuestionnaireItemSerializer::class) Questionnaire.Item>? = null,
) {
  public companion object {
    /**
     * The model's linkId and type are read without null checks, so the model always carries them.
     * type keeps only the enum's code string, or null when the enumeration has no value. Other
     * optional primitives give null for both fields when absent, and a list such as code becomes
     * null when empty.
     */
    public fun fromModel(model: Questionnaire.Item): QuestionnaireItemSurrogate = QuestionnaireItemSurrogate(
      id = model.id,
      extension = model.extension.takeIf { list -> list.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { list -> list.isNotEmpty() },
      linkId = model.linkId.value,
      _linkId = model.linkId.toElement(),
      definition = model.definition?.value,
      _definition = model.definition?.toElement(),
      code = model.code.takeIf { list -> list.isNotEmpty() },
      prefix = model.prefix?.value,
      _prefix = model.prefix?.toElement(),
      text = model.text?.value,
      _text = model.text?.toElement(),
      type = model.type.value?.code,
      _type = model.type.toElement(),
      enableWhen = model.enableWhen.takeIf { list -> list.isNotEmpty() },
      enableBehavior = model.enableBehavior?.value?.code,
      _enableBehavior = model.enableBehavior?.toElement(),
      required = model.required?.value,
      _required = model.required?.toElement(),
      repeats = model.repeats?.value,
      _repeats = model.repeats?.toElement(),
      readOnly = model.readOnly?.value,
      _readOnly = model.readOnly?.toElement(),
      maxLength = model.maxLength?.value,
      _maxLength = model.maxLength?.toElement(),
      answerValueSet = model.answerValueSet?.value,
      _answerValueSet = model.answerValueSet?.toElement(),
      answerOption = model.answerOption.takeIf { list -> list.isNotEmpty() },
      initial = model.initial.takeIf { list -> list.isNotEmpty() },
      item = model.item.takeIf { list -> list.isNotEmpty() },
    )
  }

  // Both required fields throw on missing data. type!! throws a NullPointerException when no type
  // code was read, even if _type is present. linkId throws when String.of returns null for the
  // pair.
  public fun toModel(): Questionnaire.Item = Questionnaire.Item(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    linkId = dev.ohs.fhir.model.r4b.String.of(linkId, _linkId)!!,
    definition = Uri.of(definition, _definition),
    code = code.orEmpty(),
    prefix = dev.ohs.fhir.model.r4b.String.of(prefix, _prefix),
    text = dev.ohs.fhir.model.r4b.String.of(text, _text),
    type = Enumeration.of(Questionnaire.QuestionnaireItemType.fromCode(type!!), _type),
    enableWhen = enableWhen.orEmpty(),
    enableBehavior = enableBehavior?.let {
      // The behavior is built only when a code string is present. A lone _enableBehavior with no
      // code is dropped, unlike the other primitives, whose of factories receive both halves.
      Enumeration.of(Questionnaire.EnableWhenBehavior.fromCode(it), _enableBehavior)
    },
    required = dev.ohs.fhir.model.r4b.Boolean.of(required, _required),
    repeats = dev.ohs.fhir.model.r4b.Boolean.of(repeats, _repeats),
    readOnly = dev.ohs.fhir.model.r4b.Boolean.of(readOnly, _readOnly),
    maxLength = dev.ohs.fhir.model.r4b.Integer.of(maxLength, _maxLength),
    answerValueSet = Canonical.of(answerValueSet, _answerValueSet),
    answerOption = answerOption.orEmpty(),
    initial = initial.orEmpty(),
    item = item.orEmpty(),
  )
}
