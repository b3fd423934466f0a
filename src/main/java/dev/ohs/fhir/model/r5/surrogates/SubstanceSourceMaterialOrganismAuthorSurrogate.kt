/*
 * Converts an organism author record between its serializable flat form and the
 * SubstanceSourceMaterial.Organism.Author model. The description travels as a raw value plus a
 * companion Element, which are joined back together when converting to the model. Lists are
 * normalized between null and empty in each direction.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceSourceMaterialOrganismAuthorSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var authorType: CodeableConcept? = null,
    var authorDescription: String? = null,
    var _authorDescription: Element? = null,
) {

    /**
     * Missing extension lists become empty lists. The description is rebuilt from the value and
     * the Element together, so data held in either field reaches the model.
     */
    fun toModel(): SubstanceSourceMaterial.Organism.Author =
        SubstanceSourceMaterial.Organism.Author(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            authorType = authorType,
            authorDescription = dev.ohs.fhir.model.r5.String.of(authorDescription, _authorDescription),
        )

    companion object {
        // Empty extension lists are stored as null. When the model has no description, both
        // authorDescription and _authorDescription stay null.
        fun fromModel(model: SubstanceSourceMaterial.Organism.Author) =
            SubstanceSourceMaterialOrganismAuthorSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                authorType = model.authorType,
                authorDescription = model.authorDescription?.value,
                _authorDescription = model.authorDescription?.toElement(),
            )
    }
}
