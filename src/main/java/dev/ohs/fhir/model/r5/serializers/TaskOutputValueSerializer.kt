/*
 * Converts Task.Output.Value to and from its surrogate with fromModel and toModel. The surrogate's
 * generated serializer does the encoding and decoding in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Task
import dev.ohs.fhir.model.r5.surrogates.TaskOutputValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskOutputValueSerializer : KSerializer<Task.Output.Value> {
  internal val surrogateSerializer by lazy { TaskOutputValueSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Value", lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Task.Output.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Writes the surrogate without reshaping.
   */
  override fun serialize(encoder: Encoder, value: Task.Output.Value) {
    surrogateSerializer.serialize(encoder, TaskOutputValueSurrogate.fromModel(value))
  }
}
