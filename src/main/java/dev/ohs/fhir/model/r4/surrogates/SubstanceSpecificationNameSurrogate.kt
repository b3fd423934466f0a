/*
 * Converts a SubstanceSpecification.Name model to and from a flat serializable surrogate. The
 * surrogate stores each primitive as a raw value plus an underscore-prefixed Element, and its
 * lists are nullable. toModel rebuilds the model from these, and fromModel flattens it, so a round
 * trip maps empty lists to null and back to empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.SubstanceSpecification
import kotlinx.serialization.Serializable

/**
 * The name/_name and preferred/_preferred pairs hold a primitive's value and its Element part
 * separately; toModel joins them through String.of and Boolean.of.
 */
@Serializable
data class SubstanceSpecificationNameSurrogate(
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
    var synonym: List<SubstanceSpecification.Name>? = null,
    var translation: List<SubstanceSpecification.Name>? = null,
    var official: List<SubstanceSpecification.Name.Official>? = null,
    var source: List<Reference>? = null,
) {
    /**
     * orEmpty turns each absent list into an empty one. The !! on name throws NullPointerException
     * when String.of yields null, so name is required here, while preferred may stay null.
     */
    fun toModel(): SubstanceSpecification.Name =
        SubstanceSpecification.Name(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
            type = type,
            status = status,
            preferred = dev.ohs.fhir.model.r4.Boolean.of(preferred, _preferred),
            language = language.orEmpty(),
            domain = domain.orEmpty(),
            jurisdiction = jurisdiction.orEmpty(),
            synonym = synonym.orEmpty(),
            translation = translation.orEmpty(),
            official = official.orEmpty(),
            source = source.orEmpty(),
        )

    companion object {
        // ifEmpty { null } stores an empty list as null, so an empty language list becomes null.
        // The safe calls on preferred leave both fields null when it is absent, while name is
        // always read.
        fun fromModel(model: SubstanceSpecification.Name): SubstanceSpecificationNameSurrogate =
            SubstanceSpecificationNameSurrogate(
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
                source = model.source.ifEmpty { null },
            )
    }
}
