/*
 * Converts an Availability.AvailableTime model to and from a flat serializable form. In that form
 * each primitive is split into a value field and an underscore-prefixed Element field that holds
 * the primitive's own id and extensions. toModel joins each value with its Element, and fromModel
 * splits them apart again. Days of week are kept as two parallel lists that line up by index.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input deserialize as absent.
 */
@Serializable
internal data class AvailabilityAvailableTimeSurrogate(
  var id: String? = null,
  var extension: List<
    @Serializable(ExtensionSerializer::class)
    Extension
  >? = null,
  var daysOfWeek: List<String?>? = null,
  var _daysOfWeek: List<Element?>? = null,
  var allDay: Boolean? = null,
  var _allDay: Element? = null,
  @Serializable(LocalTimeSerializer::class)
  var availableStartTime: LocalTime? = null,
  var _availableStartTime: Element? = null,
  @Serializable(LocalTimeSerializer::class)
  var availableEndTime: LocalTime? = null,
  var _availableEndTime: Element? = null,
) {
  /**
   * When only one daysOfWeek list is present, the other is padded with nulls to the same size
   * before zip; e.g. codes ["mon","tue"] alone yield two enumerations without elements. Every
   * paired code must be non-null because of v!!.
   */
  fun toModel(): Availability.AvailableTime = Availability.AvailableTime(
      id = id,
      extension = extension.orEmpty(),
      daysOfWeek = if (daysOfWeek == null && _daysOfWeek == null)
        emptyList() else
        (daysOfWeek ?: List(_daysOfWeek!!.size) { null })
        .zip(_daysOfWeek ?: List(daysOfWeek!!.size) { null })
        .map { (v, e) ->
          Enumeration.of(Availability.DaysOfWeek.fromCode(v!!), e)
        }
        .toList(),
      allDay = dev.ohs.fhir.model.r5.Boolean.of(allDay, _allDay),
      availableStartTime = Time.of(availableStartTime, _availableStartTime),
      availableEndTime = Time.of(availableEndTime, _availableEndTime),
    )

  companion object {
    // Each list is emitted only if at least one entry is non-null; otherwise it becomes null and
    // is left out.
    fun fromModel(model: Availability.AvailableTime): AvailabilityAvailableTimeSurrogate =
      AvailabilityAvailableTimeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        daysOfWeek = model.daysOfWeek
          .map { it.value?.code }
          .toList()
          .takeIf { stringList -> !stringList.all { it == null } },
        _daysOfWeek = model.daysOfWeek
          .map { it.toElement() }
          .takeIf { elementList -> !elementList.all { it == null } }
          ?.map {
            // Null gaps become empty Elements so that index i still matches the code at index i.
            it ?: Element()
          }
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
