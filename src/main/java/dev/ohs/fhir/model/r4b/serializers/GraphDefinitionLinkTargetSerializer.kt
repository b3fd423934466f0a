/*
 * Serializes GraphDefinition.Link.Target through GraphDefinitionLinkTargetSurrogate and its
 * generated serializer, converting with toModel on read and fromModel on write. Unlike the
 * JSON-only serializers, it applies no transformer step.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.GraphDefinition
import dev.ohs.fhir.model.r4b.surrogates.GraphDefinitionLinkTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionLinkTargetSerializer : KSerializer<GraphDefinition.Link.Target> {
  internal val surrogateSerializer: KSerializer<GraphDefinitionLinkTargetSurrogate> by lazy { GraphDefinitionLinkTargetSurrogate.serializer() }

  /**
   * Reuses the surrogate's descriptor under the serial name "Target".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Target", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GraphDefinition.Link.Target = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written to the encoder.
   */
  override fun serialize(encoder: Encoder, value: GraphDefinition.Link.Target) {
    surrogateSerializer.serialize(encoder, GraphDefinitionLinkTargetSurrogate.fromModel(value))
  }
}
