/*
 * Converts a SpecimenDefinition version-algorithm choice to and from a flat serializable shape.
 * The string variant is split into its raw value and its Element, and the coding variant is kept
 * as it is.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SpecimenDefinitionVersionAlgorithmSurrogate internal constructor(
  public var versionAlgorithmString: String? = null,
  public var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class)
  public var versionAlgorithmCoding: Coding? = null,
) {
  /**
   * If from returns null, the !! throws a NullPointerException.
   */
  public fun toModel(): SpecimenDefinition.VersionAlgorithm = SpecimenDefinition.VersionAlgorithm.from(dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString), versionAlgorithmCoding)!!

  public companion object {
    /**
     * Each safe call leaves its fields null when its accessor returns null.
     */
    public fun fromModel(model: SpecimenDefinition.VersionAlgorithm): SpecimenDefinitionVersionAlgorithmSurrogate =
        SpecimenDefinitionVersionAlgorithmSurrogate(model.asString()?.value?.value, model.asString()?.value?.toElement(), model.asCoding()?.value)
  }
}
