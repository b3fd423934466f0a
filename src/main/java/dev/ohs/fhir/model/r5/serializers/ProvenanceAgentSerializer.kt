/*
 * Converts Provenance.Agent by translating it to and from ProvenanceAgentSurrogate, whose
 * generated serializer reads and writes the actual data. Nothing here checks the format or
 * transforms keys, so the object works with any kotlinx format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Provenance
import dev.ohs.fhir.model.r5.surrogates.ProvenanceAgentSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProvenanceAgentSerializer : KSerializer<Provenance.Agent> {
  internal val surrogateSerializer by lazy { ProvenanceAgentSurrogate.serializer() }

  /**
   * Reuses the surrogate's structure under the serial name Agent.
   */
  override val descriptor by lazy { SerialDescriptor("Agent", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Provenance.Agent =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Provenance.Agent) {
    surrogateSerializer.serialize(encoder, ProvenanceAgentSurrogate.fromModel(value))
  }
}
