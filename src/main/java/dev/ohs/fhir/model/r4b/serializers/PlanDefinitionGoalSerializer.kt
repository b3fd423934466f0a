/*
 * Serializes PlanDefinition.Goal by delegating to PlanDefinitionGoalSurrogate's generated
 * serializer and converting between model and surrogate in both directions.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionGoalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionGoalSerializer : KSerializer<PlanDefinition.Goal> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionGoalSurrogate> by lazy { PlanDefinitionGoalSurrogate.serializer() }

  /**
   * "Goal" becomes the serial name, while the element layout is the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Goal", surrogateSerializer.descriptor) }

  /**
   * A decode failure from the surrogate serializer propagates before toModel is called.
   */
  override fun deserialize(decoder: Decoder): PlanDefinition.Goal = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PlanDefinition.Goal) {
    surrogateSerializer.serialize(encoder, PlanDefinitionGoalSurrogate.fromModel(value))
  }
}
