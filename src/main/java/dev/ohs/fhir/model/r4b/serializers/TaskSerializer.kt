/*
 * Encodes and decodes the Task resource by delegating to TaskSurrogate's serializer, with
 * fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Task
import dev.ohs.fhir.model.r4b.surrogates.TaskSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskSerializer : KSerializer<Task> {
  internal val surrogateSerializer: KSerializer<TaskSurrogate> by lazy { TaskSurrogate.serializer() }

  /**
   * Named Task and laid out like the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Task", surrogateSerializer.descriptor) }

  /**
   * toModel receives a fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): Task = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Task) {
    surrogateSerializer.serialize(encoder, TaskSurrogate.fromModel(value))
  }
}
