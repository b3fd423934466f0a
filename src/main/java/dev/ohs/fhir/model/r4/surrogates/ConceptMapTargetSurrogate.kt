/*
 * Carries the ConceptMap target choice, which holds either a URI or a canonical, as two
 * value/underscore pairs named targetUri and targetCanonical.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapTargetSurrogate(
  var targetUri: String? = null,
  var _targetUri: Element? = null,
  var targetCanonical: String? = null,
  var _targetCanonical: Element? = null,
) {
  /**
   * Passes both candidates to ConceptMap.Target.from, and the !! throws a NullPointerException if
   * that returns null.
   */
  fun toModel(): ConceptMap.Target =
    ConceptMap.Target.from(
      Uri.of(targetUri, _targetUri),
      Canonical.of(targetCanonical, _targetCanonical),
    )!!

  companion object {
    /**
     * Only the alternative whose accessor returns a value fills its pair of fields.
     */
    fun fromModel(model: ConceptMap.Target): ConceptMapTargetSurrogate =
      ConceptMapTargetSurrogate(
        targetUri = model.asUri()?.value?.value,
        _targetUri = model.asUri()?.value?.toElement(),
        targetCanonical = model.asCanonical()?.value?.value,
        _targetCanonical = model.asCanonical()?.value?.toElement(),
      )
  }
}
