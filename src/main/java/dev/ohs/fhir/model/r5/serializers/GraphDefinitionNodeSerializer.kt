/*
 * Converts GraphDefinition.Node to and from GraphDefinitionNodeSurrogate around that surrogate's
 * serializer, with no JSON-specific handling.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.GraphDefinition
import dev.ohs.fhir.model.r5.surrogates.GraphDefinitionNodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionNodeSerializer : KSerializer<GraphDefinition.Node> {
  internal val surrogateSerializer by lazy { GraphDefinitionNodeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Node", surrogateSerializer.descriptor) }

  /**
   * This is a single pass: the surrogate is decoded straight from the stream, then toModel builds
   * the Node from it.
   */
  override fun deserialize(decoder: Decoder): GraphDefinition.Node =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel finishes before the encoder is touched.
   */
  override fun serialize(encoder: Encoder, value: GraphDefinition.Node) {
    surrogateSerializer.serialize(encoder, GraphDefinitionNodeSurrogate.fromModel(value))
  }
}
