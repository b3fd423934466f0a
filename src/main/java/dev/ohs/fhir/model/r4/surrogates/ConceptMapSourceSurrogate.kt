/*
 * Carries the ConceptMap source choice, which holds either a URI or a canonical, as two
 * value/underscore pairs named sourceUri and sourceCanonical.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.ConceptMap
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapSourceSurrogate(
  var sourceUri: String? = null,
  var _sourceUri: Element? = null,
  var sourceCanonical: String? = null,
  var _sourceCanonical: Element? = null,
) {
  /**
   * Hands both candidates to ConceptMap.Source.from and throws a NullPointerException if it
   * returns null.
   */
  fun toModel(): ConceptMap.Source =
    ConceptMap.Source.from(
      Uri.of(sourceUri, _sourceUri),
      Canonical.of(sourceCanonical, _sourceCanonical),
    )!!

  companion object {
    /**
     * Only the branch whose accessor returns non-null fills its pair of fields.
     */
    fun fromModel(model: ConceptMap.Source): ConceptMapSourceSurrogate =
      ConceptMapSourceSurrogate(
        sourceUri = model.asUri()?.value?.value,
        _sourceUri = model.asUri()?.value?.toElement(),
        sourceCanonical = model.asCanonical()?.value?.value,
        _sourceCanonical = model.asCanonical()?.value?.toElement(),
      )
  }
}
