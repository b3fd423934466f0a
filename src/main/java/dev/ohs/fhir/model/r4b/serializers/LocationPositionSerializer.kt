/*
 * Converts Location.Position through LocationPositionSurrogate in both directions. Encoding uses
 * fromModel and decoding uses toModel, with no format check.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Location
import dev.ohs.fhir.model.r4b.surrogates.LocationPositionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationPositionSerializer : KSerializer<Location.Position> {
  internal val surrogateSerializer: KSerializer<LocationPositionSurrogate> by lazy { LocationPositionSurrogate.serializer() }

  /**
   * The serial name Position wraps the surrogate's descriptor. It is lazy, so the surrogate
   * serializer is only built when first needed.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Position", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Location.Position = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Location.Position) {
    surrogateSerializer.serialize(encoder, LocationPositionSurrogate.fromModel(value))
  }
}
