/*
 * Serializes Goal.Target.Detail by going through GoalTargetDetailSurrogate. The generated
 * surrogate serializer does all the reading and writing, and the conversion methods toModel and
 * fromModel link the surrogate to the model.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Goal
import dev.ohs.fhir.model.r4b.surrogates.GoalTargetDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GoalTargetDetailSerializer : KSerializer<Goal.Target.Detail> {
  internal val surrogateSerializer: KSerializer<GoalTargetDetailSurrogate> by lazy { GoalTargetDetailSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  /**
   * The surrogate is fully decoded first; toModel then runs on the finished surrogate.
   */
  override fun deserialize(decoder: Decoder): Goal.Target.Detail = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before any output is written.
   */
  override fun serialize(encoder: Encoder, value: Goal.Target.Detail) {
    surrogateSerializer.serialize(encoder, GoalTargetDetailSurrogate.fromModel(value))
  }
}
