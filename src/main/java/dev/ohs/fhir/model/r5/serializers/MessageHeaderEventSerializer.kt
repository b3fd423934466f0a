/*
 * Converts MessageHeader.Event to and from MessageHeaderEventSurrogate, decoding then calling
 * toModel, or calling fromModel then encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MessageHeader
import dev.ohs.fhir.model.r5.surrogates.MessageHeaderEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderEventSerializer : KSerializer<MessageHeader.Event> {
  internal val surrogateSerializer by lazy { MessageHeaderEventSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Event", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder format; no keys are rewritten before the surrogate decode.
   */
  override fun deserialize(decoder: Decoder): MessageHeader.Event =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageHeader.Event) {
    surrogateSerializer.serialize(encoder, MessageHeaderEventSurrogate.fromModel(value))
  }
}
