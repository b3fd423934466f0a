/*
 * Converts a Location hours-of-operation entry between its model and a flat serializable shape in
 * which each primitive value and its Element sit in separate paired fields. toModel merges each
 * pair into one typed value. fromModel splits them again and sets empty lists and absent parts to
 * null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Location
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
internal data class LocationHoursOfOperationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var daysOfWeek: List<String?>? = null,
  var _daysOfWeek: List<Element?>? = null,
  var allDay: kotlin.Boolean? = null,
  var _allDay: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var openingTime: LocalTime? = null,
  var _openingTime: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var closingTime: LocalTime? = null,
  var _closingTime: Element? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null there.
   */
  fun toModel(): Location.HoursOfOperation {
    val daysOfWeekList =
      if (daysOfWeek == null && _daysOfWeek == null) {
        // When both halves are absent, the model gets no days rather than a list of nulls.
        emptyList()
      } else {
        // Pad the missing side with nulls so values and elements can be paired up
        val aValues = daysOfWeek ?: List<String?>(_daysOfWeek!!.size) { null }
        val bValues = _daysOfWeek ?: List<Element?>(daysOfWeek!!.size) { null }
        // zip pairs entries by position, so ["mon","tue"] with no elements becomes two
        // Enumerations with null elements; if both lists exist with different sizes, zip stops at
        // the shorter one.
        aValues
          .zip(bValues)
          .map { Enumeration.of(it.first?.let { code -> Location.DaysOfWeek.fromCode(code) }, it.second) }
          .toList()
      }

    return Location.HoursOfOperation(
      id = id,
      `extension` = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      daysOfWeek = daysOfWeekList,
      allDay = dev.ohs.fhir.model.r4.Boolean.of(allDay, _allDay),
      openingTime = Time.of(openingTime, _openingTime),
      closingTime = Time.of(closingTime, _closingTime),
    )
  }

  companion object {
    /**
     * Lists that are empty or all null become null. Null elements become Element() so positions
     * still match, for example [mon, tue with element e] gives ["mon","tue"] and [Element(), e].
     */
    fun fromModel(model: Location.HoursOfOperation): LocationHoursOfOperationSurrogate {
      return LocationHoursOfOperationSurrogate(
        id = model.id,
        extension = model.`extension`.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        daysOfWeek =
          model.daysOfWeek.map { it.value?.code }.toList().takeUnless { it.all { it == null } },
        _daysOfWeek =
          model.daysOfWeek
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        allDay = model.allDay?.value,
        _allDay = model.allDay?.toElement(),
        openingTime = model.openingTime?.value,
        _openingTime = model.openingTime?.toElement(),
        closingTime = model.closingTime?.value,
        _closingTime = model.closingTime?.toElement(),
      )
    }
  }
}
