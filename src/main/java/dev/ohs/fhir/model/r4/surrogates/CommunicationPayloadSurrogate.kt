/*
 * Converts a Communication payload to and from a shape that kotlinx serialization can encode, with
 * content handled by its own serializer. fromModel stores empty extension lists as null, and
 * toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Communication
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CommunicationPayloadContentSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CommunicationPayloadSurrogate (
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,

  @Serializable(with = CommunicationPayloadContentSerializer::class)
  var content: Communication.Payload.Content,
) {
  /**
   * Null lists from decoding become empty lists, so the model never holds null extensions; id and
   * content pass through unchanged.
   */
  fun toModel(): Communication.Payload = Communication.Payload(
    id = this.id,
    extension = this.extension ?: listOf(),
    modifierExtension = this.modifierExtension ?: listOf(),
    content = this.content,

  )
  companion object {
    // Empty lists map to null, which is the field's default, so empty and absent lists both come
    // back as empty after a round trip.
    fun fromModel(model: Communication.Payload): CommunicationPayloadSurrogate =
      CommunicationPayloadSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        content = model.content,

      )
  }
}
