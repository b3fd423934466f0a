/*
 * Converts a claim response process note between its serialized form and the
 * ClaimResponse.ProcessNote model. Each primitive is split into a plain value plus an
 * underscore-prefixed Element: toModel rejoins them and fromModel splits them again. Extension
 * lists are null here but empty in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so decoding accepts any subset of keys.
 */
@Serializable
internal data class ClaimResponseProcessNoteSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var number: Int? = null,
    var _number: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
    var text: String? = null,
    var _text: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class) var language: CodeableConcept? = null,
) {
    /**
     * The !! throws a NullPointerException if String.of returns null, so text or _text must yield
     * a value, while number may stay null.
     */
    fun toModel() =
        ClaimResponse.ProcessNote(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            number = PositiveInt.of(number, _number),
            type = type,
            text = dev.ohs.fhir.model.r5.String.of(text, _text)!!,
            language = language
        )

    companion object {
        // Both number and _number come from the same PositiveInt, so both are null when the model
        // has no number.
        fun fromModel(model: ClaimResponse.ProcessNote) =
            ClaimResponseProcessNoteSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                number = model.number?.value,
                _number = model.number?.toElement(),
                type = model.type,
                text = model.text.value,
                _text = model.text.toElement(),
                language = model.language
            )
    }
}
