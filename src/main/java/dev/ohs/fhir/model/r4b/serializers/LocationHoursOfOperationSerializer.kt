/*
 * Serializes Location.HoursOfOperation through LocationHoursOfOperationSurrogate. fromModel runs
 * before encoding and toModel after decoding. The decoder and encoder are handed straight to the
 * surrogate serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Location
import dev.ohs.fhir.model.r4b.surrogates.LocationHoursOfOperationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocationHoursOfOperationSerializer : KSerializer<Location.HoursOfOperation> {
  internal val surrogateSerializer: KSerializer<LocationHoursOfOperationSurrogate> by lazy { LocationHoursOfOperationSurrogate.serializer() }

  /**
   * The surrogate's structure is reused under the name HoursOfOperation. It is built lazily on
   * first use.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("HoursOfOperation", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Location.HoursOfOperation = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Location.HoursOfOperation) {
    surrogateSerializer.serialize(encoder, LocationHoursOfOperationSurrogate.fromModel(value))
  }
}
