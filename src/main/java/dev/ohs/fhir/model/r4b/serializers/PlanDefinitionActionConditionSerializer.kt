/*
 * Serializes PlanDefinition.Action.Condition by converting it to
 * PlanDefinitionActionConditionSurrogate and back, with the generated surrogate serializer doing
 * all the reading and writing.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionActionConditionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionConditionSerializer : KSerializer<PlanDefinition.Action.Condition> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionConditionSurrogate> by lazy { PlanDefinitionActionConditionSurrogate.serializer() }

  /**
   * Descriptor named "Condition" with the surrogate's elements; it is built lazily and builds
   * surrogateSerializer in turn.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Condition", surrogateSerializer.descriptor) }

  /**
   * Errors from decoding the surrogate propagate, and toModel runs only after a complete decode.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Condition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Condition) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionConditionSurrogate.fromModel(value))
  }
}
