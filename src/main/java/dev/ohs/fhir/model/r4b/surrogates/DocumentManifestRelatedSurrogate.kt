/*
 * Converts DocumentManifest.Related to and from a flat serializable form, where empty extension
 * lists are stored as null and turned back into empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DocumentManifest
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class DocumentManifestRelatedSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var ref: Reference? = null,
) {
  companion object {
    /**
     * Empty lists become null, so an empty list and a missing one look the same in the surrogate.
     */
    fun fromModel(model: DocumentManifest.Related): DocumentManifestRelatedSurrogate {
      return DocumentManifestRelatedSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier,
        ref = model.ref,
      )
    }
  }

  /**
   * Null lists become empty ones, whatever set them to null; id, identifier and ref pass through
   * as they are.
   */
  fun toModel(): DocumentManifest.Related {
    return DocumentManifest.Related(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier,
      ref = ref,
    )
  }
}
