/*
 * Serializable mirror of MedicationKnowledge.Monograph for kotlinx.serialization, with explicit
 * serializers for its nested extension, concept and reference fields. toModel and fromModel
 * convert between the two forms. Lists are null here where the model holds empty lists, so a
 * missing list and an empty list reach the model the same way.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationKnowledgeMonographSurrogate (
    public var id: String? = null,
    public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    @Serializable(CodeableConceptSerializer::class)
    public var type: CodeableConcept? = null,
    @Serializable(ReferenceSerializer::class)
    public var source: Reference? = null,
) {
    /**
     * Null extension lists become empty lists, because the model's lists are non-null.
     */
    public fun toModel(): MedicationKnowledge.Monograph {
        return MedicationKnowledge.Monograph(
            id = this.id,
            extension = this.extension ?: emptyList(),
            modifierExtension = this.modifierExtension ?: emptyList(),
            type = this.type,
            source = this.source
        )
    }

    public companion object {
        /**
         * ifEmpty { null } turns an empty list into null, so a round trip keeps an empty list
         * empty.
         */
        public fun fromModel(model: MedicationKnowledge.Monograph): MedicationKnowledgeMonographSurrogate {
            return MedicationKnowledgeMonographSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                type = model.type,
                source = model.source,
            )
        }
    }
}
