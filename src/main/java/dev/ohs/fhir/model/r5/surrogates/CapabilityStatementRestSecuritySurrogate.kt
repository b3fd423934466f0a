/*
 * Mirrors the JSON shape of a capability statement REST security element, where a primitive's
 * value and its `_`-prefixed Element sit in separate properties. toModel folds each value/element
 * pair into one model primitive and turns missing lists into empty ones. fromModel splits each
 * primitive back apart and turns empty lists into null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CapabilityStatementRestSecuritySurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var cors: kotlin.Boolean? = null,
    public var _cors: Element? = null,
    public var service: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var description: String? = null,
    public var _description: Element? = null
) {
    /**
     * The fully qualified Boolean is the model's primitive type, kept apart from the
     * kotlin.Boolean used for the raw cors value; description is rebuilt the same way from its
     * pair.
     */
    public fun toModel(): CapabilityStatement.Rest.Security =
        CapabilityStatement.Rest.Security(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            cors = dev.ohs.fhir.model.r5.Boolean.of(cors, _cors),
            service = service ?: emptyList(),
            description = Markdown.of(description, _description),
        )

    public companion object {
        // An empty model list becomes null here and toModel turns that null back into an empty
        // list, so absent and empty lists end up the same.
        public fun fromModel(`model`: CapabilityStatement.Rest.Security):
            CapabilityStatementRestSecuritySurrogate =
            CapabilityStatementRestSecuritySurrogate(
                id = model.id,
                extension = model.extension.ifEmpty {
                    null
                },
                modifierExtension = model.modifierExtension.ifEmpty {
                    null
                },
                cors = model.cors?.value,
                _cors = model.cors?.toElement(),
                service = model.service.ifEmpty {
                    null
                },
                description = model.description?.value,
                _description = model.description?.toElement(),
            )
    }
}
