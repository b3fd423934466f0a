/*
 * Serializes CommunicationRequest.Payload.Content by going through
 * CommunicationRequestPayloadContentSurrogate in both directions. No format-specific step is
 * taken, so any encoder or decoder is passed straight to the surrogate serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CommunicationRequest
import dev.ohs.fhir.model.r4.surrogates.CommunicationRequestPayloadContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationRequestPayloadContentSerializer : KSerializer<CommunicationRequest.Payload.Content> {
  internal val surrogateSerializer: KSerializer<CommunicationRequestPayloadContentSurrogate> by lazy {
    CommunicationRequestPayloadContentSurrogate.serializer()
  }

  /**
   * The serial name Content is also used by CommunicationPayloadContentSerializer; only the Kotlin
   * type separates the two.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Content", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CommunicationRequest.Payload.Content {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CommunicationRequest.Payload.Content) {
    val surrogate = CommunicationRequestPayloadContentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
