/*
 * Delegates the serialization of MessageHeader.Event to MessageHeaderEventSurrogate's serializer.
 * Values are mapped with fromModel on the way out and with toModel on the way in, with no change
 * to the data's shape.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.surrogates.MessageHeaderEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageHeaderEventSerializer : KSerializer<MessageHeader.Event> {
  internal val surrogateSerializer: KSerializer<MessageHeaderEventSurrogate> by lazy {
    MessageHeaderEventSurrogate.serializer()
  }

  /**
   * Lazily wraps the surrogate descriptor under the serial name Event, with the same element
   * layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Event", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MessageHeader.Event {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MessageHeader.Event) {
    val surrogate = MessageHeaderEventSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
