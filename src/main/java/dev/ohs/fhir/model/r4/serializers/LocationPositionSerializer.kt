/*
 * Serializes Location.Position through LocationPositionSurrogate. Neither override checks the
 * format, so it works with any kotlinx.serialization encoder or decoder that the surrogate
 * serializer supports.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Location
import dev.ohs.fhir.model.r4.surrogates.LocationPositionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationPositionSerializer : KSerializer<Location.Position> {
  internal val surrogateSerializer: KSerializer<LocationPositionSurrogate> by lazy {
    LocationPositionSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Position", surrogateSerializer.descriptor)
  }

  /**
   * The surrogate is decoded first and converted with toModel second, so decode errors surface
   * before any model is built.
   */
  override fun deserialize(decoder: Decoder): Location.Position {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Location.Position) {
    val surrogate = LocationPositionSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
