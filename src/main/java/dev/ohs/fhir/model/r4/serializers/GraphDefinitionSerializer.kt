/*
 * Maps GraphDefinition to and from GraphDefinitionSurrogate, so the surrogate's generated
 * serializer does all field encoding and decoding. No JSON-specific step is applied, so any
 * Encoder or Decoder works.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.GraphDefinition
import dev.ohs.fhir.model.r4.surrogates.GraphDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionSerializer : KSerializer<GraphDefinition> {
  internal val surrogateSerializer: KSerializer<GraphDefinitionSurrogate> by lazy {
    GraphDefinitionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Reuses the surrogate's elements under the serial name "GraphDefinition", so the layout a
    // format sees matches what the surrogate serializer actually writes.
    SerialDescriptor("GraphDefinition", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): GraphDefinition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: GraphDefinition) {
    val surrogate = GraphDefinitionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
