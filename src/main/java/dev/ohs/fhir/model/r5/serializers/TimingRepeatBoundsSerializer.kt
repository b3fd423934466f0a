/*
 * Serializes Timing.Repeat.Bounds by converting it to and from TimingRepeatBoundsSurrogate. The
 * surrogate's generated serializer does the field work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.surrogates.TimingRepeatBoundsSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimingRepeatBoundsSerializer : KSerializer<Timing.Repeat.Bounds> {
  /**
   * Deferred until the first call that needs it.
   */
  internal val surrogateSerializer by lazy { TimingRepeatBoundsSurrogate.serializer() }

  /**
   * Wraps the surrogate descriptor under the name "Bounds".
   */
  override val descriptor by lazy { SerialDescriptor("Bounds", surrogateSerializer.descriptor) }

  /**
   * Reads the whole surrogate first, then calls toModel on it.
   */
  override fun deserialize(decoder: Decoder): Timing.Repeat.Bounds =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Timing.Repeat.Bounds) {
    surrogateSerializer.serialize(encoder, TimingRepeatBoundsSurrogate.fromModel(value))
  }
}
