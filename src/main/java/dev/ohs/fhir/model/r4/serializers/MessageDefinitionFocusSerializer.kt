/*
 * Serializes MessageDefinition.Focus by converting it to MessageDefinitionFocusSurrogate and
 * delegating to that type's serializer. Decoding reverses the steps with toModel. Nothing here
 * depends on JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MessageDefinition
import dev.ohs.fhir.model.r4.surrogates.MessageDefinitionFocusSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionFocusSerializer : KSerializer<MessageDefinition.Focus> {
  internal val surrogateSerializer: KSerializer<MessageDefinitionFocusSurrogate> by lazy {
    MessageDefinitionFocusSurrogate.serializer()
  }

  /**
   * Lazily creates a descriptor named Focus that carries the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Focus", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MessageDefinition.Focus {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MessageDefinition.Focus) {
    val surrogate = MessageDefinitionFocusSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
