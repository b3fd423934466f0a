/*
 * Converts a CodeSystem.VersionAlgorithm choice to and from a flat serializable form. The string
 * choice is stored as a raw value plus its companion Element, and the coding choice as a Coding.
 * toModel rebuilds the choice from these fields, and fromModel fills them from an existing choice.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CodeSystemVersionAlgorithmSurrogate(
  public var versionAlgorithmString: String? = null,
  public var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class)
  public var versionAlgorithmCoding: Coding? = null
) {
  /**
   * The String is rebuilt from the raw value and its Element. The !! throws NullPointerException
   * if from returns null.
   */
  public fun toModel(): CodeSystem.VersionAlgorithm  = CodeSystem.VersionAlgorithm.from(dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString), versionAlgorithmCoding)!!

  public companion object {
    /**
     * If an accessor returns null, the fields it would fill stay null.
     */
    public fun fromModel(model: CodeSystem.VersionAlgorithm): CodeSystemVersionAlgorithmSurrogate {
      val versionAlgorithmStringValue = model.asString()?.value?.value
      val  _versionAlgorithmStringElement = model.asString()?.value?.toElement()
      val versionAlgorithmCodingValue = model.asCoding()?.value
      return CodeSystemVersionAlgorithmSurrogate(versionAlgorithmStringValue, _versionAlgorithmStringElement, versionAlgorithmCodingValue)
    }
  }
}
