/*
 * Converts MessageDefinition's versionAlgorithm choice to and from a flat serializable form with
 * one field per choice type, keeping the string's plain value apart from its Element data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.MessageDefinition.VersionAlgorithm
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MessageDefinitionVersionAlgorithmSurrogate(
  public var versionAlgorithmString: String? = null,
  public var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class)
  public var versionAlgorithmCoding: Coding? = null,
) {
  public fun toModel(): VersionAlgorithm {
    // The `!!` throws a NullPointerException whenever `from` returns null for these inputs.
    return VersionAlgorithm.from(dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
        versionAlgorithmCoding)!!
  }

  public companion object {
    /**
     * Each accessor returning null leaves its fields null, so only the held variant is filled.
     */
    public fun fromModel(model: VersionAlgorithm): MessageDefinitionVersionAlgorithmSurrogate =
        MessageDefinitionVersionAlgorithmSurrogate(model.asString()?.value?.value,
        model.asString()?.value?.toElement(), model.asCoding()?.value)
  }
}
