package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

/**
 * Flattens the version-algorithm choice into separate properties. `_versionAlgorithmString`
 * carries the string's id and extensions, following the FHIR JSON underscore convention.
 */
@Serializable
internal data class EvidenceVariableVersionAlgorithmSurrogate(
  /**
   * Indicates the mechanism used to compare versions to determine which is more current. A string
   * for the human-friendly name of the versioning algorithm (i.e., \"semver\" for Semantic
   * Versioning).
   */
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  /**
   * Indicates the mechanism used to compare versions to determine which is more current. A coding
   * from a system of versioning algorithms. If the system is not specified but the code is
   * recognized, the system will be assumed to be VersioningAlgorithm.
   */
  @Serializable(CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
  /**
   * Rebuilds the choice from the string value plus its `_` element, or from the coding. `!!` turns
   * a null result from `from` into a NullPointerException.
   */
  fun toModel() =
    EvidenceVariable.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding
    )!!

  companion object {
    /**
     * Both string fields come from `asString()`, so they are null whenever the model holds no
     * string.
     */
    fun fromModel(model: EvidenceVariable.VersionAlgorithm) =
      EvidenceVariableVersionAlgorithmSurrogate(
        versionAlgorithmString = model.asString()?.value?.value,
        _versionAlgorithmString =
          model
            .asString()
            ?.value
            ?.toElement(),
        versionAlgorithmCoding = model.asCoding()?.value
      )
  }
}
