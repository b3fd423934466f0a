/*
 * Maps Goal.Target.Due to GoalTargetDueSurrogate for encoding and back for decoding, leaving the
 * stream format to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Goal
import dev.ohs.fhir.model.r5.surrogates.GoalTargetDueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GoalTargetDueSerializer : KSerializer<Goal.Target.Due> {
  internal val surrogateSerializer by lazy { GoalTargetDueSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Due", surrogateSerializer.descriptor) }

  /**
   * The decoder is used as given, with no JSON cast, so non-JSON formats are accepted here.
   */
  override fun deserialize(decoder: Decoder): Goal.Target.Due =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Goal.Target.Due) {
    surrogateSerializer.serialize(encoder, GoalTargetDueSurrogate.fromModel(value))
  }
}
