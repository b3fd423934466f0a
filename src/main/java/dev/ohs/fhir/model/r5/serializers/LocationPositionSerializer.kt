/*
 * Encodes Location.Position via LocationPositionSurrogate. fromModel produces the surrogate that
 * its generated serializer writes, and toModel turns a decoded surrogate back into the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Location
import dev.ohs.fhir.model.r5.surrogates.LocationPositionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationPositionSerializer : KSerializer<Location.Position> {
  /**
   * Marked internal so code elsewhere in the module can reach the surrogate serializer directly,
   * and lazy so it is resolved on first access.
   */
  internal val surrogateSerializer by lazy { LocationPositionSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Position", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Location.Position =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Location.Position) {
    surrogateSerializer.serialize(encoder, LocationPositionSurrogate.fromModel(value))
  }
}
