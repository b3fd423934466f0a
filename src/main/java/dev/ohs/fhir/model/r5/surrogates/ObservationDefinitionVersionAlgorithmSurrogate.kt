/*
 * Flattens the ObservationDefinition.VersionAlgorithm choice into plain string, string-element and
 * Coding fields for serialization, and rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ObservationDefinition
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ObservationDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
  /**
   * Merges the string value and its Element into one FHIR String before handing both options to
   * from; the !! throws if from returns null.
   */
  fun toModel(): ObservationDefinition.VersionAlgorithm =
    ObservationDefinition.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding,
    )!!

  companion object {
    /**
     * For a string choice both string fields come from one wrapped String and the coding stays
     * null; a coding choice leaves both string fields null.
     */
    fun fromModel(model: ObservationDefinition.VersionAlgorithm) =
      ObservationDefinitionVersionAlgorithmSurrogate(
        versionAlgorithmString = model.asString()?.value?.value,
        _versionAlgorithmString = model.asString()?.value?.toElement(),
        versionAlgorithmCoding = model.asCoding()?.value,
      )
  }
}
