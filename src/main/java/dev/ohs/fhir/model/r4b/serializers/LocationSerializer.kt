/*
 * Converts Location values to and from any format through LocationSurrogate: serialize maps the
 * model with fromModel and writes the surrogate, and deserialize reads a surrogate and turns it
 * back with toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Location
import dev.ohs.fhir.model.r4b.surrogates.LocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationSerializer : KSerializer<Location> {
  internal val surrogateSerializer: KSerializer<LocationSurrogate> by lazy { LocationSurrogate.serializer() }

  /**
   * This keeps the surrogate's element layout but carries the serial name "Location".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Location = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Location) {
    surrogateSerializer.serialize(encoder, LocationSurrogate.fromModel(value))
  }
}
