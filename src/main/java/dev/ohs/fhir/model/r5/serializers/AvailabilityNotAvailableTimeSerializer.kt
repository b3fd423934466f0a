/*
 * Handles Availability.NotAvailableTime by converting it to AvailabilityNotAvailableTimeSurrogate
 * and back. The surrogate's generated serializer does all encoding and decoding, so any field
 * change belongs in the surrogate and its fromModel and toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.surrogates.AvailabilityNotAvailableTimeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AvailabilityNotAvailableTimeSerializer : KSerializer<Availability.NotAvailableTime> {
  internal val surrogateSerializer by lazy { AvailabilityNotAvailableTimeSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("NotAvailableTime", surrogateSerializer.descriptor) }

  /**
   * Input that fails to decode as a surrogate throws before toModel is reached.
   */
  override fun deserialize(decoder: Decoder): Availability.NotAvailableTime =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Availability.NotAvailableTime) {
    surrogateSerializer.serialize(encoder, AvailabilityNotAvailableTimeSurrogate.fromModel(value))
  }
}
