/*
 * Mirrors a communication request payload in a serializable shape whose extension lists may be
 * null, converting to the model with toModel and back with fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CommunicationRequest
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CommunicationRequestPayloadContentSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CommunicationRequestPayloadSurrogate(
  public var id: String? = null,

  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,

  @Serializable(with = CommunicationRequestPayloadContentSerializer::class)
  public var content: CommunicationRequest.Payload.Content,
) {
  /**
   * Any null extension list, as left by decoding when the field is absent, becomes an empty list,
   * so the model always receives non-null lists.
   */
  public fun toModel(): CommunicationRequest.Payload =
    CommunicationRequest.Payload(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      content = content,
    )

  public companion object {
    // Empty extension lists turn into null, matching the field defaults; a payload with no
    // extensions therefore comes back from toModel with empty lists again.
    public fun fromModel(model: CommunicationRequest.Payload): CommunicationRequestPayloadSurrogate =
      CommunicationRequestPayloadSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        content = model.content,
      )
  }
}
