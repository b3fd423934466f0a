/*
 * Maps an implementation guide resource example, which holds either a boolean or a canonical, to
 * and from a flat serializable form that stores each alternative as a raw value plus an
 * underscore-prefixed Element, and back again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.ImplementationGuide
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionResourceExampleSurrogate(
  var exampleBoolean: Boolean? = null,
  var _exampleBoolean: Element? = null,
  var exampleCanonical: String? = null,
  var _exampleCanonical: Element? = null,
) {
  fun toModel(): ImplementationGuide.Definition.Resource.Example {
    // The `!!` throws NullPointerException if `from` returns null for the given pair of values.
    return ImplementationGuide.Definition.Resource.Example.from(
      dev.ohs.fhir.model.r4.Boolean.of(exampleBoolean, _exampleBoolean),
      Canonical.of(exampleCanonical, _exampleCanonical),
    )!!
  }

  companion object {
    fun fromModel(
      model: ImplementationGuide.Definition.Resource.Example
    ): ImplementationGuideDefinitionResourceExampleSurrogate {
      // Only the pair matching the model's alternative is filled; the other two fields stay null.
      return ImplementationGuideDefinitionResourceExampleSurrogate(
        exampleBoolean = model.asBoolean()?.value?.value,
        _exampleBoolean = model.asBoolean()?.value?.toElement(),
        exampleCanonical = model.asCanonical()?.value?.value,
        _exampleCanonical = model.asCanonical()?.value?.toElement(),
      )
    }
  }
}
