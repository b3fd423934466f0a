/*
 * Serializes Task.Performer through a surrogate: fromModel before encoding and toModel after
 * decoding, with any encoder or decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Task
import dev.ohs.fhir.model.r5.surrogates.TaskPerformerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TaskPerformerSerializer : KSerializer<Task.Performer> {
  internal val surrogateSerializer by lazy { TaskPerformerSurrogate.serializer() }

  /**
   * Surrogate layout under the name "Performer", built on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Performer", surrogateSerializer.descriptor) }

  /**
   * The decoder is passed straight to the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): Task.Performer =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Task.Performer) {
    surrogateSerializer.serialize(encoder, TaskPerformerSurrogate.fromModel(value))
  }
}
