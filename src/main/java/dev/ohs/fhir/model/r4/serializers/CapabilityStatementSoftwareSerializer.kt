/*
 * Maps CapabilityStatement.Software to and from CapabilityStatementSoftwareSurrogate and lets that
 * surrogate's serializer handle the fields. No JSON-specific step is made, so any Encoder or
 * Decoder is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.CapabilityStatement
import dev.ohs.fhir.model.r4.surrogates.CapabilityStatementSoftwareSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementSoftwareSerializer : KSerializer<CapabilityStatement.Software> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementSoftwareSurrogate> by lazy {
    CapabilityStatementSoftwareSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Software", surrogateSerializer.descriptor)
  }

  /**
   * The decoder is passed straight through, so the surrogate reads from the same position and
   * format.
   */
  override fun deserialize(decoder: Decoder): CapabilityStatement.Software {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Software) {
    val surrogate = CapabilityStatementSoftwareSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
