/*
 * Serializes AuditEvent.Agent.Network by mapping it to AuditEventAgentNetworkSurrogate and
 * delegating to that surrogate's serializer; both directions accept any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.surrogates.AuditEventAgentNetworkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventAgentNetworkSerializer : KSerializer<AuditEvent.Agent.Network> {
  /**
   * This is lazy, so the first use of either method or of descriptor obtains the surrogate
   * serializer.
   */
  internal val surrogateSerializer: KSerializer<AuditEventAgentNetworkSurrogate> by lazy {
    AuditEventAgentNetworkSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The serial name is Network, with elements copied from the surrogate.
    SerialDescriptor("Network", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent.Agent.Network {
    // The surrogate's serializer reads the whole input before toModel builds the Network.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AuditEvent.Agent.Network) {
    val surrogate = AuditEventAgentNetworkSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
