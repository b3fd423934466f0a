/*
 * Serializes Goal.Target.Due through GoalTargetDueSurrogate, delegating encoding and decoding to
 * the surrogate's generated serializer. It does not check the format and does not rewrite JSON.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Goal
import dev.ohs.fhir.model.r4b.surrogates.GoalTargetDueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GoalTargetDueSerializer : KSerializer<Goal.Target.Due> {
  /**
   * The lazy delegate creates the generated serializer on first use and then reuses it for every
   * later call on this object.
   */
  internal val surrogateSerializer: KSerializer<GoalTargetDueSurrogate> by lazy { GoalTargetDueSurrogate.serializer() }

  /**
   * Keeps the surrogate's elements and uses the serial name "Due".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Due", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Goal.Target.Due = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Goal.Target.Due) {
    surrogateSerializer.serialize(encoder, GoalTargetDueSurrogate.fromModel(value))
  }
}
