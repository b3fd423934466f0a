/*
 * Handles Goal.Target.Detail through GoalTargetDetailSurrogate. Decode streams a surrogate and
 * maps it with toModel, and encode maps with fromModel and streams the surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Goal
import dev.ohs.fhir.model.r5.surrogates.GoalTargetDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GoalTargetDetailSerializer : KSerializer<Goal.Target.Detail> {
  internal val surrogateSerializer by lazy { GoalTargetDetailSurrogate.serializer() }

  /**
   * The descriptor is lazy and named Detail, and its first access also initializes
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Goal.Target.Detail =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Goal.Target.Detail) {
    surrogateSerializer.serialize(encoder, GoalTargetDetailSurrogate.fromModel(value))
  }
}
