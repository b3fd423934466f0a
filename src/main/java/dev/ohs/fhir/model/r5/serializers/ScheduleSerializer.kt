/*
 * Serializes the Schedule resource through ScheduleSurrogate. Writing maps the model with
 * fromModel and delegates; reading delegates and then maps the decoded surrogate with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Schedule
import dev.ohs.fhir.model.r5.surrogates.ScheduleSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ScheduleSerializer : KSerializer<Schedule> {
  /**
   * Lazy, so it is obtained on first use.
   */
  internal val surrogateSerializer by lazy { ScheduleSurrogate.serializer() }

  /**
   * Serial name "Schedule" over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Schedule", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Schedule =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Schedule) {
    surrogateSerializer.serialize(encoder, ScheduleSurrogate.fromModel(value))
  }
}
