/*
 * Converts a family member history condition between its model form and a flat serializable
 * surrogate. toModel turns absent lists into empty ones and rebuilds contributedToDeath from its
 * value and its companion _contributedToDeath element. fromModel reverses this: empty lists become
 * null to match the null defaults, and the model boolean is split back into value and element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FamilyMemberHistory
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.FamilyMemberHistoryConditionOnsetSerializer
import kotlinx.serialization.Serializable

/**
 * Properties mirror the serialized layout. code is the only property without a default, so
 * decoding fails when it is missing.
 */
@Serializable
data class FamilyMemberHistoryConditionSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var code: CodeableConcept,
    @Serializable(with = CodeableConceptSerializer::class)
    var outcome: CodeableConcept? = null,
    var contributedToDeath: Boolean? = null,
    var _contributedToDeath: Element? = null,
    @Serializable(with = FamilyMemberHistoryConditionOnsetSerializer::class)
    var onset: FamilyMemberHistory.Condition.Onset? = null,
    var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {

    /**
     * Null lists become empty lists. contributedToDeath and _contributedToDeath are both passed to
     * Boolean.of to rebuild the single model field.
     */
    fun toModel() =
        FamilyMemberHistory.Condition(
            code = code,
            contributedToDeath =
                dev.ohs.fhir.model.r4b.Boolean.of(contributedToDeath, _contributedToDeath),
            onset = onset,
            note = note ?: emptyList(),
            outcome = outcome,
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
        )

    companion object {
        // When the model's contributedToDeath is null, both the value and the element stay null.
        fun fromModel(model: FamilyMemberHistory.Condition) =
            FamilyMemberHistoryConditionSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                code = model.code,
                outcome = model.outcome,
                contributedToDeath = model.contributedToDeath?.value,
                _contributedToDeath = model.contributedToDeath?.toElement(),
                onset = model.onset,
                note = model.note.ifEmpty { null },
            )
    }
}
