/*
 * Converts a provenance agent between its model type and a flat form that kotlinx.serialization
 * can encode and decode. The model is turned into this form by fromModel before encoding, and
 * decoded data is turned back by toModel. Each list field is null here when it is empty in the
 * model, and becomes an empty list again on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Provenance
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ProvenanceAgentSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
    public var role: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(with = ReferenceSerializer::class) public var who: Reference,
    @Serializable(with = ReferenceSerializer::class) public var onBehalfOf: Reference? = null,
) {

    public companion object {
        /**
         * Passes single-valued fields through unchanged, and turns an empty extension,
         * modifierExtension or role list into null.
         */
        public fun fromModel(model: Provenance.Agent): ProvenanceAgentSurrogate {
            return ProvenanceAgentSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                type = model.type,
                role = model.role.ifEmpty { null },
                who = model.who,
                onBehalfOf = model.onBehalfOf,
            )
        }
    }

    /**
     * Turns each null list back into an empty list, so an agent with no roles comes back with role
     * equal to an empty list.
     */
    public fun toModel(): Provenance.Agent {
        return Provenance.Agent(
            id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            type = type,
            role = role ?: listOf(),
            who = who,
            onBehalfOf = onBehalfOf,
        )
    }
}
