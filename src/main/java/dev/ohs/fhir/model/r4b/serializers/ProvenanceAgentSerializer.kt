/*
 * Serializes Provenance.Agent through ProvenanceAgentSurrogate. The model is converted by
 * fromModel before encoding, and the decoded surrogate is converted by toModel. There is no format
 * check.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Provenance
import dev.ohs.fhir.model.r4b.surrogates.ProvenanceAgentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceAgentSerializer : KSerializer<Provenance.Agent> {
  internal val surrogateSerializer: KSerializer<ProvenanceAgentSurrogate> by lazy { ProvenanceAgentSurrogate.serializer() }

  /**
   * Names the surrogate's descriptor "Agent".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Agent", surrogateSerializer.descriptor) }

  /**
   * Failures in decoding or in toModel reach the caller directly.
   */
  override fun deserialize(decoder: Decoder): Provenance.Agent = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Provenance.Agent) {
    surrogateSerializer.serialize(encoder, ProvenanceAgentSurrogate.fromModel(value))
  }
}
