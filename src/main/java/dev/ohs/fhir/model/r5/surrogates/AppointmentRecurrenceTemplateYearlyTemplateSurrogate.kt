/*
 * Serializable mirror of Appointment.RecurrenceTemplate.YearlyTemplate, where the yearInterval
 * primitive is split into a raw Int plus an underscore-prefixed Element sibling, following the
 * FHIR JSON convention. toModel and fromModel convert between this flat form and the model type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AppointmentRecurrenceTemplateYearlyTemplateSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  public var yearInterval: Int? = null,
  @SerialName("_yearInterval")
  public var _yearInterval: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and the non-null assertion throws whenever
   * PositiveInt.of yields null for the interval pair.
   */
  public fun toModel(): Appointment.RecurrenceTemplate.YearlyTemplate = Appointment.RecurrenceTemplate.YearlyTemplate(id, extension
      ?: emptyList(), modifierExtension ?: emptyList(), PositiveInt.of(yearInterval,
      _yearInterval)!!)

  public companion object {
    // Empty extension lists are stored as null, so a round trip through toModel gives back empty
    // lists.
    public fun fromModel(model: Appointment.RecurrenceTemplate.YearlyTemplate):
        AppointmentRecurrenceTemplateYearlyTemplateSurrogate =
        AppointmentRecurrenceTemplateYearlyTemplateSurrogate(id = model.id, extension =
        model.extension.ifEmpty { null }, modifierExtension = model.modifierExtension.ifEmpty {
        // The interval's value and its element data are split into the two separate fields.
        null }, yearInterval = model.yearInterval.value,
        _yearInterval = model.yearInterval.toElement())
  }
}
