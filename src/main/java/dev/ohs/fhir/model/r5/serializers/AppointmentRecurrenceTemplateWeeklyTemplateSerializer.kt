/*
 * Converts Appointment.RecurrenceTemplate.WeeklyTemplate to and from any serial format by handing
 * the work to a generated surrogate serializer, with fromModel applied before encoding and toModel
 * after decoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.surrogates.AppointmentRecurrenceTemplateWeeklyTemplateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentRecurrenceTemplateWeeklyTemplateSerializer : KSerializer<Appointment.RecurrenceTemplate.WeeklyTemplate> {
  /**
   * Lazy, so the surrogate serializer is created only when first needed.
   */
  internal val surrogateSerializer by lazy { AppointmentRecurrenceTemplateWeeklyTemplateSurrogate.serializer() }

  /**
   * Names the surrogate's descriptor "WeeklyTemplate"; reading it also builds surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("WeeklyTemplate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Appointment.RecurrenceTemplate.WeeklyTemplate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Appointment.RecurrenceTemplate.WeeklyTemplate) {
    surrogateSerializer.serialize(encoder, AppointmentRecurrenceTemplateWeeklyTemplateSurrogate.fromModel(value))
  }
}
