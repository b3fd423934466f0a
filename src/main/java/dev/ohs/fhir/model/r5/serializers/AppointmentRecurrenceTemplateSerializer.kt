/*
 * Handles Appointment.RecurrenceTemplate by delegating to a generated surrogate serializer,
 * converting with fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.surrogates.AppointmentRecurrenceTemplateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentRecurrenceTemplateSerializer : KSerializer<Appointment.RecurrenceTemplate> {
  /**
   * Built lazily, on first use of this object.
   */
  internal val surrogateSerializer by lazy { AppointmentRecurrenceTemplateSurrogate.serializer() }

  /**
   * Renames the surrogate's descriptor to "RecurrenceTemplate" and keeps its elements.
   */
  override val descriptor by lazy { SerialDescriptor("RecurrenceTemplate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Appointment.RecurrenceTemplate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Appointment.RecurrenceTemplate) {
    surrogateSerializer.serialize(encoder, AppointmentRecurrenceTemplateSurrogate.fromModel(value))
  }
}
