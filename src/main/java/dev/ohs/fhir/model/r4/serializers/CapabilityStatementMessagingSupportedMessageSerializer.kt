/*
 * Delegates serialization of CapabilityStatement.Messaging.SupportedMessage to
 * CapabilityStatementMessagingSupportedMessageSurrogate. Reading decodes the surrogate and calls
 * toModel, and writing calls fromModel and encodes the result. It accepts any format because it
 * never checks for JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementMessagingSupportedMessageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingSupportedMessageSerializer : KSerializer<CapabilityStatement.Messaging.SupportedMessage> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementMessagingSupportedMessageSurrogate> by lazy {
    CapabilityStatementMessagingSupportedMessageSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SupportedMessage", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging.SupportedMessage {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The surrogate must be fully built before anything reaches the encoder, so a failing fromModel
   * writes nothing.
   */
  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging.SupportedMessage) {
    val surrogate = CapabilityStatementMessagingSupportedMessageSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
