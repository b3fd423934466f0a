/*
 * Converts a HealthcareService.AvailableTime between the domain model and a flat serializable form
 * in which each primitive field is held as a plain value plus a parallel underscore Element
 * carrying that value's id and extensions. toModel merges each value/Element pair into one typed
 * primitive, and fromModel splits each primitive back into the pair. Empty model lists are stored
 * as null rather than as empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.HealthcareService
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@kotlinx.serialization.Serializable
internal data class HealthcareServiceAvailableTimeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var daysOfWeek: List<String?>? = null,
  var _daysOfWeek: List<Element?>? = null,
  var allDay: Boolean? = null,
  var _allDay: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var availableStartTime: LocalTime? = null,
  var _availableStartTime: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var availableEndTime: LocalTime? = null,
  var _availableEndTime: Element? = null,
) {
  /**
   * For daysOfWeek, if only one of the two lists exists, the missing side is padded with nulls to
   * the same length before zipping. If both exist with different lengths, zip stops at the shorter
   * one. Every value reaching the map must be non-null because of value!!. For example, daysOfWeek
   * ["mon","tue"] with no _daysOfWeek yields two Enumerations whose elements are null.
   */
  fun toModel(): HealthcareService.AvailableTime {
    return HealthcareService.AvailableTime(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      daysOfWeek =
        if (daysOfWeek == null && _daysOfWeek == null) listOf()
        else
          (daysOfWeek ?: List(_daysOfWeek!!.size) { null })
            .zip(_daysOfWeek ?: List(daysOfWeek!!.size) { null })
            .map { (value, element) ->
              Enumeration.of(HealthcareService.DaysOfWeek.fromCode(value!!), element)
            }
            .toList(),
      allDay = dev.ohs.fhir.model.r4.Boolean.of(allDay, _allDay),
      availableStartTime = Time.of(availableStartTime, _availableStartTime),
      availableEndTime = Time.of(availableEndTime, _availableEndTime),
    )
  }

  companion object {
    fun fromModel(
      model: HealthcareService.AvailableTime,
    ): HealthcareServiceAvailableTimeSurrogate {
      // A list is kept only if at least one entry is non-null. In _daysOfWeek, the remaining null
      // slots become an empty Element() so that positions still line up with daysOfWeek. For
      // example, [null, e] becomes [Element(), e], while [null, null] becomes null.
      return HealthcareServiceAvailableTimeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        daysOfWeek =
          model.daysOfWeek
            .map { it.value?.code }
            .toList()
            .takeUnless { codes -> codes.all { it == null } },
        _daysOfWeek =
          model.daysOfWeek
            .map { it.toElement() }
            .takeUnless { elements -> elements.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        allDay = model.allDay?.value,
        _allDay = model.allDay?.toElement(),
        availableStartTime = model.availableStartTime?.value,
        _availableStartTime = model.availableStartTime?.toElement(),
        availableEndTime = model.availableEndTime?.value,
        _availableEndTime = model.availableEndTime?.toElement(),
      )
    }
  }
}
