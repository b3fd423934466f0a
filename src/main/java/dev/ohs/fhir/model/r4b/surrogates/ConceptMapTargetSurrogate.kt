/*
 * Converts the target choice of a concept map between the model and a surrogate that carries the
 * uri and canonical alternatives as separate value and element pairs.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class ConceptMapTargetSurrogate(
  var targetUri: String? = null,
  var _targetUri: Element? = null,
  var targetCanonical: String? = null,
  var _targetCanonical: Element? = null,
) {
  /**
   * Both candidates go to from(). The !! throws NullPointerException if from() returns null.
   */
  fun toModel(): ConceptMap.Target = ConceptMap.Target.from(
    Uri.of(targetUri, _targetUri),
    Canonical.of(targetCanonical, _targetCanonical),
  )!!

  companion object {
    fun fromModel(model: ConceptMap.Target): ConceptMapTargetSurrogate = ConceptMapTargetSurrogate(
      targetUri = model.asUri()?.value?.value,
      _targetUri = model.asUri()?.value?.toElement(),
      targetCanonical = model.asCanonical()?.value?.value,
      _targetCanonical = model.asCanonical()?.value?.toElement(),
    )
  }
}
