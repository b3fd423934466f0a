/*
 * Maps Communication.Payload.Content to and from its surrogate in any format. The "content" key is
 * reshaped by FhirJsonTransformer only in CommunicationPayloadSerializer, which works on the
 * enclosing payload object; this serializer adds no step of its own.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Communication
import dev.ohs.fhir.model.r4b.surrogates.CommunicationPayloadContentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CommunicationPayloadContentSerializer : KSerializer<Communication.Payload.Content> {
  internal val surrogateSerializer: KSerializer<CommunicationPayloadContentSurrogate> by lazy { CommunicationPayloadContentSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements under the serial name of the model.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Content", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Communication.Payload.Content = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Communication.Payload.Content) {
    surrogateSerializer.serialize(encoder, CommunicationPayloadContentSurrogate.fromModel(value))
  }
}
