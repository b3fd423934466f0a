/*
 * Serializes the Task resource by delegating to TaskSurrogate's generated serializer, translating
 * with fromModel and toModel on either side. Unlike the Input and Output serializers, it takes no
 * JSON-only steps.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Task
import dev.ohs.fhir.model.r4.surrogates.TaskSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskSerializer : KSerializer<Task> {
  internal val surrogateSerializer: KSerializer<TaskSurrogate> by lazy {
    TaskSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Task", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Task {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Task) {
    // fromModel produces the surrogate before anything is written to the encoder.
    val surrogate = TaskSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
