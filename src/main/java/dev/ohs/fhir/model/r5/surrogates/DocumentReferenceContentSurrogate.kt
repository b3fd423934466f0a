package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.DocumentReference
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

/**
 * Surrogate model for [DocumentReference.Content] used for serialization and deserialization.
 *
 * Empty lists of the model are stored as null here and turned back into empty lists by [toModel].
 */
@Serializable
internal data class DocumentReferenceContentSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var attachment: Attachment,
  var profile: List<DocumentReference.Content.Profile>? = null,
) {
  /**
   * Turns null lists into empty ones. The attachment property has no default, so input without it
   * fails to decode before this is called.
   */
  fun toModel(): DocumentReference.Content {
    return DocumentReference.Content(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      attachment = attachment,
      profile = profile.orEmpty(),
    )
  }

  companion object {
    /**
     * Empty lists become null to match the property defaults, so an empty list and an absent one
     * look the same after serialization. Both come back as empty from toModel.
     */
    fun fromModel(model: DocumentReference.Content): DocumentReferenceContentSurrogate {
      return DocumentReferenceContentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        attachment = model.attachment,
        profile = model.profile.ifEmpty { null },
      )
    }
  }
}
