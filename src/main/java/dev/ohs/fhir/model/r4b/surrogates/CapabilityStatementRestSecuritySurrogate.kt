/*
 * Converts a CapabilityStatement.Rest.Security model to and from a flat serializable form. Each
 * primitive field is split into a raw value and an underscore-prefixed Element that carries that
 * primitive's own metadata. List fields are nullable here but non-null in the model, so the two
 * directions translate between null and empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CapabilityStatementRestSecuritySurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var cors: Boolean? = null,
    var _cors: Element? = null,
    var service: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var description: String? = null,
    var _description: Element? = null,
) {
    /**
     * Null lists become empty lists, and each value is merged with its matching underscore Element
     * through the type's of factory.
     */
    fun toModel() = CapabilityStatement.Rest.Security(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        cors = dev.ohs.fhir.model.r4b.Boolean.of(cors, _cors),
        service = service.orEmpty(),
        description = Markdown.of(description, _description),
    )

    companion object {
        // Empty lists become null, so an empty list and a missing list both come back as empty
        // from toModel.
        fun fromModel(model: CapabilityStatement.Rest.Security) =
            CapabilityStatementRestSecuritySurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                cors = model.cors?.value,
                _cors = model.cors?.toElement(),
                service = model.service.ifEmpty { null },
                description = model.description?.value,
                _description = model.description?.toElement(),
            )
    }
}
