/*
 * Delegates Location serialization in both directions to LocationSurrogate's serializer, with
 * fromModel and toModel doing the conversion around each call.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Location
import dev.ohs.fhir.model.r5.surrogates.LocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationSerializer : KSerializer<Location> {
  internal val surrogateSerializer by lazy { LocationSurrogate.serializer() }

  /**
   * The descriptor carries the surrogate's elements under the serial name "Location".
   */
  override val descriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Location =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Location) {
    surrogateSerializer.serialize(encoder, LocationSurrogate.fromModel(value))
  }
}
