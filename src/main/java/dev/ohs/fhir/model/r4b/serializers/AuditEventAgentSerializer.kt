/*
 * Converts AuditEvent.Agent to and from any serial format through AuditEventAgentSurrogate.
 * Decoding reads a surrogate and turns it into the model with toModel. Encoding builds a surrogate
 * with fromModel and writes that.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.AuditEvent
import dev.ohs.fhir.model.r4b.surrogates.AuditEventAgentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AuditEventAgentSerializer : KSerializer<AuditEvent.Agent> {
  internal val surrogateSerializer: KSerializer<AuditEventAgentSurrogate> by lazy { AuditEventAgentSurrogate.serializer() }

  /**
   * Lazy, so reading the descriptor is what first creates surrogateSerializer. The layout is the
   * surrogate's, under the serial name "Agent".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Agent", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): AuditEvent.Agent = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: AuditEvent.Agent) {
    surrogateSerializer.serialize(encoder, AuditEventAgentSurrogate.fromModel(value))
  }
}
