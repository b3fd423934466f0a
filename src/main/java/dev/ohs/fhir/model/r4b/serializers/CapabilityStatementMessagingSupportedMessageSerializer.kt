/*
 * Serializes CapabilityStatement.Messaging.SupportedMessage via
 * CapabilityStatementMessagingSupportedMessageSurrogate. On encode the model goes through
 * fromModel, and on decode the surrogate read from the decoder goes through toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementMessagingSupportedMessageSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingSupportedMessageSerializer : KSerializer<CapabilityStatement.Messaging.SupportedMessage> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementMessagingSupportedMessageSurrogate> by lazy { CapabilityStatementMessagingSupportedMessageSurrogate.serializer() }

  /**
   * The layout is the surrogate's, renamed "SupportedMessage". Reading it first forces
   * surrogateSerializer to be created.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SupportedMessage", surrogateSerializer.descriptor) }

  /**
   * The decoder is handed on unchanged, so format errors come from the surrogate serializer before
   * toModel runs.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging.SupportedMessage = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging.SupportedMessage) {
    surrogateSerializer.serialize(encoder, CapabilityStatementMessagingSupportedMessageSurrogate.fromModel(value))
  }
}
