/*
 * Converts Location to LocationSurrogate for encoding and back for decoding, leaving field
 * handling to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Location
import dev.ohs.fhir.model.r4.surrogates.LocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationSerializer : KSerializer<Location> {
  internal val surrogateSerializer: KSerializer<LocationSurrogate> by lazy {
    LocationSurrogate.serializer()
  }

  /**
   * Has the same elements as the surrogate descriptor, reported under the name Location.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Location", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Location {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel builds the whole surrogate before anything reaches the encoder.
   */
  override fun serialize(encoder: Encoder, value: Location) {
    val surrogate = LocationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
