/*
 * Converts the choice-typed Example between its model form and a flat serializable shape, keeping
 * each alternative as a raw value plus an Element sibling. fromModel fills the pair whose accessor
 * returns non-null, and toModel rebuilds both candidates for from to choose.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ImplementationGuide
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideManifestResourceExampleSurrogate(
  var exampleBoolean: Boolean? = null,
  var _exampleBoolean: Element? = null,
  var exampleCanonical: String? = null,
  var _exampleCanonical: Element? = null,
) {
  companion object {
    /**
     * Both fields of a pair come from one accessor, so an alternative that yields null leaves its
     * value and Element null.
     */
    fun fromModel(model: ImplementationGuide.Manifest.Resource.Example) =
      ImplementationGuideManifestResourceExampleSurrogate(
        exampleBoolean = model.asBoolean()?.value?.value,
        _exampleBoolean = model.asBoolean()?.value?.toElement(),
        exampleCanonical = model.asCanonical()?.value?.value,
        _exampleCanonical = model.asCanonical()?.value?.toElement()
      )
  }

  /**
   * The !! throws a NullPointerException if from returns null.
   */
  fun toModel(): ImplementationGuide.Manifest.Resource.Example =
    ImplementationGuide.Manifest.Resource.Example.from(
      dev.ohs.fhir.model.r4.Boolean.of(value = exampleBoolean, element = _exampleBoolean),
      Canonical.of(value = exampleCanonical, element = _exampleCanonical),
    )!!
}
