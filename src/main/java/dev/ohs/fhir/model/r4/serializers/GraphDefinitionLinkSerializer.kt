/*
 * Converts GraphDefinition.Link to and from its surrogate. Encoding and decoding are delegated to
 * the surrogate's generated serializer with the caller's encoder or decoder, so any kotlinx format
 * works.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.GraphDefinition
import dev.ohs.fhir.model.r4.surrogates.GraphDefinitionLinkSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionLinkSerializer : KSerializer<GraphDefinition.Link> {
  /**
   * Resolved on first access rather than at object initialization.
   */
  internal val surrogateSerializer: KSerializer<GraphDefinitionLinkSurrogate> by lazy {
    GraphDefinitionLinkSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Link", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): GraphDefinition.Link {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel completes before the encoder is touched.
   */
  override fun serialize(encoder: Encoder, value: GraphDefinition.Link) {
    val surrogate = GraphDefinitionLinkSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
