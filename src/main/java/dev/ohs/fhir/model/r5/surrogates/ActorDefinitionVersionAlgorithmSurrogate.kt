/*
 * Converts an ActorDefinition version-algorithm choice to and from a flat serializable form with a
 * string field, its companion Element and a Coding. fromModel fills the fields for the model's
 * variant, and toModel rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActorDefinition
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ActorDefinitionVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class)
  var versionAlgorithmCoding: Coding? = null,
) {
  /**
   * The !! throws NullPointerException whenever from returns null for the given fields.
   */
  public fun toModel(): ActorDefinition.VersionAlgorithm = ActorDefinition.VersionAlgorithm.from(
    dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
    versionAlgorithmCoding,
  )!!

  public companion object {
    /**
     * Where asString() or asCoding() returns null, the safe calls leave the matching fields null.
     */
    public fun fromModel(model: ActorDefinition.VersionAlgorithm): ActorDefinitionVersionAlgorithmSurrogate =
        ActorDefinitionVersionAlgorithmSurrogate(
          versionAlgorithmString = model.asString()?.`value`?.value,
          _versionAlgorithmString = model.asString()?.`value`?.toElement(),
          versionAlgorithmCoding = model.asCoding()?.`value`,
        )
  }
}
