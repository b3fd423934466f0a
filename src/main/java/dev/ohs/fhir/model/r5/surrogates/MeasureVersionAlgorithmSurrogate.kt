/*
 * Converts a Measure.VersionAlgorithm choice to and from a flat serializable form with one
 * nullable field per alternative, the string alternative split into its raw text and a separate
 * Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Measure
import kotlinx.serialization.Serializable

@Serializable
public data class MeasureVersionAlgorithmSurrogate(
  public var versionAlgorithmString: String? = null,
  public var _versionAlgorithmString: Element? = null,
  public var versionAlgorithmCoding: Coding? = null
) {
  /**
   * Joins the raw text and its Element back into one String before from picks the alternative; the
   * !! throws NullPointerException if from returns null.
   */
  public fun toModel(): Measure.VersionAlgorithm =
    Measure.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding
    )!!

  public companion object {
    public fun fromModel(model: Measure.VersionAlgorithm): MeasureVersionAlgorithmSurrogate =
      MeasureVersionAlgorithmSurrogate(
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
        model.asCoding()?.value
      )
  }
}
