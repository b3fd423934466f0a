/*
 * Converts Goal.Target.Detail to and from its surrogate. The surrogate's generated serializer
 * reads and writes with the same encoder or decoder, with no key reshaping here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Goal
import dev.ohs.fhir.model.r4.surrogates.GoalTargetDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GoalTargetDetailSerializer : KSerializer<Goal.Target.Detail> {
  /**
   * Resolved lazily; Kotlin's default lazy is synchronized.
   */
  internal val surrogateSerializer: KSerializer<GoalTargetDetailSurrogate> by lazy {
    GoalTargetDetailSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Detail", surrogateSerializer.descriptor)
  }

  /**
   * toModel runs only after full surrogate decoding.
   */
  override fun deserialize(decoder: Decoder): Goal.Target.Detail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Goal.Target.Detail) {
    val surrogate = GoalTargetDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
