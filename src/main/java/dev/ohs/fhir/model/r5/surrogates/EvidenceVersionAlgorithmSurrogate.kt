/*
 * Turns an Evidence version algorithm choice into a flat serializable form and back, splitting a
 * string choice into its raw value and element data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Evidence
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EvidenceVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  var versionAlgorithmCoding: @Serializable(with = CodingSerializer::class) Coding? = null,
) {
  /**
   * String.of rejoins the value and its element, and the trailing !! throws if from returns null.
   */
  fun toModel() =
    Evidence.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding,
    )!!

  companion object {
    /**
     * Only the fields for the choice the model holds get values; the rest stay null.
     */
    fun fromModel(model: Evidence.VersionAlgorithm) =
      model.run {
        EvidenceVersionAlgorithmSurrogate(
          asString()?.value?.value,
          asString()?.value?.toElement(),
          asCoding()?.value,
        )
      }
  }
}
