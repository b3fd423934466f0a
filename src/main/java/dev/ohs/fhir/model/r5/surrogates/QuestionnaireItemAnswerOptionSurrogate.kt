/*
 * Converts a Questionnaire answer option between its kotlinx-serialized shape and the domain
 * model. The surrogate keeps initialSelected split into a raw Boolean and an underscore-prefixed
 * Element, and gives value its own serializer; toModel and fromModel convert in each direction.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.serializers.QuestionnaireItemAnswerOptionValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class QuestionnaireItemAnswerOptionSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    @Serializable(with = QuestionnaireItemAnswerOptionValueSerializer::class)
    var value: Questionnaire.Item.AnswerOption.Value,
    var initialSelected: Boolean? = null,
    var _initialSelected: Element? = null,
) {
    /**
     * Absent lists become empty lists, and Boolean.of joins the raw value with its sibling
     * Element.
     */
    fun toModel(): Questionnaire.Item.AnswerOption =
        Questionnaire.Item.AnswerOption(
            id,
            extension ?: emptyList(),
            modifierExtension ?: emptyList(),
            value,
            dev.ohs.fhir.model.r5.Boolean.of(initialSelected, _initialSelected),
        )

    companion object {
        // Empty lists become null, which toModel turns back into empty lists, so a round trip
        // keeps them empty.
        fun fromModel(model: Questionnaire.Item.AnswerOption): QuestionnaireItemAnswerOptionSurrogate =
            QuestionnaireItemAnswerOptionSurrogate(
                model.id,
                model.extension.ifEmpty { null },
                model.modifierExtension.ifEmpty { null },
                model.value,
                model.initialSelected?.value,
                model.initialSelected?.toElement(),
            )
    }
}
