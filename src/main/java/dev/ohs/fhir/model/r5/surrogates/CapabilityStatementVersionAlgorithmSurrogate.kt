/*
 * Converts a CapabilityStatement.VersionAlgorithm choice value to and from a flat serializable
 * form: the string variant is split into its raw value and a separate Element field, and the
 * Coding variant keeps its own field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CapabilityStatementVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
  public fun toModel(): CapabilityStatement.VersionAlgorithm {
    // Rebuilds the String from its value and Element, then lets VersionAlgorithm.from choose the
    // variant; if from returns null, the !! throws NullPointerException.
    return CapabilityStatement.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding,
    )!!
  }

  public companion object {
    public fun fromModel(
      model: CapabilityStatement.VersionAlgorithm
    ): CapabilityStatementVersionAlgorithmSurrogate {
      // Only the variant the model holds fills its fields, and the others stay null.
      return CapabilityStatementVersionAlgorithmSurrogate(
        versionAlgorithmString = model.asString()?.value?.value,
        _versionAlgorithmString = model.asString()?.value?.toElement(),
        versionAlgorithmCoding = model.asCoding()?.value,
      )
    }
  }
}
