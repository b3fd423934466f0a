/*
 * Converts Duration through DurationSurrogate: serialize writes the surrogate from fromModel, and
 * deserialize reads a surrogate and returns toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.surrogates.DurationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DurationSerializer : KSerializer<Duration> {
  internal val surrogateSerializer by lazy { DurationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Duration", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Duration =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * There is no format check, so non-JSON encoders work as long as the surrogate serializer
   * supports them.
   */
  override fun serialize(encoder: Encoder, value: Duration) {
    surrogateSerializer.serialize(encoder, DurationSurrogate.fromModel(value))
  }
}
