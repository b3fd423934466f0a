/*
 * Converts between CommunicationRequest.Payload and a serializable form of it. In the model the
 * two extension lists are never null, while the surrogate uses null for an absent list. toModel
 * and fromModel convert between these two forms and pass id and content through unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CommunicationRequest
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CommunicationRequestPayloadContentSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CommunicationRequestPayloadSurrogate(
    public var `id`: String? = null,
    public var `extension`: List<@Serializable(with = ExtensionSerializer::class)
    Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
    Extension>? = null,
    @Serializable(with = CommunicationRequestPayloadContentSerializer::class)
    public var content: CommunicationRequest.Payload.Content
) {
    /**
     * A missing extension or modifierExtension list becomes an empty list, so the model never
     * holds null lists.
     */
    public fun toModel(): CommunicationRequest.Payload = CommunicationRequest.Payload(id,
            extension ?: listOf(),
            modifierExtension ?: listOf(),
            content)

    public companion object {
        public fun fromModel(model: CommunicationRequest.Payload):
                CommunicationRequestPayloadSurrogate = CommunicationRequestPayloadSurrogate(model.id,
                model.extension.ifEmpty {
                    // An empty list becomes null, the reverse of toModel, so an empty list ends up
                    // empty again after a round trip.
                    null
                },
                model.modifierExtension.ifEmpty {
                    null
                }, model.content)
    }
}
