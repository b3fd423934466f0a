/*
 * Serializes PlanDefinition.Action.Condition through PlanDefinitionActionConditionSurrogate.
 * Values are converted with fromModel before the surrogate's generated serializer writes them, and
 * with toModel after it reads them.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PlanDefinition
import dev.ohs.fhir.model.r5.surrogates.PlanDefinitionActionConditionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionActionConditionSerializer : KSerializer<PlanDefinition.Action.Condition> {
  /**
   * Built on first access, then shared by the descriptor and by both directions.
   */
  internal val surrogateSerializer by lazy { PlanDefinitionActionConditionSurrogate.serializer() }

  /**
   * The surrogate's structure is reused under the name "Condition".
   */
  override val descriptor by lazy { SerialDescriptor("Condition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Action.Condition =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Action.Condition) {
    surrogateSerializer.serialize(encoder, PlanDefinitionActionConditionSurrogate.fromModel(value))
  }
}
