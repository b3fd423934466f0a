/*
 * Bridges CapabilityStatement.Rest.Interaction to the format layer through its surrogate. On input
 * it decodes a surrogate and maps it with toModel; on output it encodes a copy built by fromModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.CapabilityStatement
import dev.ohs.fhir.model.r5.surrogates.CapabilityStatementRestInteractionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CapabilityStatementRestInteractionSerializer : KSerializer<CapabilityStatement.Rest.Interaction> {
  internal val surrogateSerializer by lazy { CapabilityStatementRestInteractionSurrogate.serializer() }

  /**
   * The serial name "Interaction" is also used by the descriptor in
   * CapabilityStatementRestResourceInteractionSerializer; this one takes its element layout from
   * its own surrogate.
   */
  override val descriptor by lazy { SerialDescriptor("Interaction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): CapabilityStatement.Rest.Interaction =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: CapabilityStatement.Rest.Interaction) {
    surrogateSerializer.serialize(encoder, CapabilityStatementRestInteractionSurrogate.fromModel(value))
  }
}
