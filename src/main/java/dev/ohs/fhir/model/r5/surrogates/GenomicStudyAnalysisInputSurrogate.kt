/*
 * Holds a serializable mirror of GenomicStudy.Analysis.Input. kotlinx.serialization encodes and
 * decodes this class, and toModel and fromModel convert between it and the model. Nested values go
 * through the serializers named on each field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.GenomicStudyAnalysisInputGeneratedBySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so input that lacks any key still decodes.
 */
@Serializable
data class GenomicStudyAnalysisInputSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = ReferenceSerializer::class)
    var file: Reference? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept? = null,
    @Serializable(with = GenomicStudyAnalysisInputGeneratedBySerializer::class)
    var generatedBy: GenomicStudy.Analysis.Input.GeneratedBy? = null,
) {
    fun toModel(): GenomicStudy.Analysis.Input {
        // Null extension lists become empty lists, so the model never holds null for them; the
        // other fields pass through unchanged.
        return GenomicStudy.Analysis.Input(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            file = file,
            type = type,
            generatedBy = generatedBy,
        )
    }

    companion object {
        fun fromModel(model: GenomicStudy.Analysis.Input): GenomicStudyAnalysisInputSurrogate {
            // Empty lists turn back into null, so a model with no extensions gives the same
            // surrogate as input that had none, for example emptyList() to null to emptyList().
            return GenomicStudyAnalysisInputSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                file = model.file,
                type = model.type,
                generatedBy = model.generatedBy,
            )
        }
    }
}
