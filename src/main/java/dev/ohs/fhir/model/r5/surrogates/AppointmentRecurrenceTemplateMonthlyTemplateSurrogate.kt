/*
 * Converts a monthly appointment recurrence template between this flat serializable form and the
 * model class, in both directions. Each positive-integer field is held as a raw Int plus a sibling
 * underscore Element; toModel joins the pair with PositiveInt.of, and fromModel splits it again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Appointment
import kotlinx.serialization.Serializable

@Serializable
@Suppress("ktlint", "detekt")
internal data class AppointmentRecurrenceTemplateMonthlyTemplateSurrogate(
  var id: kotlin.String? = null,
  var extension: List<dev.ohs.fhir.model.r5.Extension>? = null,
  var modifierExtension: List<dev.ohs.fhir.model.r5.Extension>? = null,
  var dayOfMonth: kotlin.Int? = null,
  var _dayOfMonth: dev.ohs.fhir.model.r5.Element? = null,
  var nthWeekOfMonth: dev.ohs.fhir.model.r5.Coding? = null,
  var dayOfWeek: dev.ohs.fhir.model.r5.Coding? = null,
  var monthInterval: kotlin.Int? = null,
  var _monthInterval: dev.ohs.fhir.model.r5.Element? = null,
) {
  /**
   * Null extension lists become empty lists. dayOfMonth may stay null, but monthInterval is
   * required, so a null from PositiveInt.of makes the !! throw NullPointerException.
   */
  fun toModel(): Appointment.RecurrenceTemplate.MonthlyTemplate {
    return Appointment.RecurrenceTemplate.MonthlyTemplate(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      dayOfMonth = dev.ohs.fhir.model.r5.PositiveInt.of(dayOfMonth, _dayOfMonth),
      nthWeekOfMonth = this.nthWeekOfMonth,
      dayOfWeek = this.dayOfWeek,
      monthInterval = dev.ohs.fhir.model.r5.PositiveInt.of(monthInterval, _monthInterval)!!,
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, so after toModel a null list and an empty list
     * both come back empty.
     */
    fun fromModel(model:
        Appointment.RecurrenceTemplate.MonthlyTemplate): AppointmentRecurrenceTemplateMonthlyTemplateSurrogate {
      return AppointmentRecurrenceTemplateMonthlyTemplateSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        dayOfMonth = model.dayOfMonth?.value,
        _dayOfMonth = model.dayOfMonth?.let { it.toElement() },
        nthWeekOfMonth = model.nthWeekOfMonth,
        dayOfWeek = model.dayOfWeek,
        monthInterval = model.monthInterval.value,
        _monthInterval = model.monthInterval.let { it.toElement() },
      )
    }
  }
}
