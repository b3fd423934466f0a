/*
 * Maps DocumentReference.Content to and from a form that kotlinx.serialization can encode, sending
 * Attachment, Coding and Extension values through their own serializers. toModel and fromModel
 * swap an empty extension list with a null one, so the two forms agree on lists that are absent.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.DocumentReference
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * attachment has no default value, so decoding fails when that field is missing, while every other
 * field can be left out.
 */
@Serializable
public data class DocumentReferenceContentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = AttachmentSerializer::class)
  var attachment: Attachment,
  @Serializable(with = CodingSerializer::class)
  var format: Coding? = null,
) {
  public fun toModel(): DocumentReference.Content {
    // A null extension or modifierExtension list becomes an empty list in the model.
    return DocumentReference.Content(
      id = this.id, 
      extension = this.extension ?: emptyList(), 
      modifierExtension = this.modifierExtension ?: emptyList(), 
      attachment = this.attachment, 
      format = this.format, 
    )
  }

  public companion object {
    public fun fromModel(model: DocumentReference.Content): DocumentReferenceContentSurrogate {
      // Empty lists are stored as null, so an empty list comes back empty after a round trip
      // through toModel.
      return DocumentReferenceContentSurrogate(
        id = model.id, 
        extension = model.extension.takeIf { it.isNotEmpty() }, 
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }, 
        attachment = model.attachment, 
        format = model.format, 
      )
    }
  }
}
