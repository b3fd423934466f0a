/*
 * Converts between the FHIR recurrence-template model and a flat surrogate whose shape matches
 * JSON, where each primitive is split into a value field and an underscore-prefixed Element field.
 * A serializer decodes into the surrogate and then calls toModel, which merges each value/Element
 * pair into a Date or PositiveInt. fromModel does the reverse split before encoding. Empty model
 * lists become null in the surrogate and are restored as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Appointment
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.AppointmentRecurrenceTemplateMonthlyTemplateSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentRecurrenceTemplateWeeklyTemplateSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentRecurrenceTemplateYearlyTemplateSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * recurrenceType is the only constructor parameter without a default, so kotlinx.serialization
 * rejects input that lacks it.
 */
@Serializable
public data class AppointmentRecurrenceTemplateSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var timezone: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var recurrenceType: CodeableConcept,
  public var lastOccurrenceDate: String? = null,
  public var _lastOccurrenceDate: Element? = null,
  public var occurrenceCount: Int? = null,
  public var _occurrenceCount: Element? = null,
  public var occurrenceDate: List<String?>? = null,
  public var _occurrenceDate: List<Element?>? = null,
  @Serializable(with = AppointmentRecurrenceTemplateWeeklyTemplateSerializer::class)
  public var weeklyTemplate: Appointment.RecurrenceTemplate.WeeklyTemplate? = null,
  @Serializable(with = AppointmentRecurrenceTemplateMonthlyTemplateSerializer::class)
  public var monthlyTemplate: Appointment.RecurrenceTemplate.MonthlyTemplate? = null,
  @Serializable(with = AppointmentRecurrenceTemplateYearlyTemplateSerializer::class)
  public var yearlyTemplate: Appointment.RecurrenceTemplate.YearlyTemplate? = null,
  public var excludingDate: List<String?>? = null,
  public var _excludingDate: List<Element?>? = null,
  public var excludingRecurrenceId: List<Int?>? = null,
  public var _excludingRecurrenceId: List<Element?>? = null,
) {
  // Each repeating primitive is rebuilt by zipping its value list with its Element list. When one
  // side is null, a list of nulls of the other side's size stands in for it. For example, two
  // values and a null _occurrenceDate give two dates with no element data. Because zip stops at
  // the shorter list, if both lists are present but differ in length, the extra entries are
  // dropped.
  public fun toModel(): Appointment.RecurrenceTemplate = Appointment.RecurrenceTemplate(id =
      id, extension = extension ?: listOf(), modifierExtension = modifierExtension ?: listOf(),
      timezone = timezone, recurrenceType = recurrenceType, lastOccurrenceDate = Date.of(value =
      FhirDate.fromString(lastOccurrenceDate), element = _lastOccurrenceDate), occurrenceCount =
      PositiveInt.of(value = occurrenceCount, element = _occurrenceCount), occurrenceDate =
      if(occurrenceDate == null && _occurrenceDate == null) listOf() else (occurrenceDate
      ?: List(_occurrenceDate!!.size) { null }).zip(_occurrenceDate ?: List(occurrenceDate!!.size) {
      // Index i of the value list pairs with index i of the Element list, so their order must
      // match.
      null }) { a, b -> Date.of(value = FhirDate.fromString(a), element = b)!! }, weeklyTemplate =
      weeklyTemplate, monthlyTemplate = monthlyTemplate, yearlyTemplate = yearlyTemplate,
      excludingDate = if(excludingDate == null && _excludingDate == null) listOf() else
      (excludingDate ?: List(_excludingDate!!.size) { null }).zip(_excludingDate ?: List(excludingDate!!.size) {
      // excludingDate follows the same null-padding and zip rule as occurrenceDate.
      null }) { a, b -> Date.of(value = FhirDate.fromString(a), element = b)!! },
      excludingRecurrenceId = if(excludingRecurrenceId == null &&
      _excludingRecurrenceId == null) listOf() else (excludingRecurrenceId ?:
      List(_excludingRecurrenceId!!.size) { null }).zip(_excludingRecurrenceId ?:
      List(excludingRecurrenceId!!.size) { null }) { a, b -> PositiveInt.of(value = a, element =
      b)!! })

  // fromModel is the inverse of toModel, used on the encoding path.
  public companion object {
    // A list that contains only nulls becomes null, so it is left out of the output. An Element
    // list with at least one entry keeps every position and fills gaps with an empty Element(),
    // which keeps it index-aligned with the value list. For example, three dates with an extension
    // only on the second give [Element(), e, Element()].
    public fun fromModel(model: Appointment.RecurrenceTemplate):
        AppointmentRecurrenceTemplateSurrogate = AppointmentRecurrenceTemplateSurrogate(id =
        model.id, extension = model.extension.takeIf { it.isNotEmpty() }, modifierExtension =
        model.modifierExtension.takeIf { it.isNotEmpty() }, timezone = model.timezone,
        recurrenceType = model.recurrenceType, lastOccurrenceDate =
        model.lastOccurrenceDate?.value?.toString(), _lastOccurrenceDate =
        model.lastOccurrenceDate?.toElement(), occurrenceCount = model.occurrenceCount?.value,
        _occurrenceCount = model.occurrenceCount?.toElement(), occurrenceDate =
        model.occurrenceDate.map { it.value?.toString() }.takeIf { !it.all { inner -> inner == null
        } }, _occurrenceDate = model.occurrenceDate.map { it.toElement() }.takeIf { !it.all { inner
        -> inner == null } }?.map { it ?: Element() }, weeklyTemplate = model.weeklyTemplate,
        monthlyTemplate = model.monthlyTemplate, yearlyTemplate = model.yearlyTemplate,
        excludingDate = model.excludingDate.map { it.value?.toString() }.takeIf { !it.all { inner ->
        inner == null } }, _excludingDate = model.excludingDate.map { it.toElement() }.takeIf { !it.all { inner -> inner == null } }?.map { it ?: Element() },
        excludingRecurrenceId = model.excludingRecurrenceId.map { it.value }.takeIf { !it.all {
        // Recurrence ids are split the same way: the Int values go to one list and any Elements to
        // the parallel underscore list.
        inner -> inner == null } }, _excludingRecurrenceId = model.excludingRecurrenceId.map {
        it.toElement() }.takeIf { !it.all { inner -> inner == null } }?.map { it ?: Element() })
  }
}
