/*
 * Serializes Appointment.RecurrenceTemplate.YearlyTemplate through a generated surrogate
 * serializer: fromModel prepares the surrogate to encode, and toModel rebuilds the model from the
 * decoded surrogate.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.surrogates.AppointmentRecurrenceTemplateYearlyTemplateSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppointmentRecurrenceTemplateYearlyTemplateSerializer : KSerializer<Appointment.RecurrenceTemplate.YearlyTemplate> {
  /**
   * Created lazily, so it is only built on the first call that needs it.
   */
  internal val surrogateSerializer by lazy { AppointmentRecurrenceTemplateYearlyTemplateSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout under the name "YearlyTemplate"; evaluating it forces
   * surrogateSerializer.
   */
  override val descriptor by lazy { SerialDescriptor("YearlyTemplate", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Appointment.RecurrenceTemplate.YearlyTemplate =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Appointment.RecurrenceTemplate.YearlyTemplate) {
    surrogateSerializer.serialize(encoder, AppointmentRecurrenceTemplateYearlyTemplateSurrogate.fromModel(value))
  }
}
