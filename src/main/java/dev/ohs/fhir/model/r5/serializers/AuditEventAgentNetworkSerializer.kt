/*
 * Handles AuditEvent.Agent.Network, the nested network element of an audit event agent, by
 * converting it to and from AuditEventAgentNetworkSurrogate and letting that surrogate's
 * serializer read and write the fields. Unlike the agent serializer, it works with any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.surrogates.AuditEventAgentNetworkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventAgentNetworkSerializer : KSerializer<AuditEvent.Agent.Network> {
  internal val surrogateSerializer by lazy { AuditEventAgentNetworkSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // Copies the surrogate's elements but names the descriptor Network.
    SerialDescriptor("Network", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent.Agent.Network {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: AuditEvent.Agent.Network,
  ) {
    val surrogate = AuditEventAgentNetworkSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
