/*
 * Serializes Task.Output.Value through TaskOutputValueSurrogate. Writing calls fromModel and then
 * the surrogate serializer; reading calls the surrogate serializer and then toModel. This works
 * for any encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Task
import dev.ohs.fhir.model.r4.surrogates.TaskOutputValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskOutputValueSerializer : KSerializer<Task.Output.Value> {
  internal val surrogateSerializer: KSerializer<TaskOutputValueSurrogate> by lazy {
    TaskOutputValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Task.Output.Value {
    // The whole value is read by the surrogate's generated serializer; no JSON tree is inspected
    // or reshaped here.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Task.Output.Value) {
    val surrogate = TaskOutputValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
