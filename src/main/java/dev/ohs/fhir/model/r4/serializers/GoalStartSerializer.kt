/*
 * Converts Goal.Start to and from its surrogate and delegates encoding and decoding to the
 * surrogate's generated serializer with the caller's encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Goal
import dev.ohs.fhir.model.r4.surrogates.GoalStartSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GoalStartSerializer : KSerializer<Goal.Start> {
  /**
   * Created on first use.
   */
  internal val surrogateSerializer: KSerializer<GoalStartSurrogate> by lazy {
    GoalStartSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Start", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Goal.Start {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs before anything is written.
   */
  override fun serialize(encoder: Encoder, value: Goal.Start) {
    val surrogate = GoalStartSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
