/*
 * Maps CapabilityStatement.Messaging.Endpoint to and from
 * CapabilityStatementMessagingEndpointSurrogate and lets that surrogate's serializer read or write
 * the fields. Nothing here is JSON-specific, so any Encoder or Decoder works.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementMessagingEndpointSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementMessagingEndpointSerializer : KSerializer<CapabilityStatement.Messaging.Endpoint> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementMessagingEndpointSurrogate> by lazy {
    CapabilityStatementMessagingEndpointSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Endpoint", surrogateSerializer.descriptor)
  }

  /**
   * Errors raised while reading the surrogate or in toModel propagate unchanged to the caller.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Messaging.Endpoint {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Messaging.Endpoint) {
    val surrogate = CapabilityStatementMessagingEndpointSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
