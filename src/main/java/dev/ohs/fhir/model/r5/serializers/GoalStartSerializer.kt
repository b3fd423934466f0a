/*
 * Encodes and decodes Goal.Start by converting to and from GoalStartSurrogate and letting that
 * surrogate's serializer handle the stream.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Goal
import dev.ohs.fhir.model.r5.surrogates.GoalStartSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GoalStartSerializer : KSerializer<Goal.Start> {
  internal val surrogateSerializer by lazy { GoalStartSurrogate.serializer() }

  /**
   * The descriptor is named Start, and its structure is taken whole from the surrogate descriptor.
   * First access also initializes surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("Start", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Goal.Start =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Goal.Start) {
    surrogateSerializer.serialize(encoder, GoalStartSurrogate.fromModel(value))
  }
}
