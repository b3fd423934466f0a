/*
 * Converts Schedule to and from ScheduleSurrogate, with the surrogate's generated serializer
 * performing the encoding and decoding in any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Schedule
import dev.ohs.fhir.model.r4.surrogates.ScheduleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ScheduleSerializer : KSerializer<Schedule> {
  /**
   * Resolved on first access and shared by the descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer: KSerializer<ScheduleSurrogate> by lazy {
    ScheduleSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Schedule", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Schedule {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel maps the model before the surrogate serializer writes it.
   */
  override fun serialize(encoder: Encoder, value: Schedule) {
    val surrogate = ScheduleSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
