/*
 * Converts a genomic study analysis output between its model form and a serializable form; toModel
 * and fromModel are inverses, so a round trip keeps id, file and type unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.GenomicStudy
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [GenomicStudy.Analysis.Output]; empty lists of the model are stored as null.
 */
@Serializable
data class GenomicStudyAnalysisOutputSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,

    var file: Reference? = null,
    var type: CodeableConcept? = null,) {
    /**
     * Arguments are passed by position, so their order must match the Output constructor; a null
     * extension list becomes an empty one.
     */
    fun toModel(): GenomicStudy.Analysis.Output {
        return GenomicStudy.Analysis.Output(id,
            extension ?: emptyList(),
            modifierExtension ?: emptyList(),
            file,
            type,)
    }

    companion object {
        /**
         * An output with no extensions yields a surrogate whose two extension fields are null.
         */
        fun fromModel(model: GenomicStudy.Analysis.Output): GenomicStudyAnalysisOutputSurrogate {
            return GenomicStudyAnalysisOutputSurrogate(model.id,
                model.extension.ifEmpty { null },
                model.modifierExtension.ifEmpty { null },
                model.file,
                model.type,)
        }
    }
}
