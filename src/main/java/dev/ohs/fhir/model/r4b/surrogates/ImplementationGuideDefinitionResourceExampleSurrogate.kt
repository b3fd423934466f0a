/*
 * Carries the example choice of an implementation guide resource as a Boolean pair and a canonical
 * pair, converting them to and from the model's Example.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ImplementationGuide
import kotlinx.serialization.Serializable

@Serializable
data class ImplementationGuideDefinitionResourceExampleSurrogate(
  var exampleBoolean: Boolean? = null,
  var _exampleBoolean: Element? = null,
  var exampleCanonical: String? = null,
  var _exampleCanonical: Element? = null,
) {
  /**
   * The model Boolean is fully qualified because the bare name refers to Kotlin's Boolean, which
   * types exampleBoolean. A null result from Example.from makes the !! throw a
   * NullPointerException.
   */
  fun toModel(): ImplementationGuide.Definition.Resource.Example = ImplementationGuide.Definition.Resource.Example.from(
    dev.ohs.fhir.model.r4b.Boolean.of(exampleBoolean, _exampleBoolean),
    Canonical.of(exampleCanonical, _exampleCanonical),
  )!!

  companion object {
    fun fromModel(model: ImplementationGuide.Definition.Resource.Example): ImplementationGuideDefinitionResourceExampleSurrogate = ImplementationGuideDefinitionResourceExampleSurrogate(
      exampleBoolean = model.asBoolean()?.value?.value,
      _exampleBoolean = model.asBoolean()?.value?.toElement(),
      exampleCanonical = model.asCanonical()?.value?.value,
      _exampleCanonical = model.asCanonical()?.value?.toElement(),
    )
  }
}
