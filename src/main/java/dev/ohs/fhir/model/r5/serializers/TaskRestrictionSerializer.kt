/*
 * Reads and writes Task.Restriction through its surrogate, which the generated serializer handles;
 * fromModel and toModel convert between the two.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Task
import dev.ohs.fhir.model.r5.surrogates.TaskRestrictionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskRestrictionSerializer : KSerializer<Task.Restriction> {
  internal val surrogateSerializer by lazy { TaskRestrictionSurrogate.serializer() }

  /**
   * Names the surrogate's structure "Restriction"; lazy like the surrogate serializer.
   */
  override val descriptor by lazy { SerialDescriptor("Restriction", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Task.Restriction =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * There are no JSON-specific steps, so any Encoder is accepted.
   */
  override fun serialize(encoder: Encoder, value: Task.Restriction) {
    surrogateSerializer.serialize(encoder, TaskRestrictionSurrogate.fromModel(value))
  }
}
