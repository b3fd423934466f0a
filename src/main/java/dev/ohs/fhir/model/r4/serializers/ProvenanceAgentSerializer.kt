/*
 * Round-trips Provenance.Agent through ProvenanceAgentSurrogate. The surrogate's generated
 * serializer reads or writes against the given decoder or encoder, and fromModel and toModel
 * convert between the two types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Provenance
import dev.ohs.fhir.model.r4.surrogates.ProvenanceAgentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceAgentSerializer : KSerializer<Provenance.Agent> {
  /**
   * Obtained on first use and shared by all three members.
   */
  internal val surrogateSerializer: KSerializer<ProvenanceAgentSurrogate> by lazy {
    ProvenanceAgentSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name "Agent", with elements taken from the surrogate's descriptor.
    SerialDescriptor("Agent", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Provenance.Agent {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Provenance.Agent) {
    val surrogate = ProvenanceAgentSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
