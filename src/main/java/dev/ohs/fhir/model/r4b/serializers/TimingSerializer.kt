/*
 * Serializes Timing by delegating to TimingSurrogate's generated serializer, converting with
 * fromModel when writing and with toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.surrogates.TimingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimingSerializer : KSerializer<Timing> {
  internal val surrogateSerializer: KSerializer<TimingSurrogate> by lazy { TimingSurrogate.serializer() }

  /**
   * Named "Timing" but shaped by the surrogate's descriptor, and built only on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Timing", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Timing = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Timing) {
    surrogateSerializer.serialize(encoder, TimingSurrogate.fromModel(value))
  }
}
