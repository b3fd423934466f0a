/*
 * Converts a Citation version-algorithm choice to and from a flat serializable form. The string
 * option is split into its value and an underscore-prefixed Element field, following the FHIR JSON
 * primitive convention, while the Coding option uses its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer

import kotlinx.serialization.Serializable

@Serializable
data class CitationVersionAlgorithmSurrogate(
    var versionAlgorithmString: String? = null,
    var _versionAlgorithmString: Element? = null,
    @Serializable(with = CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
  fun toModel(): Citation.VersionAlgorithm {
    // Rebuilds the string option from both fields and passes both options to from; the trailing !!
    // throws if from returns null.
    return Citation.VersionAlgorithm.from(
        dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
        versionAlgorithmCoding,
    )!!
  }

  companion object {
    /**
     * Null-safe calls leave the fields of any option the model does not hold as null.
     */
    fun fromModel(
        model: Citation.VersionAlgorithm,
    ) =
        CitationVersionAlgorithmSurrogate(
            versionAlgorithmString = model.asString()?.value?.value,
            _versionAlgorithmString = model.asString()?.value?.toElement(),
            versionAlgorithmCoding = model.asCoding()?.value,
        )
  }
}
