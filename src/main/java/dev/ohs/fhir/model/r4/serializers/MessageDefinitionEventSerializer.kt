/*
 * Maps MessageDefinition.Event to MessageDefinitionEventSurrogate with fromModel before writing,
 * and back with toModel after reading. The surrogate serializer does all of the encoding and
 * decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MessageDefinition
import dev.ohs.fhir.model.r4.surrogates.MessageDefinitionEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionEventSerializer : KSerializer<MessageDefinition.Event> {
  internal val surrogateSerializer: KSerializer<MessageDefinitionEventSurrogate> by lazy {
    MessageDefinitionEventSurrogate.serializer()
  }

  /**
   * Lazily wraps the surrogate descriptor under the serial name Event, so the descriptor has the
   * same element layout as the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Event", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MessageDefinition.Event {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MessageDefinition.Event) {
    val surrogate = MessageDefinitionEventSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
