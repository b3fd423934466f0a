/*
 * Converts the StructureMap version-algorithm choice between its model form and a flat serial form
 * with one nullable property per alternative. toModel rebuilds the model from the serial
 * properties, and fromModel fills them from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.StructureMap
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Flattened serial form of the [StructureMap.VersionAlgorithm] choice type. */
@Serializable
data class StructureMapVersionAlgorithmSurrogate(
  @SerialName("versionAlgorithmString") var versionAlgorithmString: String? = null,
  @SerialName("_versionAlgorithmString") var _versionAlgorithmString: Element? = null,

  @Serializable(with = CodingSerializer::class)
  @SerialName("versionAlgorithmCoding") var versionAlgorithmCoding: Coding? = null,
) {
  fun toModel(): StructureMap.VersionAlgorithm {
    // The string value and its underscore-prefixed element are merged into one String before from
    // picks the alternative; the !! throws if from returns null.
    return StructureMap.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding,
    )!!
  }

  companion object {
    /**
     * Null-safe calls leave a property null whenever the matching as-call returns null.
     */
    fun fromModel(model: StructureMap.VersionAlgorithm): StructureMapVersionAlgorithmSurrogate {
      return StructureMapVersionAlgorithmSurrogate(
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
        model.asCoding()?.value,
      )
    }
  }
}
