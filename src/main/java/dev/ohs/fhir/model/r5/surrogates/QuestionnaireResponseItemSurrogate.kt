/*
 * Converts QuestionnaireResponse.Item to and from a flat serializable form in which each
 * primitive's value and its Element data sit in separate fields. fromModel builds the surrogate
 * from a model. toModel rebuilds the model by passing each value and Element pair to the primitive
 * type's of function, and applies !! to the rebuilt linkId, so it throws when String.of yields
 * null. Nested answers and child items use their own serializers, so walking the item tree happens
 * there.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.QuestionnaireResponse
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireResponseItemAnswerSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireResponseItemSerializer
import kotlinx.serialization.Serializable

/**
 * Flat serializable surrogate for QuestionnaireResponse.Item. Primitive values are split into a plain
 * value and an accompanying Element (e.g. linkId and _linkId).
 */
@Serializable
data class QuestionnaireResponseItemSurrogate(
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
    companion object {
        /**
         * linkId is read without a null check, so both linkId and _linkId are always set from it.
         * definition and text are optional, and when either is absent both of its fields stay
         * null.
         */
        fun fromModel(model: QuestionnaireResponse.Item): QuestionnaireResponseItemSurrogate {
            // An item with no extensions and no answers gets extension = null and answer = null
            // here. toModel turns null lists back into empty ones, so such an item keeps empty
            // lists after a round trip.
            return QuestionnaireResponseItemSurrogate(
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

    /** Converts this surrogate to QuestionnaireResponse.Item. */
    fun toModel(): QuestionnaireResponse.Item =
        QuestionnaireResponse.Item(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            linkId = dev.ohs.fhir.model.r5.String.of(linkId, _linkId)!!,
            definition = Uri.of(definition, _definition),
            text = dev.ohs.fhir.model.r5.String.of(text, _text),
            answer = answer.orEmpty(),
            item = item.orEmpty(),
        )
}
