/*
 * Serializes the nested AuditEvent.Agent.Network type through AuditEventAgentNetworkSurrogate. The
 * surrogate serializer reads or writes the data, and toModel and fromModel convert between the
 * surrogate and the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.surrogates.AuditEventAgentNetworkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventAgentNetworkSerializer : KSerializer<AuditEvent.Agent.Network> {
  internal val surrogateSerializer: KSerializer<AuditEventAgentNetworkSurrogate> by lazy {
    AuditEventAgentNetworkSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Only the short name "Network" is used here, so this descriptor's serial name does not carry
    // the AuditEvent.Agent prefix.
    SerialDescriptor("Network", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent.Agent.Network {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: AuditEvent.Agent.Network) {
    surrogateSerializer.serialize(encoder, AuditEventAgentNetworkSurrogate.fromModel(value))
  }
}
