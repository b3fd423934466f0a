package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Condition
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Serializable form of Condition.Stage where every field is nullable and defaults to null.
 */
@Serializable
data class ConditionStageSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,

    /**
     * A simple summary of the stage such as "Stage 3". The determination of the stage is
     * disease-specific, such as cancer, retinopathy of prematurity, kidney diseases, Alzheimer's,
     * or Parkinson disease.
     */
    var summary: CodeableConcept? = null,

    /**
     * Reference to a formal record of the evidence on which the staging assessment is based.
     */
    var assessment: List<Reference>? = null,

    /**
     * The kind of staging, such as pathological or clinical staging.
     */
    var type: CodeableConcept? = null,
) {
    /**
     * Null lists become empty lists because the model takes non-null lists, so a missing list and
     * an empty list give the same model.
     */
    fun toModel(): Condition.Stage =
        Condition.Stage(
            // id field
            id = this.id,
            // extension field
            extension = this.extension ?: emptyList(),
            // modifierExtension field
            modifierExtension = this.modifierExtension ?: emptyList(),
            // summary field
            summary = this.summary,
            // assessment field
            assessment = this.assessment ?: emptyList(),
            // type field
            type = this.type,
        )

    companion object {
        // Empty lists become null so the surrogate never holds an empty list. toModel turns them
        // back into empty lists, so a model survives the round trip unchanged. Scalar fields pass
        // through as they are.
        fun fromModel(model: Condition.Stage): ConditionStageSurrogate =
            ConditionStageSurrogate(
                // id field
                id = model.id,
                // extension field
                extension = model.extension.ifEmpty { null },
                // modifierExtension field
                modifierExtension = model.modifierExtension.ifEmpty { null },
                // summary field
                summary = model.summary,
                // assessment field
                assessment = model.assessment.ifEmpty { null },
                // type field
                type = model.type,
            )
    }
}
