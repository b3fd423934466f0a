/*
 * Converts the example choice value to and from a flat serializable form, where each variant
 * becomes a primitive field plus a separate Element field; toModel and fromModel work in opposite
 * directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ImplementationGuide
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideManifestResourceExampleSurrogate(
  var exampleBoolean: Boolean? = null,
  var _exampleBoolean: Element? = null,
  var exampleCanonical: String? = null,
  var _exampleCanonical: Element? = null,
) {

  /**
   * Each primitive is rejoined with its Element before from picks the variant, and the !! throws
   * if from returns null.
   */
  fun toModel(): ImplementationGuide.Manifest.Resource.Example {
    return ImplementationGuide.Manifest.Resource.Example.from(
      dev.ohs.fhir.model.r4b.Boolean.of(exampleBoolean, _exampleBoolean),
      Canonical.of(exampleCanonical, _exampleCanonical)
    )!!
  }

  companion object {
    fun fromModel(
      model: ImplementationGuide.Manifest.Resource.Example
    ): ImplementationGuideManifestResourceExampleSurrogate {
      return ImplementationGuideManifestResourceExampleSurrogate(
        exampleBoolean = model.asBoolean()?.value?.value,
        _exampleBoolean = model.asBoolean()?.value?.toElement(),
        exampleCanonical = model.asCanonical()?.value?.value,
        _exampleCanonical = model.asCanonical()?.value?.toElement()
      )
    }
  }
}
