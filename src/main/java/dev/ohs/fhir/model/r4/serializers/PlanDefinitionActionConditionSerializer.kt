/*
 * Converts PlanDefinition.Action.Condition to and from a generated surrogate. All reading and
 * writing is left to the surrogate serializer, with fromModel and toModel translating between the
 * types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.surrogates.PlanDefinitionActionConditionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionConditionSerializer : KSerializer<PlanDefinition.Action.Condition> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionActionConditionSurrogate> by lazy {
    PlanDefinitionActionConditionSurrogate.serializer()
  }

  /**
   * The serial name is the bare "Condition"; evaluating the descriptor builds surrogateSerializer
   * first.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Condition", surrogateSerializer.descriptor)
  }

  /**
   * Any decoder accepted by the surrogate serializer works; the model is made from the completed
   * surrogate.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Condition {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Condition) {
    val surrogate = PlanDefinitionActionConditionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
