/*
 * Serializes RequestOrchestration.Action.Condition by converting to and from its surrogate. The
 * surrogate's serializer reads and writes the fields for any encoder or decoder format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.surrogates.RequestOrchestrationActionConditionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RequestOrchestrationActionConditionSerializer : KSerializer<RequestOrchestration.Action.Condition> {
  internal val surrogateSerializer by lazy { RequestOrchestrationActionConditionSurrogate.serializer() }

  /**
   * Uses the surrogate's structure under the short name Condition; computed on first access, which
   * also creates the surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Condition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): RequestOrchestration.Action.Condition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: RequestOrchestration.Action.Condition) {
    surrogateSerializer.serialize(encoder, RequestOrchestrationActionConditionSurrogate.fromModel(value))
  }
}
