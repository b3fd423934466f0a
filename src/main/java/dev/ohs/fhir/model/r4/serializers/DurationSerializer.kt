/*
 * Converts Duration to and from any serial format through DurationSurrogate. fromModel feeds the
 * generated surrogate serializer when writing, and toModel finishes reading.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.surrogates.DurationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DurationSerializer : KSerializer<Duration> {
  internal val surrogateSerializer: KSerializer<DurationSurrogate> by lazy {
    DurationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Serial name "Duration" over the surrogate's elements, built lazily.
    SerialDescriptor("Duration", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Duration {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Duration) {
    val surrogate = DurationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
