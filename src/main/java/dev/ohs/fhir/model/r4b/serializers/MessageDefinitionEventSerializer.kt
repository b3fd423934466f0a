/*
 * Routes MessageDefinition.Event through MessageDefinitionEventSurrogate, converting with
 * fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MessageDefinition
import dev.ohs.fhir.model.r4b.surrogates.MessageDefinitionEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionEventSerializer : KSerializer<MessageDefinition.Event> {
  /**
   * Created on first access, then reused.
   */
  internal val surrogateSerializer: KSerializer<MessageDefinitionEventSurrogate> by lazy { MessageDefinitionEventSurrogate.serializer() }

  /**
   * Serial name Event with structure from the surrogate; MessageHeaderEventSerializer reports the
   * same name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Event", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MessageDefinition.Event = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageDefinition.Event) {
    // Conversion completes before anything is written.
    surrogateSerializer.serialize(encoder, MessageDefinitionEventSurrogate.fromModel(value))
  }
}
