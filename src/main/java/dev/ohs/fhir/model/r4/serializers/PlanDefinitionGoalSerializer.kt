/*
 * Handles PlanDefinition.Goal through a generated surrogate. fromModel and toModel translate
 * between the types, and the surrogate serializer does all the encoding and decoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.surrogates.PlanDefinitionGoalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionGoalSerializer : KSerializer<PlanDefinition.Goal> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionGoalSurrogate> by lazy {
    PlanDefinitionGoalSurrogate.serializer()
  }

  /**
   * Lazily wraps the surrogate's descriptor under the name "Goal".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Goal", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): PlanDefinition.Goal {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * A new surrogate is built from the model on each call and then written by the surrogate
   * serializer.
   */
  override fun serialize(encoder: Encoder, value: PlanDefinition.Goal) {
    val surrogate = PlanDefinitionGoalSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
