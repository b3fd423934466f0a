/*
 * Serializes Appointment.RecurrenceTemplate.MonthlyTemplate in any serial format through a
 * generated surrogate serializer: fromModel produces the surrogate to encode, and toModel turns a
 * decoded surrogate back into the model.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.surrogates.AppointmentRecurrenceTemplateMonthlyTemplateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentRecurrenceTemplateMonthlyTemplateSerializer : KSerializer<Appointment.RecurrenceTemplate.MonthlyTemplate> {
  /**
   * Lazy, so the surrogate serializer is only built on the first call that needs it.
   */
  internal val surrogateSerializer by lazy { AppointmentRecurrenceTemplateMonthlyTemplateSurrogate.serializer() }

  /**
   * Uses the surrogate's structure under the name "MonthlyTemplate"; evaluating it forces
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("MonthlyTemplate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Appointment.RecurrenceTemplate.MonthlyTemplate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Appointment.RecurrenceTemplate.MonthlyTemplate) {
    surrogateSerializer.serialize(encoder, AppointmentRecurrenceTemplateMonthlyTemplateSurrogate.fromModel(value))
  }
}
