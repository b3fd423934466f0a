/*
 * Maps an explanation-of-benefit process note between its model class and a flat serializable
 * form, where each primitive is split into a raw value and an underscore-prefixed Element. toModel
 * rebuilds the model from that form and fromModel flattens it, so the two must stay
 * field-for-field in step.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.terminologies.NoteType
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitProcessNoteSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,

    var number: Int? = null,
    var _number: Element? = null,
    var type: String? = null, // code
    var _type: Element? = null,
    var text: String? = null, // string
    var _text: Element? = null,
    var language: CodeableConcept? = null,
) {
    /**
     * Null extension lists become empty lists, so the built model never holds null there.
     */
    fun toModel(): ExplanationOfBenefit.ProcessNote {
        return ExplanationOfBenefit.ProcessNote(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            number = PositiveInt.of(number, _number),
            type = type?.let { Enumeration.of(NoteType.fromCode(it), _type) },
            text = dev.ohs.fhir.model.r4b.String.of(text, _text),
            language = language,
        )
    }

    companion object {
        fun fromModel(model: ExplanationOfBenefit.ProcessNote): ExplanationOfBenefitProcessNoteSurrogate {
            return ExplanationOfBenefitProcessNoteSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                number = model.number?.value, _number = model.number?.toElement(),
                type = model.type?.value?.code, _type = model.type?.toElement(),
                text = model.text?.value, _text = model.text?.toElement(),
                language = model.language,
            )
        }
    }
}
