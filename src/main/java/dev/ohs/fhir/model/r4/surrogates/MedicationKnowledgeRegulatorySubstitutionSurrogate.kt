/*
 * Holds a serializable flat copy of a MedicationKnowledge regulatory substitution and converts it
 * to and from the model type. The boolean is stored twice: `allowed` holds its primitive value,
 * and `_allowed` holds an Element. toModel joins the two with Boolean.of, and fromModel splits
 * them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Boolean
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationKnowledgeRegulatorySubstitutionSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var type: CodeableConcept,
    var allowed: kotlin.Boolean? = null,
    var _allowed: Element? = null,
) {
    /**
     * Boolean.of must return non-null here, or the !! throws a NullPointerException. Null
     * extension lists become empty lists.
     */
    fun toModel(): MedicationKnowledge.Regulatory.Substitution =
        MedicationKnowledge.Regulatory.Substitution(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            type = type,
            allowed = Boolean.of(allowed, _allowed)!!,
        )

    companion object {
        // Empty extension lists become null here, which is the reverse of toModel.
        fun fromModel(model: MedicationKnowledge.Regulatory.Substitution): MedicationKnowledgeRegulatorySubstitutionSurrogate =
            MedicationKnowledgeRegulatorySubstitutionSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                type = model.type,
                allowed = model.allowed.value,
                _allowed = model.allowed.toElement(),
            )
    }
}
