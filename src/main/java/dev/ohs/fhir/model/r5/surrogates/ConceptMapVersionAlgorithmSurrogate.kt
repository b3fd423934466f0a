/*
 * Flat serializable form of ConceptMap.VersionAlgorithm that keeps the string choice as a raw
 * value plus its Element and keeps the Coding choice separately. toModel and fromModel convert
 * between this form and the model type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapVersionAlgorithmSurrogate(
    var versionAlgorithmString: String? = null,
    var _versionAlgorithmString: Element? = null,
    @Serializable(CodingSerializer::class) var versionAlgorithmCoding: Coding? = null
) {
    fun toModel(): ConceptMap.VersionAlgorithm {
        // The !! turns a null result from VersionAlgorithm.from into a NullPointerException, so
        // decoding fails instead of yielding no algorithm.
        return ConceptMap.VersionAlgorithm.from(
            dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
            versionAlgorithmCoding
        )!!
    }

    companion object {
        fun fromModel(model: ConceptMap.VersionAlgorithm): ConceptMapVersionAlgorithmSurrogate {
            // Safe calls give null fields. If asString() returns null, both string fields are
            // null, and if asCoding() returns null, the coding is null.
            return ConceptMapVersionAlgorithmSurrogate(
                model.asString()?.value?.value,
                model.asString()?.value?.toElement(),
                model.asCoding()?.value
            )
        }
    }
}
