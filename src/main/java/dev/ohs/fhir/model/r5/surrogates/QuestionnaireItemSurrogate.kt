/*
 * Converts one Questionnaire item to and from its flat serializable form. Primitive fields travel
 * as a value property plus an underscore-prefixed Element property, and coded fields travel as
 * their code string. Child collections are nullable lists whose entries are handled by the
 * serializers named in the annotations. Nested items go to QuestionnaireItemSerializer, the
 * serializer for Questionnaire.Item itself. toModel and fromModel mirror each other property for
 * property, so a change to one needs the same change in the other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemAnswerOptionSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemEnableWhenSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemInitialSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemSerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any may be absent when decoding. The fields that toModel
 * requires, linkId and type, are checked only there, not during decoding.
 */
@Serializable
internal data class QuestionnaireItemSurrogate(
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
  var enableWhen: List<@Serializable(with = QuestionnaireItemEnableWhenSerializer::class) Questionnaire.Item.EnableWhen>? = null,
  var enableBehavior: String? = null,
  var _enableBehavior: Element? = null,
  var disabledDisplay: String? = null,
  var _disabledDisplay: Element? = null,
  var required: Boolean? = null,
  var _required: Element? = null,
  var repeats: Boolean? = null,
  var _repeats: Element? = null,
  var readOnly: Boolean? = null,
  var _readOnly: Element? = null,
  var maxLength: Int? = null,
  var _maxLength: Element? = null,
  var answerConstraint: String? = null,
  var _answerConstraint: Element? = null,
  var answerValueSet: String? = null,
  var _answerValueSet: Element? = null,
  var answerOption: List<@Serializable(with = QuestionnaireItemAnswerOptionSerializer::class) Questionnaire.Item.AnswerOption>? = null,
  var initial: List<@Serializable(with = QuestionnaireItemInitialSerializer::class) Questionnaire.Item.Initial>? = null,
  var item: List<@Serializable(with = QuestionnaireItemSerializer::class) Questionnaire.Item>? = null,
) {
  // linkId and type are required: String.of(...)!! and type!! throw a NullPointerException when
  // the value comes back null or is missing. The optional coded fields enableBehavior,
  // disabledDisplay and answerConstraint go through ?.let, so a missing code yields a null field
  // and its underscore Element is not used. Each code becomes an enum value through its enum's
  // fromCode. The FHIR String and Boolean types are written fully qualified because the bare names
  // resolve to Kotlin's own String and Boolean, which the properties use.
  fun toModel(): Questionnaire.Item =
    Questionnaire.Item(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      linkId = dev.ohs.fhir.model.r5.String.of(linkId, _linkId)!!,
      definition = Uri.of(definition, _definition),
      code = code.orEmpty(),
      prefix = dev.ohs.fhir.model.r5.String.of(prefix, _prefix),
      text = dev.ohs.fhir.model.r5.String.of(text, _text),
      type = Enumeration.of(Questionnaire.QuestionnaireItemType.fromCode(type!!), _type),
      enableWhen = enableWhen.orEmpty(),
      enableBehavior = enableBehavior?.let { Enumeration.of(Questionnaire.EnableWhenBehavior.fromCode(it), _enableBehavior) },
      disabledDisplay = disabledDisplay?.let { Enumeration.of(Questionnaire.DisabledDisplay.fromCode(it), _disabledDisplay) },
      required = dev.ohs.fhir.model.r5.Boolean.of(required, _required),
      repeats = dev.ohs.fhir.model.r5.Boolean.of(repeats, _repeats),
      readOnly = dev.ohs.fhir.model.r5.Boolean.of(readOnly, _readOnly),
      maxLength = Integer.of(maxLength, _maxLength),
      answerConstraint = answerConstraint?.let { Enumeration.of(Questionnaire.QuestionnaireAnswerConstraint.fromCode(it), _answerConstraint) },
      answerValueSet = Canonical.of(answerValueSet, _answerValueSet),
      answerOption = answerOption.orEmpty(),
      initial = initial.orEmpty(),
      item = item.orEmpty(),
    )

  companion object {
    // linkId and type are read without safe calls because the model holds them as non-null. Only
    // type's inner value may be null; in that case the type property stays null while _type is
    // still written from toElement(). Empty lists, including the nested item list, become null
    // through ifEmpty, and toModel turns them back into empty lists.
    fun fromModel(model: Questionnaire.Item): QuestionnaireItemSurrogate =
      QuestionnaireItemSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId.value,
        _linkId = model.linkId.toElement(),
        definition = model.definition?.value,
        _definition = model.definition?.toElement(),
        code = model.code.ifEmpty { null },
        prefix = model.prefix?.value,
        _prefix = model.prefix?.toElement(),
        text = model.text?.value,
        _text = model.text?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        enableWhen = model.enableWhen.ifEmpty { null },
        enableBehavior = model.enableBehavior?.value?.code,
        _enableBehavior = model.enableBehavior?.toElement(),
        disabledDisplay = model.disabledDisplay?.value?.code,
        _disabledDisplay = model.disabledDisplay?.toElement(),
        required = model.required?.value,
        _required = model.required?.toElement(),
        repeats = model.repeats?.value,
        _repeats = model.repeats?.toElement(),
        readOnly = model.readOnly?.value,
        _readOnly = model.readOnly?.toElement(),
        maxLength = model.maxLength?.value,
        _maxLength = model.maxLength?.toElement(),
        answerConstraint = model.answerConstraint?.value?.code,
        _answerConstraint = model.answerConstraint?.toElement(),
        answerValueSet = model.answerValueSet?.value,
        _answerValueSet = model.answerValueSet?.toElement(),
        answerOption = model.answerOption.ifEmpty { null },
        initial = model.initial.ifEmpty { null },
        item = model.item.ifEmpty { null },
      )
  }
}
