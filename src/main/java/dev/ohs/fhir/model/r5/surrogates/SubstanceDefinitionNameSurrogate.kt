/*
 * Converts a SubstanceDefinition.Name to and from a flat serializable shape in which each
 * primitive is split into a raw value field and an underscore-prefixed Element field, as FHIR JSON
 * does. fromModel builds the surrogate for encoding, and toModel rebuilds the model after
 * decoding. Lists are null in the surrogate when empty and empty in the model when null, so a
 * round trip keeps them equivalent.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubstanceDefinition
import kotlinx.serialization.Serializable

/**
 * Fields mirror the JSON properties, and every one defaults to null, so any subset may be absent
 * when decoding.
 */
@Serializable
internal data class SubstanceDefinitionNameSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var type: CodeableConcept? = null,
    var status: CodeableConcept? = null,
    var preferred: Boolean? = null,
    var _preferred: Element? = null,
    var language: List<CodeableConcept>? = null,
    var domain: List<CodeableConcept>? = null,
    var jurisdiction: List<CodeableConcept>? = null,
    var synonym: List<SubstanceDefinition.Name>? = null,
    var translation: List<SubstanceDefinition.Name>? = null,
    var official: List<SubstanceDefinition.Name.Official>? = null,
    var source: List<Reference>? = null
) {
    /**
     * String.of and Boolean.of merge a value with its Element. The !! makes name mandatory: if
     * String.of yields null, a NullPointerException is thrown. preferred stays optional.
     */
    fun toModel(): SubstanceDefinition.Name = SubstanceDefinition.Name(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
        type = type,
        status = status,
        preferred = dev.ohs.fhir.model.r5.Boolean.of(preferred, _preferred),
        language = language ?: emptyList(),
        domain = domain ?: emptyList(),
        jurisdiction = jurisdiction ?: emptyList(),
        synonym = synonym ?: emptyList(),
        translation = translation ?: emptyList(),
        official = official ?: emptyList(),
        source = source ?: emptyList()
    )

    companion object {
        // Each primitive is split with value and toElement. preferred uses ?., so an absent flag
        // leaves both of its fields null, and empty lists become null.
        fun fromModel(model: SubstanceDefinition.Name): SubstanceDefinitionNameSurrogate =
            SubstanceDefinitionNameSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                name = model.name.value,
                _name = model.name.toElement(),
                type = model.type,
                status = model.status,
                preferred = model.preferred?.value,
                _preferred = model.preferred?.toElement(),
                language = model.language.ifEmpty { null },
                domain = model.domain.ifEmpty { null },
                jurisdiction = model.jurisdiction.ifEmpty { null },
                synonym = model.synonym.ifEmpty { null },
                translation = model.translation.ifEmpty { null },
                official = model.official.ifEmpty { null },
                source = model.source.ifEmpty { null }
            )
    }
}
