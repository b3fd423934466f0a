/*
 * Converts a PractitionerRole.AvailableTime to and from a flat serializable form in which each
 * primitive's value and its Element sit in separate fields, with the underscore-prefixed field
 * holding the Element. toModel rebuilds each wrapped primitive from its value and Element pair,
 * and fromModel splits them apart again, writing null instead of empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PractitionerRole
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the input deserialize as null. The two times
 * are read and written through LocalTimeSerializer.
 */
@Serializable
internal data class PractitionerRoleAvailableTimeSurrogate(
  val id: String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val daysOfWeek: List<String?>? = null,
  val _daysOfWeek: List<Element?>? = null,
  val allDay: Boolean? = null,
  val _allDay: Element? = null,
  @Serializable(LocalTimeSerializer::class) val availableStartTime: LocalTime? = null,
  val _availableStartTime: Element? = null,
  @Serializable(LocalTimeSerializer::class) val availableEndTime: LocalTime? = null,
  val _availableEndTime: Element? = null,
) {
  fun toModel(): PractitionerRole.AvailableTime = PractitionerRole.AvailableTime(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    // Values and their primitive elements are paired up; a missing side is padded with nulls.
    daysOfWeek = if (daysOfWeek == null && _daysOfWeek == null) {
      // With neither side present the result is an empty list. Otherwise zip stops at the shorter
      // list, and every paired entry needs a non-null day code, because value!! throws on null.
      listOf()
    } else {
      (daysOfWeek ?: _daysOfWeek!!.map { null }).zip(_daysOfWeek ?: daysOfWeek!!.map { null }).map { (value, element) -> Enumeration.of(PractitionerRole.DaysOfWeek.fromCode(value!!), element) }.toList()
    },
    allDay = dev.ohs.fhir.model.r4b.Boolean.of(allDay, _allDay),
    availableStartTime = Time.of(availableStartTime, _availableStartTime),
    availableEndTime = Time.of(availableEndTime, _availableEndTime),
  )

  companion object {
    // A list whose entries are all null is dropped entirely. In _daysOfWeek, a null entry becomes
    // Element() so positions stay aligned with the codes. For example, days [mon, tue with an
    // extension] give [Element(), Element(extension)].
    fun fromModel(model: PractitionerRole.AvailableTime): PractitionerRoleAvailableTimeSurrogate = PractitionerRoleAvailableTimeSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      daysOfWeek = model.daysOfWeek.map { it.value?.code }.toList().takeUnless { codes -> codes.all { it == null } },
      _daysOfWeek = model.daysOfWeek.map { it.toElement() }.takeUnless { elements -> elements.all { it == null } }?.map { it ?: Element() }?.toList(),
      allDay = model.allDay?.value,
      _allDay = model.allDay?.toElement(),
      availableStartTime = model.availableStartTime?.value,
      _availableStartTime = model.availableStartTime?.toElement(),
      availableEndTime = model.availableEndTime?.value,
      _availableEndTime = model.availableEndTime?.toElement(),
    )
  }
}
