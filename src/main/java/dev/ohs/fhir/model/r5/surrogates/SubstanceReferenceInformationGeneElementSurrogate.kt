/*
 * Converts a SubstanceReferenceInformation.GeneElement to and from a flat form that
 * kotlinx.serialization can encode. The surrogate keeps every list nullable, while the model uses
 * non-null lists. fromModel turns empty lists into null and toModel turns null back into empty, so
 * both forms round-trip to equal values.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubstanceReferenceInformation
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element and single field is given its own named serializer. Without them, the model
 * types here would need serializers of their own.
 */
@Serializable
data class SubstanceReferenceInformationGeneElementSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
        null,
    @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
    @Serializable(with = IdentifierSerializer::class) var element: Identifier? = null,
    var source: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null
) {

    /**
     * Null lists become empty lists. The id, type and element values pass through unchanged, so a
     * null element stays null.
     */
    fun toModel(): SubstanceReferenceInformation.GeneElement =
        SubstanceReferenceInformation.GeneElement(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            type = type,
            element = element,
            source = source.orEmpty()
        )

    companion object {
        // An empty list becomes null, so a surrogate built here never holds an empty list.
        fun fromModel(
            model: SubstanceReferenceInformation.GeneElement
        ): SubstanceReferenceInformationGeneElementSurrogate =
            SubstanceReferenceInformationGeneElementSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                type = model.type,
                element = model.element,
                source = model.source.takeIf { it.isNotEmpty() }
            )
    }
}
