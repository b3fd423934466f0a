/*
 * Serializes MessageDefinition.Event through MessageDefinitionEventSurrogate: decode the surrogate
 * and call toModel, or call fromModel and encode the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MessageDefinition
import dev.ohs.fhir.model.r5.surrogates.MessageDefinitionEventSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionEventSerializer : KSerializer<MessageDefinition.Event> {
  internal val surrogateSerializer by lazy { MessageDefinitionEventSurrogate.serializer() }

  /**
   * The serial name is "Event", copied onto the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("Event", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MessageDefinition.Event =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageDefinition.Event) {
    surrogateSerializer.serialize(encoder, MessageDefinitionEventSurrogate.fromModel(value))
  }
}
