/*
 * Converts a Contract.Term.Action.Subject to and from a serializable form, with fromModel building
 * the surrogate and toModel rebuilding the model. Lists map between empty and null in both
 * directions, so a round trip keeps every list unchanged, while id and role pass through as is.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

// Serializable surrogate for dev.ohs.fhir.model.r5.Contract.Term.Action.Subject; empty lists are
// stored as null.
@Serializable
internal data class ContractTermActionSubjectSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var reference: List<Reference>? = null,
    var role: CodeableConcept? = null,
) {
    /**
     * orEmpty gives the model a non-null list for every list field, so a field that was absent or
     * null in the surrogate becomes an empty list.
     */
    fun toModel(): Contract.Term.Action.Subject {
        return Contract.Term.Action.Subject(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            reference = reference.orEmpty(),
            role = role,
        )
    }

    companion object {
        /**
         * ifEmpty keeps any list with at least one element and turns a zero-length list into null.
         */
        fun fromModel(model: Contract.Term.Action.Subject): ContractTermActionSubjectSurrogate {
            return ContractTermActionSubjectSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                reference = model.reference.ifEmpty { null },
                role = model.role,
            )
        }
    }
}
