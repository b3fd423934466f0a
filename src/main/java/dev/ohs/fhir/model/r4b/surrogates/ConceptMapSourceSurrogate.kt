/*
 * Converts the choice-typed ConceptMap source between its model form and a flat serializable
 * shape, with a uri slot and a canonical slot, each paired with an Element field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.ConceptMap
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class ConceptMapSourceSurrogate(
  var sourceUri: String? = null,
  var _sourceUri: Element? = null,
  var sourceCanonical: String? = null,
  var _sourceCanonical: Element? = null,
) {
  fun toModel(): ConceptMap.Source {
    // Both candidates go to from, and the !! turns a null result into a NullPointerException.
    return ConceptMap.Source.from(
      Uri.of(sourceUri, _sourceUri),
      Canonical.of(sourceCanonical, _sourceCanonical)
    )!!
  }

  companion object {
    /**
     * Fields stay null for whichever of asUri or asCanonical returns null.
     */
    fun fromModel(model: ConceptMap.Source): ConceptMapSourceSurrogate {
      return ConceptMapSourceSurrogate(
        sourceUri = model.asUri()?.value?.value,
        _sourceUri = model.asUri()?.value?.toElement(),
        sourceCanonical = model.asCanonical()?.value?.value,
        _sourceCanonical = model.asCanonical()?.value?.toElement(),
      )
    }
  }
}
