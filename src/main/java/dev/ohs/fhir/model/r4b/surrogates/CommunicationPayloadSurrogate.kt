/*
 * Converts a communication payload between the model and a serializable surrogate whose content
 * choice is carried as one nullable field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Communication
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
data class CommunicationPayloadSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var content: Communication.Payload.Content? = null,
) {
  /**
   * content is required: the !! throws NullPointerException when the decoded data had no content.
   * The two extension lists fall back to empty.
   */
  fun toModel(): Communication.Payload = Communication.Payload(
    id = this@CommunicationPayloadSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    content = content!!,
  )

  companion object {
    fun fromModel(model: Communication.Payload): CommunicationPayloadSurrogate = CommunicationPayloadSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      content = model.content,
    )
  }
}
