/*
 * Serializes PlanDefinition.Goal.Target.Detail through PlanDefinitionGoalTargetDetailSurrogate;
 * fromModel and toModel are the only work done here, and the surrogate's generated serializer
 * produces and reads the format.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.surrogates.PlanDefinitionGoalTargetDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PlanDefinitionGoalTargetDetailSerializer : KSerializer<PlanDefinition.Goal.Target.Detail> {
  internal val surrogateSerializer: KSerializer<PlanDefinitionGoalTargetDetailSurrogate> by lazy { PlanDefinitionGoalTargetDetailSurrogate.serializer() }

  /**
   * Same serial name "Detail" as PaymentReconciliationDetailSerializer, over a different surrogate
   * layout.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PlanDefinition.Goal.Target.Detail = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Nothing here checks for JSON, so any encoder is accepted.
   */
  override fun serialize(encoder: Encoder, value: PlanDefinition.Goal.Target.Detail) {
    surrogateSerializer.serialize(encoder, PlanDefinitionGoalTargetDetailSurrogate.fromModel(value))
  }
}
