/*
 * Converts a CommunicationRequest.Payload to and from a serializable form whose content uses a
 * dedicated serializer; toModel and fromModel swap between empty and null extension lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CommunicationRequest
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

@Serializable
data class CommunicationRequestPayloadSurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = dev.ohs.fhir.model.r4.serializers.CommunicationRequestPayloadContentSerializer::class)
  var content: CommunicationRequest.Payload.Content
) {
  /**
   * Null extension lists become empty lists, so the model always receives non-null lists.
   */
  fun toModel(): CommunicationRequest.Payload = CommunicationRequest.Payload(
  id, extension ?: listOf(), modifierExtension ?: listOf(), content)

  companion object {
    // Empty extension lists become null, so a payload with zero extensions gives extension = null.
    fun fromModel(model: CommunicationRequest.Payload): CommunicationRequestPayloadSurrogate =
        CommunicationRequestPayloadSurrogate(model.id, model.extension.takeIf { it.isNotEmpty() },
            model.modifierExtension.takeIf { it.isNotEmpty() }, model.content)
  }
}
