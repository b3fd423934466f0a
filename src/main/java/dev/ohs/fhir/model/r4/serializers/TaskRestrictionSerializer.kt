/*
 * Converts Task.Restriction to TaskRestrictionSurrogate and back. The surrogate's generated
 * serializer reads and writes the data in whichever format the encoder or decoder uses.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Task
import dev.ohs.fhir.model.r4.surrogates.TaskRestrictionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskRestrictionSerializer : KSerializer<Task.Restriction> {
  internal val surrogateSerializer: KSerializer<TaskRestrictionSurrogate> by lazy {
    TaskRestrictionSurrogate.serializer()
  }

  /**
   * Uses the same element layout as the surrogate under the serial name Restriction, computed
   * lazily once surrogateSerializer exists.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Restriction", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Task.Restriction {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Task.Restriction) {
    val surrogate = TaskRestrictionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
