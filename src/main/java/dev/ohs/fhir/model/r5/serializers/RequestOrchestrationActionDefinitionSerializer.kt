/*
 * Maps RequestOrchestration.Action.Definition to and from a surrogate, leaving the field handling
 * to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.surrogates.RequestOrchestrationActionDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestOrchestrationActionDefinitionSerializer : KSerializer<RequestOrchestration.Action.Definition> {
  /**
   * Shared by both directions and by the descriptor; lazy, so nothing is built until one of them
   * is first used.
   */
  internal val surrogateSerializer by lazy { RequestOrchestrationActionDefinitionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Definition", surrogateSerializer.descriptor) }

  /**
   * toModel runs after the surrogate is fully decoded.
   */
  override fun deserialize(decoder: Decoder): RequestOrchestration.Action.Definition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestOrchestration.Action.Definition) {
    surrogateSerializer.serialize(encoder, RequestOrchestrationActionDefinitionSurrogate.fromModel(value))
  }
}
