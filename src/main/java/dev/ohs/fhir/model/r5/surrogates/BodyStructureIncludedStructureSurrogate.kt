/*
 * Converts a BodyStructure.IncludedStructure to and from a kotlinx.serialization surrogate that
 * holds the same fields, so the model can be serialized through it. fromModel turns each empty
 * list into null, and toModel turns each null list back into an empty one, so a round trip keeps
 * the model's lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.BodyStructure
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [BodyStructure.IncludedStructure]
 */
@Serializable
data class BodyStructureIncludedStructureSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var structure: CodeableConcept,
    var laterality: CodeableConcept? = null,
    var bodyLandmarkOrientation: List<BodyStructure.IncludedStructure.BodyLandmarkOrientation>? = null,
    var spatialReference: List<Reference>? = null,
    var qualifier: List<CodeableConcept>? = null
) {
    /**
     * Converts this surrogate to [BodyStructure.IncludedStructure]
     */
    fun toModel(): BodyStructure.IncludedStructure {
        // Each optional list goes through orEmpty, so the model never gets a null list. For
        // example, a surrogate with qualifier = null gives a model whose qualifier is an empty
        // list. The required structure and the single values id and laterality are passed on
        // unchanged.
        return BodyStructure.IncludedStructure(
            id = id,
            `extension` = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            structure = structure,
            laterality = laterality,
            bodyLandmarkOrientation = bodyLandmarkOrientation.orEmpty(),
            spatialReference = spatialReference.orEmpty(),
            qualifier = qualifier.orEmpty()
        )
    }

    companion object {
        /**
         * Builds [BodyStructureIncludedStructureSurrogate] from [BodyStructure.IncludedStructure]
         */
        fun fromModel(model: BodyStructure.IncludedStructure): BodyStructureIncludedStructureSurrogate {
            // ifEmpty { null } stores an empty list as null. For example, a model with no
            // extensions gives extension = null here, and toModel turns that back into an empty
            // list. A list with any elements is kept as it is.
            return BodyStructureIncludedStructureSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                structure = model.structure,
                laterality = model.laterality,
                bodyLandmarkOrientation = model.bodyLandmarkOrientation.ifEmpty { null },
                spatialReference = model.spatialReference.ifEmpty { null },
                qualifier = model.qualifier.ifEmpty { null }
            )
        }
    }
}
