/*
 * Converts a ConceptMap target scope choice to and from a flat serializable shape, where each
 * alternative, uri or canonical, is split into a primitive string and a companion Element. toModel
 * rebuilds the choice from both pairs, and fromModel fills the pairs from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Uri

import kotlinx.serialization.Serializable

@Serializable
public data class ConceptMapTargetScopeSurrogate(
  var targetScopeUri: String? = null,
  var _targetScopeUri: Element? = null,
  var targetScopeCanonical: String? = null,
  var _targetScopeCanonical: Element? = null,
) {
  /**
   * The !! throws a NullPointerException whenever from returns null.
   */
  public fun toModel(): ConceptMap.TargetScope =
    ConceptMap.TargetScope.from(
      Uri.of(targetScopeUri, _targetScopeUri),
      Canonical.of(targetScopeCanonical, _targetScopeCanonical),
    )!!

  public companion object {
    public fun fromModel(model: ConceptMap.TargetScope): ConceptMapTargetScopeSurrogate {
      // A null result from either accessor leaves that pair of fields null through the safe calls
      // below.
      val targetScopeUri = model.asUri()
      val targetScopeCanonical = model.asCanonical()
      return ConceptMapTargetScopeSurrogate(
        targetScopeUri = targetScopeUri?.value?.value,
        _targetScopeUri = targetScopeUri?.value?.toElement(),
        targetScopeCanonical = targetScopeCanonical?.value?.value,
        _targetScopeCanonical = targetScopeCanonical?.value?.toElement(),
      )
    }
  }
}
