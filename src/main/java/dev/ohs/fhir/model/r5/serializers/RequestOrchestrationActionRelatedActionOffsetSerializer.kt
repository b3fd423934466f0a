/*
 * Serializes RequestOrchestration.Action.RelatedAction.Offset by converting to and from its
 * surrogate and delegating the field reading and writing to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.surrogates.RequestOrchestrationActionRelatedActionOffsetSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestOrchestrationActionRelatedActionOffsetSerializer : KSerializer<RequestOrchestration.Action.RelatedAction.Offset> {
  internal val surrogateSerializer by lazy { RequestOrchestrationActionRelatedActionOffsetSurrogate.serializer() }

  /**
   * Uses the surrogate's structure under the short name Offset. It is built lazily, so its first
   * read also creates the surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Offset", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestOrchestration.Action.RelatedAction.Offset =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Works with any encoder, as no JSON cast is made.
   */
  override fun serialize(encoder: Encoder, value: RequestOrchestration.Action.RelatedAction.Offset) {
    surrogateSerializer.serialize(encoder, RequestOrchestrationActionRelatedActionOffsetSurrogate.fromModel(value))
  }
}
