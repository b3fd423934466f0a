/*
 * Converts an ExampleScenario.VersionAlgorithm choice value to and from a flat serializable record
 * with one nullable field per alternative. fromModel fills whichever alternative the model holds,
 * and toModel rebuilds the choice from these fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExampleScenario
import kotlinx.serialization.Serializable

@Serializable
public data class ExampleScenarioVersionAlgorithmSurrogate(
  public var
  versionAlgorithmString: String? = null,
  public var _versionAlgorithmString: Element? = null,
  public var versionAlgorithmCoding: Coding? = null
) {
  /**
   * String.of joins the raw text with its element data before from picks the alternative; the !!
   * throws if from returns null.
   */
  public fun toModel(): ExampleScenario.VersionAlgorithm =
      ExampleScenario.VersionAlgorithm.from(dev.ohs.fhir.model.r5.String.of(versionAlgorithmString,
      _versionAlgorithmString), versionAlgorithmCoding)!!

  public companion object {
    public fun fromModel(`model`: ExampleScenario.VersionAlgorithm):
        ExampleScenarioVersionAlgorithmSurrogate {
      // The string alternative splits into its raw value and its element part, since FHIR JSON
      // keeps a primitive's extensions under an underscore-prefixed key.
      val `value` = model.asString()?.value?.value
      val _value = model.asString()?.value?.toElement()
      val `value_` = model.asCoding()?.value

      return ExampleScenarioVersionAlgorithmSurrogate(versionAlgorithmString = `value`,
          _versionAlgorithmString = _value, versionAlgorithmCoding = `value_`)
    }
  }
}
