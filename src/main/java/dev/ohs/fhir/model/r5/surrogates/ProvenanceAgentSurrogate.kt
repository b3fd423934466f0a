/*
 * Maps a Provenance.Agent to and from a serializable flat form used by kotlinx.serialization.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Provenance
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class ProvenanceAgentSurrogate(var id: String? = null, var extension: List<Extension>? = null, var modifierExtension: List<Extension>? = null, var type: CodeableConcept? = null, var role: List<CodeableConcept>? = null, var who: Reference, var onBehalfOf: Reference? = null) {
    /**
     * Null lists become empty lists, so the model never holds null for extension,
     * modifierExtension or role.
     */
    fun toModel(): Provenance.Agent = Provenance.Agent(id, extension ?: listOf(),
    modifierExtension ?: listOf(), type, role ?: listOf(), who, onBehalfOf)
companion object {
    // Empty lists become null, the surrogate's default, so an agent with no roles round-trips as
    // null rather than as an empty list.
    fun fromModel(model:Provenance.Agent) = ProvenanceAgentSurrogate(model.id, model.extension.ifEmpty { null }, model.modifierExtension.ifEmpty { null }, model.type, model.role.ifEmpty { null }, model.who, model.onBehalfOf)
}
}
