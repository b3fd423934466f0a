/*
 * Maps the structure profile choice of an ExampleScenario instance between the model type and a
 * flat serializable form, which holds a value and its underscore Element for each of the canonical
 * and uri alternatives.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExampleScenario
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class ExampleScenarioInstanceStructureProfileSurrogate(
  public var structureProfileCanonical: String? = null,
  public var _structureProfileCanonical: Element? = null,
  public var structureProfileUri: String? = null,
  public var _structureProfileUri: Element? = null,
) {
  /**
   * Passes both pairs to from; the !! throws NullPointerException if from returns null.
   */
  public fun toModel(): ExampleScenario.Instance.StructureProfile =
    ExampleScenario.Instance.StructureProfile.from(
      structureProfileCanonical = Canonical.of(structureProfileCanonical, _structureProfileCanonical),
      structureProfileUri = Uri.of(structureProfileUri, _structureProfileUri),
    )!!

  public companion object {
    /**
     * Each safe call yields null when the model is not that alternative, so only the matching pair
     * is filled.
     */
    public fun fromModel(model: ExampleScenario.Instance.StructureProfile):
      ExampleScenarioInstanceStructureProfileSurrogate =
        ExampleScenarioInstanceStructureProfileSurrogate(
          model.asCanonical()?.value?.value,
          model.asCanonical()?.value?.toElement(),
          model.asUri()?.value?.value,
          model.asUri()?.value?.toElement(),
        )
  }
}
