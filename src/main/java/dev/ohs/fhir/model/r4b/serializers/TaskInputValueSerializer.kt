/*
 * Converts Task.Input.Value to TaskInputValueSurrogate and back, relying on the surrogate's
 * generated serializer for the actual encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Task
import dev.ohs.fhir.model.r4b.surrogates.TaskInputValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskInputValueSerializer : KSerializer<Task.Input.Value> {
  internal val surrogateSerializer: KSerializer<TaskInputValueSurrogate> by lazy { TaskInputValueSurrogate.serializer() }

  /**
   * A descriptor named Value, with the structure of the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Task.Input.Value = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel builds the surrogate, which is then written as it is.
   */
  override fun serialize(encoder: Encoder, value: Task.Input.Value) {
    surrogateSerializer.serialize(encoder, TaskInputValueSurrogate.fromModel(value))
  }
}
