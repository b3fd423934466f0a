/*
 * Converts the Library version-algorithm choice to and from a flat serializable form that holds
 * either a string, with its Element data under an underscore-prefixed key, or a Coding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LibraryVersionAlgorithmSurrogate(
    var versionAlgorithmString: String? = null,
    var _versionAlgorithmString: Element? = null,
    @Serializable(with = CodingSerializer::class) var versionAlgorithmCoding: Coding? = null
) {
  /**
   * Throws if `from` returns null.
   */
  fun toModel(): dev.ohs.fhir.model.r5.Library.VersionAlgorithm =
      dev.ohs.fhir.model.r5.Library.VersionAlgorithm.from(
          dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
          versionAlgorithmCoding)!!

  companion object {
    /**
     * Fields whose accessor returns null stay null, so only the present variant is written.
     */
    fun fromModel(model: dev.ohs.fhir.model.r5.Library.VersionAlgorithm) =
        LibraryVersionAlgorithmSurrogate(
            versionAlgorithmString = model.asString()?.value?.value,
            _versionAlgorithmString = model.asString()?.value?.toElement(),
            versionAlgorithmCoding = model.asCoding()?.value,
        )
  }
}
