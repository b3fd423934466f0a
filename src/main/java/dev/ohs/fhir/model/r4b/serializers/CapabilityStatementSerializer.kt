/*
 * Serializes the CapabilityStatement resource through CapabilityStatementSurrogate. The model is
 * turned into a surrogate with fromModel before encoding, and a decoded surrogate is turned back
 * with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementSerializer : KSerializer<CapabilityStatement> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementSurrogate> by lazy { CapabilityStatementSurrogate.serializer() }

  /**
   * The surrogate's layout under the name "CapabilityStatement". Reading it is one of the accesses
   * that lazily create surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("CapabilityStatement", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement) {
    surrogateSerializer.serialize(encoder, CapabilityStatementSurrogate.fromModel(value))
  }
}
