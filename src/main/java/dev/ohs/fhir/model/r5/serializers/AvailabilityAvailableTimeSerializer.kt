/*
 * Serializes Availability.AvailableTime through AvailabilityAvailableTimeSurrogate. Reading
 * decodes the surrogate and calls toModel; writing calls fromModel and encodes the result. Nothing
 * else touches the data in between.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.surrogates.AvailabilityAvailableTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AvailabilityAvailableTimeSerializer : KSerializer<Availability.AvailableTime> {
  internal val surrogateSerializer by lazy { AvailabilityAvailableTimeSurrogate.serializer() }

  /**
   * Evaluated lazily, so surrogateSerializer is also forced on the first descriptor access, not
   * only on the first serialize or deserialize.
   */
  override val descriptor by lazy { SerialDescriptor("AvailableTime", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Availability.AvailableTime =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Availability.AvailableTime) {
    surrogateSerializer.serialize(encoder, AvailabilityAvailableTimeSurrogate.fromModel(value))
  }
}
