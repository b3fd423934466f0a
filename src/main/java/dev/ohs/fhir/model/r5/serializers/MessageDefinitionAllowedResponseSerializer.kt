/*
 * Converts MessageDefinition.AllowedResponse to and from
 * MessageDefinitionAllowedResponseSurrogate. The surrogate's generated serializer handles the
 * format, and this object only swaps model for surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MessageDefinition
import dev.ohs.fhir.model.r5.surrogates.MessageDefinitionAllowedResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionAllowedResponseSerializer : KSerializer<MessageDefinition.AllowedResponse> {
  /**
   * Created lazily, the first time the descriptor is read or a value is converted in either
   * direction.
   */
  internal val surrogateSerializer by lazy { MessageDefinitionAllowedResponseSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("AllowedResponse", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MessageDefinition.AllowedResponse =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageDefinition.AllowedResponse) {
    surrogateSerializer.serialize(encoder, MessageDefinitionAllowedResponseSurrogate.fromModel(value))
  }
}
