/*
 * Encodes Location.HoursOfOperation via LocationHoursOfOperationSurrogate and decodes it back. The
 * surrogate's generated serializer does all the field handling, and fromModel and toModel convert
 * between the two types.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Location
import dev.ohs.fhir.model.r4.surrogates.LocationHoursOfOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationHoursOfOperationSerializer : KSerializer<Location.HoursOfOperation> {
  internal val surrogateSerializer: KSerializer<LocationHoursOfOperationSurrogate> by lazy {
    LocationHoursOfOperationSurrogate.serializer()
  }

  /**
   * Reuses the surrogate layout under the name HoursOfOperation; it is lazy so it waits for
   * surrogateSerializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("HoursOfOperation", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Location.HoursOfOperation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: Location.HoursOfOperation) {
    val surrogate = LocationHoursOfOperationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
