/*
 * Serializes CapabilityStatement.Rest.Resource.Interaction via
 * CapabilityStatementRestResourceInteractionSurrogate, converting with fromModel before encoding
 * and toModel after decoding. It does no format-specific work.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.surrogates.CapabilityStatementRestResourceInteractionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestResourceInteractionSerializer : KSerializer<CapabilityStatement.Rest.Resource.Interaction> {
  internal val surrogateSerializer: KSerializer<CapabilityStatementRestResourceInteractionSurrogate> by lazy { CapabilityStatementRestResourceInteractionSurrogate.serializer() }

  /**
   * Named "Interaction", the same serial name CapabilityStatementRestInteractionSerializer gives
   * its type. Code that looks descriptors up by name cannot tell the two apart.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Interaction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Resource.Interaction = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Resource.Interaction) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestResourceInteractionSurrogate.fromModel(value))
  }
}
