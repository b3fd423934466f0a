/*
 * Serializes MessageDefinition.AllowedResponse by converting it to
 * MessageDefinitionAllowedResponseSurrogate and back, leaving field encoding to the surrogate's
 * generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MessageDefinition
import dev.ohs.fhir.model.r4b.surrogates.MessageDefinitionAllowedResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDefinitionAllowedResponseSerializer : KSerializer<MessageDefinition.AllowedResponse> {
  /**
   * Obtained lazily and shared by the descriptor and both methods.
   */
  internal val surrogateSerializer: KSerializer<MessageDefinitionAllowedResponseSurrogate> by lazy { MessageDefinitionAllowedResponseSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to AllowedResponse; the elements are unchanged.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("AllowedResponse", surrogateSerializer.descriptor) }

  /**
   * Works with any decoder; only the toModel conversion is done here.
   */
  override fun deserialize(decoder: Decoder): MessageDefinition.AllowedResponse = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MessageDefinition.AllowedResponse) {
    surrogateSerializer.serialize(encoder, MessageDefinitionAllowedResponseSurrogate.fromModel(value))
  }
}
