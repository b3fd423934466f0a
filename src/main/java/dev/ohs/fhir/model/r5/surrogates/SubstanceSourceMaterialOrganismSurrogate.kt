/*
 * Converts a SubstanceSourceMaterial.Organism to and from a flat serializable shape, with one
 * field per JSON property. toModel builds the model, turning absent lists into empty ones and
 * combining intraspecificDescription with its underscore-prefixed Element. fromModel reverses
 * this, storing empty lists as null and splitting the description into its value and Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SubstanceSourceMaterial
import kotlinx.serialization.Serializable

/**
 * fromModel passes its arguments by position, so reordering these fields would put values into the
 * wrong properties.
 */
@Serializable
internal data class SubstanceSourceMaterialOrganismSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var family: CodeableConcept? = null,
    var genus: CodeableConcept? = null,
    var species: CodeableConcept? = null,
    var intraspecificType: CodeableConcept? = null,
    var intraspecificDescription: kotlin.String? = null,
    var _intraspecificDescription: Element? = null,
    var author: List<SubstanceSourceMaterial.Organism.Author>? = null,
    var hybrid: SubstanceSourceMaterial.Organism.Hybrid? = null,
    var organismGeneral: SubstanceSourceMaterial.Organism.OrganismGeneral? = null,
) {
    /**
     * The Organism constructor is also called by position, so the argument order here must follow
     * its parameter order.
     */
    fun toModel(): SubstanceSourceMaterial.Organism =
        SubstanceSourceMaterial.Organism(
            id,
            extension ?: emptyList(),
            modifierExtension ?: emptyList(),
            family,
            genus,
            species,
            intraspecificType,
            dev.ohs.fhir.model.r5.String.of(intraspecificDescription, _intraspecificDescription),
            author ?: emptyList(),
            hybrid,
            organismGeneral,
        )

    companion object {
        // Turning empty lists into null leaves them out of the output; toModel turns them back
        // into empty lists, so the round trip keeps them.
        fun fromModel(model: SubstanceSourceMaterial.Organism): SubstanceSourceMaterialOrganismSurrogate =
            SubstanceSourceMaterialOrganismSurrogate(
                model.id,
                model.extension.ifEmpty { null },
                model.modifierExtension.ifEmpty { null },
                model.family,
                model.genus,
                model.species,
                model.intraspecificType,
                model.intraspecificDescription?.value,
                model.intraspecificDescription?.toElement(),
                model.author.ifEmpty { null },
                model.hybrid,
                model.organismGeneral,
            )
    }
}
