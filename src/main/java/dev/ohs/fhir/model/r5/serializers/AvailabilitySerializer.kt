/*
 * Serializes the Availability type via AvailabilitySurrogate, using fromModel before encoding and
 * toModel after decoding. Unlike the JSON-only serializers here, it accepts any Encoder or
 * Decoder.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.surrogates.AvailabilitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AvailabilitySerializer : KSerializer<Availability> {
  internal val surrogateSerializer by lazy { AvailabilitySurrogate.serializer() }

  /**
   * Same structure as the surrogate, under the serial name "Availability".
   */
  override val descriptor by lazy { SerialDescriptor("Availability", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Availability =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Availability) {
    surrogateSerializer.serialize(encoder, AvailabilitySurrogate.fromModel(value))
  }
}
