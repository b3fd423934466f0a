/*
 * Serializes Task.Input.Value through its surrogate, converting with fromModel and toModel around
 * the generated surrogate serializer; any format works.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Task
import dev.ohs.fhir.model.r5.surrogates.TaskInputValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskInputValueSerializer : KSerializer<Task.Input.Value> {
  internal val surrogateSerializer by lazy { TaskInputValueSurrogate.serializer() }

  /**
   * Surrogate structure named "Value", built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Needs no JSON cast, unlike TaskInputSerializer.
   */
  override fun deserialize(decoder: Decoder): Task.Input.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Task.Input.Value) {
    surrogateSerializer.serialize(encoder, TaskInputValueSurrogate.fromModel(value))
  }
}
