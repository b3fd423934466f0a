/*
 * Converts between PractitionerRole.AvailableTime and a serializable form that stores each
 * primitive's value and its extra element data (the underscore-prefixed field) side by side.
 * toModel merges each value with its element, and fromModel splits them apart again. Empty model
 * lists are written as null, and null lists are read back as empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Boolean as Bool
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PractitionerRole
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
internal data class PractitionerRoleAvailableTimeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var daysOfWeek: List<String?>? = null,
  var _daysOfWeek: List<Element?>? = null,
  var allDay: Boolean? = null,
  var _allDay: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var availableStartTime: LocalTime? = null,
  var _availableStartTime: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var availableEndTime: LocalTime? = null,
  var _availableEndTime: Element? = null,
) {

  fun toModel(): PractitionerRole.AvailableTime = PractitionerRole.AvailableTime(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    daysOfWeek = when {
      (daysOfWeek == null && _daysOfWeek == null) -> emptyList()
      else -> {
        // When only one of the two lists is present, the missing one is padded with nulls to the
        // same length, so two element entries with no codes still pair up by index.
        val correctedDaysOfWeek = daysOfWeek ?: List(_daysOfWeek!!.size)  { null }
        val correctedDaysOfWeekElements = _daysOfWeek ?: List(daysOfWeek!!.size) { null }

        // zip pairs each code with its element by position; if both lists are present with
        // different lengths, it stops at the shorter one.
        correctedDaysOfWeek.zip(correctedDaysOfWeekElements) { daysOfWeek, daysOfWeekElement ->
          val value = PractitionerRole.DaysOfWeek.fromCode(daysOfWeek!!)
          Enumeration.of(value, daysOfWeekElement)
        }
      }
    },
    allDay = Bool.of(allDay, _allDay),
    availableStartTime = Time.of(availableStartTime, _availableStartTime),
    availableEndTime = Time.of(availableEndTime, _availableEndTime),
  )

  companion object {
    // Each single primitive is split with a safe call, so an absent field leaves both its value
    // and its element null.
    fun fromModel(
      model: PractitionerRole.AvailableTime
    ): PractitionerRoleAvailableTimeSurrogate = PractitionerRoleAvailableTimeSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      daysOfWeek = model.daysOfWeek.map { it.value?.code }.takeIf { it.any { it != null } },
      _daysOfWeek = model.daysOfWeek.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
      allDay = model.allDay?.value,
      _allDay = model.allDay?.toElement(),
      availableStartTime = model.availableStartTime?.value,
      _availableStartTime = model.availableStartTime?.toElement(),
      availableEndTime = model.availableEndTime?.value,
      _availableEndTime = model.availableEndTime?.toElement(),
    )
  }
}
