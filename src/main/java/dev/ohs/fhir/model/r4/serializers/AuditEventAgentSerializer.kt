/*
 * Serializes AuditEvent.Agent through AuditEventAgentSurrogate: fromModel and then surrogate
 * encoding on write, surrogate decoding and then toModel on read.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.AuditEvent
import dev.ohs.fhir.model.r4.surrogates.AuditEventAgentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventAgentSerializer : KSerializer<AuditEvent.Agent> {
  /**
   * Obtained once, on first access.
   */
  internal val surrogateSerializer: KSerializer<AuditEventAgentSurrogate> by lazy {
    AuditEventAgentSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate descriptor under the name Agent, so the schema the format sees matches
    // the surrogate's fields.
    SerialDescriptor("Agent", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): AuditEvent.Agent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: AuditEvent.Agent) {
    val surrogate = AuditEventAgentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
