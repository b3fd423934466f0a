/*
 * Serializes CapabilityStatement.Messaging.SupportedMessage by round-tripping it through a
 * surrogate. The surrogate's generated serializer does the format work, while fromModel and
 * toModel convert between model and surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementMessagingSupportedMessageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingSupportedMessageSerializer : KSerializer<CapabilityStatement.Messaging.SupportedMessage> {
  internal val surrogateSerializer by lazy { CapabilityStatementMessagingSupportedMessageSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("SupportedMessage", surrogateSerializer.descriptor) }

  /**
   * Nothing here catches errors, so anything the surrogate serializer rejects propagates before
   * toModel runs.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging.SupportedMessage =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging.SupportedMessage) {
    surrogateSerializer.serialize(encoder, CapabilityStatementMessagingSupportedMessageSurrogate.fromModel(value))
  }
}
