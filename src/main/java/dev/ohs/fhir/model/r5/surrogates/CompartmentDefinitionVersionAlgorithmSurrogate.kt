/*
 * Converts a CompartmentDefinition version-algorithm choice to and from a flat serializable form.
 * fromModel spreads the model's string or Coding alternative into nullable fields, and toModel
 * rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.CompartmentDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class CompartmentDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class)
  var versionAlgorithmCoding: Coding? = null,
) {
  companion object {
    /**
     * The string alternative is split into its plain value and an Element, following FHIR JSON's
     * underscore-prefixed field for primitive extras.
     */
    fun fromModel(model: CompartmentDefinition.VersionAlgorithm) = CompartmentDefinitionVersionAlgorithmSurrogate(
      versionAlgorithmString = model.asString()?.value?.value,
      _versionAlgorithmString = model.asString()?.value?.toElement(),
      versionAlgorithmCoding = model.asCoding()?.value,
    )
  }

  /**
   * The !! throws if VersionAlgorithm.from returns null for these fields.
   */
  fun toModel() = CompartmentDefinition.VersionAlgorithm.from(
    dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
    versionAlgorithmCoding,
  )!!
}
