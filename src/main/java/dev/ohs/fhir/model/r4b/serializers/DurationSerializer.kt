/*
 * Converts Duration to and from DurationSurrogate. On decoding, the surrogate's generated
 * serializer reads a surrogate and toModel turns it into the model. Encoding runs the other way
 * through fromModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.surrogates.DurationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DurationSerializer : KSerializer<Duration> {
  internal val surrogateSerializer by lazy { DurationSurrogate.serializer() }

  /**
   * Keeps the surrogate's structure but uses the serial name Duration. Like the field above, it is
   * built only on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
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
