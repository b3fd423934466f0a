/*
 * Converts a HealthcareService.AvailableTime to and from a flat serializable form. In that form
 * each primitive is split into a value field and an underscore-prefixed Element field that holds
 * its id and extensions. fromModel splits each primitive into that pair. toModel joins each pair
 * back together.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.HealthcareService
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
internal data class HealthcareServiceAvailableTimeSurrogate(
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

  companion object {
    /**
     * Empty extension lists become null, and daysOfWeek is dropped unless at least one entry has a
     * code, so absent data is left out of the output.
     */
    fun fromModel(model: HealthcareService.AvailableTime): HealthcareServiceAvailableTimeSurrogate {
      return HealthcareServiceAvailableTimeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        daysOfWeek =
          model.daysOfWeek.map { it.value?.code }.takeIf { day -> day.any { it != null } },
        _daysOfWeek =
          model.daysOfWeek.map { it.toElement() }.takeIf { day -> day.any { it != null } }?.map {
            // Entries without an element are replaced by an empty Element, which keeps this list
            // index-aligned with daysOfWeek. For example, [null, e] becomes [Element(), e].
            it ?: Element()
          },
        allDay = model.allDay?.value,
        _allDay = model.allDay?.toElement(),
        availableStartTime = model.availableStartTime?.value,
        _availableStartTime = model.availableStartTime?.toElement(),
        availableEndTime = model.availableEndTime?.value,
        _availableEndTime = model.availableEndTime?.toElement(),
      )
    }
  }

  /**
   * If only one of the two day lists is present, the other is padded with nulls to the same length
   * before zipping. Each day must still have a code, because value!! throws on a missing one.
   */
  fun toModel(): HealthcareService.AvailableTime {
    return HealthcareService.AvailableTime(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      daysOfWeek =
        (daysOfWeek ?: List(size = _daysOfWeek?.size ?: 0) { null }).zip(
          _daysOfWeek ?: List(size = daysOfWeek?.size ?: 0) { null }
        ) { value, extension ->
          Enumeration.of(
            value = HealthcareService.DaysOfWeek.fromCode(code = value!!),
            element = extension,
          )
        },
      allDay = dev.ohs.fhir.model.r4b.Boolean.of(value = allDay, element = _allDay),
      availableStartTime =
        Time.of(value = availableStartTime, element = _availableStartTime),
      availableEndTime = Time.of(value = availableEndTime, element = _availableEndTime),
    )
  }
}
