/*
 * Converts MessageDefinition.AllowedResponse through MessageDefinitionAllowedResponseSurrogate.
 * The surrogate's serializer reads or writes the data, and fromModel and toModel map between the
 * surrogate and the model. There is no JSON-specific step, so the conversion is format-neutral.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MessageDefinition
import dev.ohs.fhir.model.r4.surrogates.MessageDefinitionAllowedResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionAllowedResponseSerializer : KSerializer<MessageDefinition.AllowedResponse> {
  internal val surrogateSerializer: KSerializer<MessageDefinitionAllowedResponseSurrogate> by lazy {
    MessageDefinitionAllowedResponseSurrogate.serializer()
  }

  /**
   * The descriptor mirrors the surrogate's elements under the name AllowedResponse, so
   * schema-aware formats see the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("AllowedResponse", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MessageDefinition.AllowedResponse {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MessageDefinition.AllowedResponse) {
    val surrogate = MessageDefinitionAllowedResponseSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
