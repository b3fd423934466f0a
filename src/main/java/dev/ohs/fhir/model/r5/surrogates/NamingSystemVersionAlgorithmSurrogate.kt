/*
 * Converts the NamingSystem version-algorithm choice between a flattened serializable form and the
 * model type. The flattened form holds either a string value with its Element sibling or a Coding.
 * toModel rebuilds the choice from these fields, and fromModel splits it back out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.NamingSystem
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

/** Serializable surrogate for the [NamingSystem.VersionAlgorithm] choice type. */
@Serializable
data class NamingSystemVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
  /**
   * If from returns null, the !! throws a NullPointerException instead of returning.
   */
  fun toModel(): NamingSystem.VersionAlgorithm {
    return NamingSystem.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding,
    )!!
  }

  companion object {
    /**
     * Safe calls leave the fields of whichever alternative the model lacks null.
     */
    fun fromModel(model: NamingSystem.VersionAlgorithm): NamingSystemVersionAlgorithmSurrogate {
      return NamingSystemVersionAlgorithmSurrogate(
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
        model.asCoding()?.value,
      )
    }
  }
}
