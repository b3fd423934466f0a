/*
 * Holds the flat, serializable shape of a substance specification structure representation and
 * converts it to and from the model class. A primitive string is carried as a plain value plus a
 * separate underscore-prefixed Element for its id and extensions, and absent extension lists
 * travel as null rather than empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceSpecificationStructureRepresentationSurrogate(
    var id: kotlin.String? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    @Serializable(CodeableConceptSerializer::class)
    var type: CodeableConcept? = null,
    var representation: kotlin.String? = null,
    var _representation: Element? = null,
    @Serializable(AttachmentSerializer::class)
    var attachment: Attachment? = null,
) {
    /**
     * Missing extension lists become empty lists, and the split representation value and its
     * Element are joined back into one model String through String.of.
     */
    fun toModel() =
        SubstanceSpecification.Structure.Representation(
            id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            type = type,
            representation = String.of(representation, _representation),
            attachment = attachment,
        )

    companion object {
        // Empty extension lists turn into null, and a null representation leaves both
        // representation and _representation null.
        fun fromModel(model: SubstanceSpecification.Structure.Representation) =
            SubstanceSpecificationStructureRepresentationSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                type = model.type,
                representation = model.representation?.value,
                _representation = model.representation?.toElement(),
                attachment = model.attachment,
            )
    }
}
