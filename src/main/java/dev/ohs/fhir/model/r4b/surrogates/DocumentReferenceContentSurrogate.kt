/*
 * Converts between the DocumentReference.Content model and a kotlinx-serializable mirror of its
 * fields. toModel turns null extension lists into empty lists, and fromModel reverses that, so a
 * round trip keeps the content.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.DocumentReference
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentReferenceContentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var attachment: Attachment,
  var format: Coding? = null,
) {

  /**
   * Other fields pass through unchanged.
   */
  fun toModel(): DocumentReference.Content =
    DocumentReference.Content(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      attachment = attachment,
      format = format,
    )

  companion object {
    // Empty lists are stored as null so they are left out when serialized.
    fun fromModel(model: DocumentReference.Content): DocumentReferenceContentSurrogate =
      with(model) {
        DocumentReferenceContentSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          attachment = attachment,
          format = format,
        )
      }
  }
}
