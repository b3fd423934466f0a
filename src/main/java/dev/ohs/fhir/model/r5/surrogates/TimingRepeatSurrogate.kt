/*
 * Converts Timing.Repeat to and from a serializable shape in which every primitive, including each
 * entry of the dayOfWeek, timeOfDay and when lists, is split into a raw value and a parallel
 * Element. toModel rebuilds typed values from each pair and turns unit, day and event codes into
 * enumerations through fromCode. fromModel takes the typed values apart again and drops fields and
 * lists that carry nothing. Each value list and its underscore list are matched by index, so their
 * positions must stay aligned in both directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.TimingRepeatBoundsSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Decimal fields are held as Double through DoubleSerializer, and timeOfDay entries are held as
 * LocalTime. List entries are nullable, so a position can hold only a value or only an Element.
 * bounds is a choice type encoded by its own serializer.
 */
@Serializable
internal data class TimingRepeatSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TimingRepeatBoundsSerializer::class) var bounds: Timing.Repeat.Bounds? = null,
  var count: Int? = null,
  var _count: Element? = null,
  var countMax: Int? = null,
  var _countMax: Element? = null,
  var duration: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _duration: Element? = null,
  var durationMax: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _durationMax: Element? = null,
  var durationUnit: String? = null,
  var _durationUnit: Element? = null,
  var frequency: Int? = null,
  var _frequency: Element? = null,
  var frequencyMax: Int? = null,
  var _frequencyMax: Element? = null,
  var period: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _period: Element? = null,
  var periodMax: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _periodMax: Element? = null,
  var periodUnit: String? = null,
  var _periodUnit: Element? = null,
  var dayOfWeek: List<String?>? = null,
  var _dayOfWeek: List<Element?>? = null,
  var timeOfDay: List<@Serializable(with = LocalTimeSerializer::class) LocalTime?>? = null,
  var _timeOfDay: List<Element?>? = null,
  var `when`: List<String?>? = null,
  var _when: List<Element?>? = null,
  var offset: Int? = null,
  var _offset: Element? = null,
) {
  /**
   * durationUnit and periodUnit become enumerations only when their code is present; with a null
   * code the field is null and its Element goes unused. dayOfWeek and when walk the code list,
   * empty if absent, taking the Element at the same index or null past the end of the underscore
   * list; a null code throws NullPointerException through code!!. timeOfDay pads a missing list
   * with nulls to the other's length, then pairs by position: [08:00, 20:00] with no _timeOfDay
   * gives (08:00, null) and (20:00, null). zip stops at the shorter list, and Time.of(...)!!
   * throws on a null result.
   */
  fun toModel(): Timing.Repeat =
    Timing.Repeat(
      id = id,
      extension = extension.orEmpty(),
      bounds = bounds,
      count = PositiveInt.of(count, _count),
      countMax = PositiveInt.of(countMax, _countMax),
      duration = Decimal.of(duration, _duration),
      durationMax = Decimal.of(durationMax, _durationMax),
      durationUnit = durationUnit?.let { Enumeration.of(Timing.UnitsOfTime.fromCode(it), _durationUnit) },
      frequency = PositiveInt.of(frequency, _frequency),
      frequencyMax = PositiveInt.of(frequencyMax, _frequencyMax),
      period = Decimal.of(period, _period),
      periodMax = Decimal.of(periodMax, _periodMax),
      periodUnit = periodUnit?.let { Enumeration.of(Timing.UnitsOfTime.fromCode(it), _periodUnit) },
      dayOfWeek = dayOfWeek.orEmpty().mapIndexed { i, code -> Enumeration.of(Timing.DayOfWeek.fromCode(code!!), _dayOfWeek?.getOrNull(i)) },
      timeOfDay = if (timeOfDay == null && _timeOfDay == null) { emptyList() } else { (timeOfDay ?: List(_timeOfDay!!.size) { null }).zip(_timeOfDay ?: List(timeOfDay!!.size) { null }).map { (value, element) -> Time.of(value, element)!! } },
      `when` = `when`.orEmpty().mapIndexed { i, code -> Enumeration.of(Timing.EventTiming.fromCode(code!!), _when?.getOrNull(i)) },
      offset = UnsignedInt.of(offset, _offset),
    )

  companion object {
    // Decimals pass through their string form to become Double, and enumerations are written as
    // their code. Each list is mapped whole, keeping one entry per item so indexes match. It is
    // then replaced by null if every entry is null. An empty list also becomes null, since all on
    // an empty list is true. For example, two day codes with no Elements give a dayOfWeek of two
    // codes and a null _dayOfWeek.
    fun fromModel(model: Timing.Repeat): TimingRepeatSurrogate =
      TimingRepeatSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        bounds = model.bounds,
        count = model.count?.value,
        _count = model.count?.toElement(),
        countMax = model.countMax?.value,
        _countMax = model.countMax?.toElement(),
        duration = model.duration?.value?.toString()?.toDouble(),
        _duration = model.duration?.toElement(),
        durationMax = model.durationMax?.value?.toString()?.toDouble(),
        _durationMax = model.durationMax?.toElement(),
        durationUnit = model.durationUnit?.value?.code,
        _durationUnit = model.durationUnit?.toElement(),
        frequency = model.frequency?.value,
        _frequency = model.frequency?.toElement(),
        frequencyMax = model.frequencyMax?.value,
        _frequencyMax = model.frequencyMax?.toElement(),
        period = model.period?.value?.toString()?.toDouble(),
        _period = model.period?.toElement(),
        periodMax = model.periodMax?.value?.toString()?.toDouble(),
        _periodMax = model.periodMax?.toElement(),
        periodUnit = model.periodUnit?.value?.code,
        _periodUnit = model.periodUnit?.toElement(),
        dayOfWeek = model.dayOfWeek.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _dayOfWeek = model.dayOfWeek.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        timeOfDay = model.timeOfDay.map { it.value }.takeUnless { it.all { v -> v == null } },
        _timeOfDay = model.timeOfDay.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        `when` = model.`when`.map { it.value?.code }.takeUnless { it.all { v -> v == null } },
        _when = model.`when`.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        offset = model.offset?.value,
        _offset = model.offset?.toElement(),
      )
  }
}
