/*
 * Converts one hours-of-operation entry of a Location between its serialized form and the model
 * class. Each primitive is held as a value field plus an underscore-prefixed Element field.
 * toModel merges each pair into one model value, and fromModel splits each value back into the
 * pair. Empty model lists become null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Location
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
internal data class LocationHoursOfOperationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var daysOfWeek: List<String?>? = null,
  var _daysOfWeek: List<Element?>? = null,
  var allDay: Boolean? = null,
  var _allDay: Element? = null,
  @Serializable(LocalTimeSerializer::class) var openingTime: LocalTime? = null,
  var _openingTime: Element? = null,
  @Serializable(LocalTimeSerializer::class) var closingTime: LocalTime? = null,
  var _closingTime: Element? = null,
) {

  /**
   * Null extension lists become empty lists, and each value/element pair is passed to its type's
   * of factory.
   */
  fun toModel(): Location.HoursOfOperation =
    Location.HoursOfOperation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      daysOfWeek = run {
        // If only one list is present, the other is padded with nulls to the same length so zip
        // keeps every entry. For example, codes ["mon","tue"] with no _daysOfWeek give two
        // entries, each with a null element. If both lists are present, zip stops at the shorter
        // one.
        if (daysOfWeek == null && _daysOfWeek == null) return@run emptyList()
        (daysOfWeek ?: List(_daysOfWeek!!.size) { null })
          .zip(_daysOfWeek ?: List(daysOfWeek!!.size) { null })
          .map {
            // An entry may carry a code, an element, or both.
            Enumeration.of(it.first?.let { code -> Location.DaysOfWeek.fromCode(code = code) }, it.second)
          }
          .toList()
      },
      allDay = dev.ohs.fhir.model.r4b.Boolean.of(allDay, _allDay),
      openingTime = Time.of(openingTime, _openingTime),
      closingTime = Time.of(closingTime, _closingTime),
    )

  companion object {
    // The codes list is kept only if at least one code is non-null. Otherwise it becomes null, and
    // the element list follows the same rule.
    fun fromModel(model: Location.HoursOfOperation): LocationHoursOfOperationSurrogate =
      LocationHoursOfOperationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        daysOfWeek = model.daysOfWeek.map { it.value?.code }.toList().takeIf { it.any { it != null } },
        _daysOfWeek =
          model.daysOfWeek.map { it.toElement() }.takeIf { it.any { it != null } }?.map {
            // Once any entry has an element, entries without one get an empty Element, so
            // positions stay aligned with daysOfWeek when read back.
            it ?: Element()
          }?.toList(),
        allDay = model.allDay?.value,
        _allDay = model.allDay?.toElement(),
        openingTime = model.openingTime?.value,
        _openingTime = model.openingTime?.toElement(),
        closingTime = model.closingTime?.value,
        _closingTime = model.closingTime?.toElement(),
      )
  }
}
