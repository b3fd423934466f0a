/*
 * Serializes GraphDefinition through GraphDefinitionSurrogate. The generated surrogate serializer
 * does the reading and writing, while toModel and fromModel convert between the surrogate and the
 * model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.GraphDefinition
import dev.ohs.fhir.model.r4b.surrogates.GraphDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionSerializer : KSerializer<GraphDefinition> {
  /**
   * Lazy, so the generated serializer is fetched once, on first access.
   */
  internal val surrogateSerializer: KSerializer<GraphDefinitionSurrogate> by lazy { GraphDefinitionSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements and uses the name "GraphDefinition".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("GraphDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): GraphDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: GraphDefinition) {
    surrogateSerializer.serialize(encoder, GraphDefinitionSurrogate.fromModel(value))
  }
}
