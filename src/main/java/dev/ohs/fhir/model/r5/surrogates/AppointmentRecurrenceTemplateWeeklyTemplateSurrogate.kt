/*
 * Converts the weekly recurrence template of an Appointment between its model and a flat
 * serializable record. Each weekday flag and the week interval travel as a plain value plus an
 * underscore Element in the FHIR JSON layout. toModel and fromModel join and split these pairs in
 * the same order.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each day has its own pair of fields. Every field defaults to null, so a record may name any
 * subset of days.
 */
@Serializable
internal data class AppointmentRecurrenceTemplateWeeklyTemplateSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var monday: Boolean? = null,
  var _monday: Element? = null,
  var tuesday: Boolean? = null,
  var _tuesday: Element? = null,
  var wednesday: Boolean? = null,
  var _wednesday: Element? = null,
  var thursday: Boolean? = null,
  var _thursday: Element? = null,
  var friday: Boolean? = null,
  var _friday: Element? = null,
  var saturday: Boolean? = null,
  var _saturday: Element? = null,
  var sunday: Boolean? = null,
  var _sunday: Element? = null,
  var weekInterval: Int? = null,
  var _weekInterval: Element? = null,
) {
  /**
   * Weekday flags use the model's Boolean type by its full name, because a bare Boolean here means
   * kotlin.Boolean. weekInterval is passed as an Int into PositiveInt.of together with its
   * element.
   */
  fun toModel(): Appointment.RecurrenceTemplate.WeeklyTemplate =
    Appointment.RecurrenceTemplate.WeeklyTemplate(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      monday = dev.ohs.fhir.model.r5.Boolean.of(monday, _monday),
      tuesday = dev.ohs.fhir.model.r5.Boolean.of(tuesday, _tuesday),
      wednesday = dev.ohs.fhir.model.r5.Boolean.of(wednesday, _wednesday),
      thursday = dev.ohs.fhir.model.r5.Boolean.of(thursday, _thursday),
      friday = dev.ohs.fhir.model.r5.Boolean.of(friday, _friday),
      saturday = dev.ohs.fhir.model.r5.Boolean.of(saturday, _saturday),
      sunday = dev.ohs.fhir.model.r5.Boolean.of(sunday, _sunday),
      weekInterval = PositiveInt.of(weekInterval, _weekInterval),
    )

  companion object {
    // Empty extension lists are stored as null, and each flag is split into its value and its
    // element. A day absent from the model leaves both of its fields null.
    fun fromModel(model: Appointment.RecurrenceTemplate.WeeklyTemplate): AppointmentRecurrenceTemplateWeeklyTemplateSurrogate =
      AppointmentRecurrenceTemplateWeeklyTemplateSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        monday = model.monday?.value,
        _monday = model.monday?.toElement(),
        tuesday = model.tuesday?.value,
        _tuesday = model.tuesday?.toElement(),
        wednesday = model.wednesday?.value,
        _wednesday = model.wednesday?.toElement(),
        thursday = model.thursday?.value,
        _thursday = model.thursday?.toElement(),
        friday = model.friday?.value,
        _friday = model.friday?.toElement(),
        saturday = model.saturday?.value,
        _saturday = model.saturday?.toElement(),
        sunday = model.sunday?.value,
        _sunday = model.sunday?.toElement(),
        weekInterval = model.weekInterval?.value,
        _weekInterval = model.weekInterval?.toElement(),
      )
  }
}
