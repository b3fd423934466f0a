/*
 * Serializes an appointment participant by mapping it to its surrogate on write and back to the
 * model on read. The surrogate's generated serializer does the format work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Appointment
import dev.ohs.fhir.model.r4.surrogates.AppointmentParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentParticipantSerializer : KSerializer<Appointment.Participant> {
  internal val surrogateSerializer by lazy { AppointmentParticipantSurrogate.serializer() }

  /**
   * Reuses the structure of the surrogate's descriptor under the name "Participant", and is
   * computed once, on first access.
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Appointment.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Appointment.Participant) =
    surrogateSerializer.serialize(encoder, AppointmentParticipantSurrogate.fromModel(value))
}
