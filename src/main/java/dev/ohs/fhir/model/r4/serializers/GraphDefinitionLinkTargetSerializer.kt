/*
 * Converts GraphDefinition.Link.Target to and from any kotlinx.serialization format by going
 * through GraphDefinitionLinkTargetSurrogate. serialize builds a surrogate with fromModel and
 * hands it to the surrogate's generated serializer. deserialize runs that serializer and turns the
 * result back into the model with toModel.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.GraphDefinition
import dev.ohs.fhir.model.r4.surrogates.GraphDefinitionLinkTargetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GraphDefinitionLinkTargetSerializer : KSerializer<GraphDefinition.Link.Target> {
  /**
   * The lazy delegate builds this on first access and then reuses it; the descriptor and both
   * methods all go through this one instance.
   */
  internal val surrogateSerializer: KSerializer<GraphDefinitionLinkTargetSurrogate> by lazy {
    GraphDefinitionLinkTargetSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Target", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): GraphDefinition.Link.Target {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: GraphDefinition.Link.Target) {
    val surrogate = GraphDefinitionLinkTargetSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
