/*
 * Represents the ConceptMap source scope choice, a Uri or a Canonical, as two value-and-element
 * pairs. fromModel fills the pair for the model's type. toModel wraps both pairs and lets
 * SourceScope.from choose between them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapSourceScopeSurrogate(
  var sourceScopeUri: String? = null,
  var _sourceScopeUri: Element? = null,
  var sourceScopeCanonical: String? = null,
  var _sourceScopeCanonical: Element? = null,
) {
  /**
   * The !! throws a NullPointerException whenever from returns null for the two decoded pairs.
   */
  fun toModel(): ConceptMap.SourceScope =
    ConceptMap.SourceScope.from(
      Uri.of(sourceScopeUri, _sourceScopeUri),
      Canonical.of(sourceScopeCanonical, _sourceScopeCanonical),
    )!!

  companion object {
    fun fromModel(model: ConceptMap.SourceScope): ConceptMapSourceScopeSurrogate =
      ConceptMapSourceScopeSurrogate(
        sourceScopeUri = model.asUri()?.value?.value,
        _sourceScopeUri = model.asUri()?.value?.toElement(),
        sourceScopeCanonical = model.asCanonical()?.value?.value,
        _sourceScopeCanonical = model.asCanonical()?.value?.toElement(),
      )
  }
}
