/*
 * Reads and writes Appointment.Participant by delegating to a generated surrogate serializer, with
 * fromModel before encoding and toModel after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.surrogates.AppointmentParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentParticipantSerializer : KSerializer<Appointment.Participant> {
  /**
   * Lazily created when first needed.
   */
  internal val surrogateSerializer by lazy { AppointmentParticipantSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout under the name "Participant".
   */
  override val descriptor by lazy { SerialDescriptor("Participant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Appointment.Participant =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Appointment.Participant) {
    surrogateSerializer.serialize(encoder, AppointmentParticipantSurrogate.fromModel(value))
  }
}
