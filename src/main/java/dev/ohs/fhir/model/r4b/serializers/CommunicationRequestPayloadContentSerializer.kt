/*
 * Converts CommunicationRequest.Payload.Content to and from its surrogate for any encoder or
 * decoder. The "content" key is reshaped by FhirJsonTransformer only in
 * CommunicationRequestPayloadSerializer, on the enclosing payload, and no such step runs here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CommunicationRequest
import dev.ohs.fhir.model.r4b.surrogates.CommunicationRequestPayloadContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationRequestPayloadContentSerializer : KSerializer<CommunicationRequest.Payload.Content> {
  internal val surrogateSerializer: KSerializer<CommunicationRequestPayloadContentSurrogate> by lazy { CommunicationRequestPayloadContentSurrogate.serializer() }

  /**
   * Same elements as the surrogate descriptor, exposed under this serializer's own serial name and
   * built on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CommunicationRequest.Payload.Content = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CommunicationRequest.Payload.Content) {
    surrogateSerializer.serialize(encoder, CommunicationRequestPayloadContentSurrogate.fromModel(value))
  }
}
