/*
 * Converts Appointment.Participant to and from its serialized form through
 * AppointmentParticipantSurrogate. Each call passes the encoder or decoder straight to the
 * surrogate serializer, with no JSON rewriting.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Appointment
import dev.ohs.fhir.model.r4b.surrogates.AppointmentParticipantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentParticipantSerializer : KSerializer<Appointment.Participant> {
  internal val surrogateSerializer: KSerializer<AppointmentParticipantSurrogate> by lazy {
    AppointmentParticipantSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // The short name "Participant" is used as the serial name, not the enclosing type's path.
    SerialDescriptor("Participant", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Appointment.Participant {
    // The surrogate is read first and toModel then builds the Participant, while serialize takes
    // the reverse path through fromModel.
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Appointment.Participant) {
    surrogateSerializer.serialize(encoder, AppointmentParticipantSurrogate.fromModel(value))
  }
}
