/*
 * Maps the repeat part of a FHIR Timing between its JSON shape and the Timing.Repeat model. After
 * deserialization fills the surrogate, toModel joins each value field with its underscore-prefixed
 * Element partner into one typed model value. In FHIR JSON that partner carries the id and
 * extensions of a primitive. fromModel goes the other way and splits each model primitive back
 * into a raw value and an Element. List fields stay index-aligned: position i of a value list and
 * position i of its underscore list describe the same entry.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4.serializers.TimingRepeatBoundsSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Every property is mutable, nullable and defaults to null, so any key may be absent from the
 * JSON. Decimal-valued fields pass through DoubleSerializer and timeOfDay entries through
 * LocalTimeSerializer. The property `when` is back-quoted because when is a Kotlin keyword.
 */
@Serializable
internal data class TimingRepeatSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = TimingRepeatBoundsSerializer::class)
  var bounds: Timing.Repeat.Bounds? = null,
  var count: Int? = null,
  var _count: Element? = null,
  var countMax: Int? = null,
  var _countMax: Element? = null,
  @Serializable(with = DoubleSerializer::class) var duration: Double? = null,
  var _duration: Element? = null,
  @Serializable(with = DoubleSerializer::class) var durationMax: Double? = null,
  var _durationMax: Element? = null,
  var durationUnit: String? = null,
  var _durationUnit: Element? = null,
  var frequency: Int? = null,
  var _frequency: Element? = null,
  var frequencyMax: Int? = null,
  var _frequencyMax: Element? = null,
  @Serializable(with = DoubleSerializer::class) var period: Double? = null,
  var _period: Element? = null,
  @Serializable(with = DoubleSerializer::class) var periodMax: Double? = null,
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
   * Pairs each value with its Element to build the model. durationUnit and periodUnit stay null
   * when their code is null, whatever the Element holds. For dayOfWeek and when, a missing code
   * list becomes nulls sized to the Element list, and each entry then goes through v!!. So every
   * position needs a code, or a NullPointerException is thrown. The Element at the same index is
   * attached if there is one: dayOfWeek [mon, tue] with _dayOfWeek [e] gives mon with e and tue
   * without. timeOfDay pads the absent side with nulls, zips the lists, stopping at the shorter
   * one, and drops pairs for which Time.of yields null.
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
      dayOfWeek = (dayOfWeek ?: List(_dayOfWeek?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(Timing.DayOfWeek.fromCode(v!!), _dayOfWeek?.getOrNull(i)) },
      timeOfDay = if (timeOfDay == null && _timeOfDay == null) emptyList() else (timeOfDay ?: List(_timeOfDay!!.size) { null }).zip(_timeOfDay ?: List(timeOfDay!!.size) { null }).mapNotNull { (v, e) -> Time.of(v, e) },
      `when` = (`when` ?: List(_when?.size ?: 0) { null }).mapIndexed { i, v -> Enumeration.of(Timing.EventTiming.fromCode(v!!), _when?.getOrNull(i)) },
      offset = UnsignedInt.of(offset, _offset),
    )

  companion object {
    // Splits each model primitive into its raw value and its Element, both null when the model
    // field is null. Decimals reach Double by way of their string form, and an empty extension
    // list becomes null. Each value list and its Element list are mapped from the same model list,
    // so they stay index-aligned, but different tests decide whether they are kept. dayOfWeek and
    // when codes are kept whenever the list is non-empty, and timeOfDay values only when at least
    // one is non-null. Each Element list is kept only when at least one Element is non-null, so
    // two days with no metadata give two codes and a null _dayOfWeek.
    fun fromModel(model: Timing.Repeat): TimingRepeatSurrogate =
      TimingRepeatSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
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
        dayOfWeek = model.dayOfWeek.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _dayOfWeek = model.dayOfWeek.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        timeOfDay = model.timeOfDay.map { it.value }.takeIf { it.any { v -> v != null } },
        _timeOfDay = model.timeOfDay.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        `when` = model.`when`.map { it.value?.code }.takeIf { it.isNotEmpty() },
        _when = model.`when`.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        offset = model.offset?.value,
        _offset = model.offset?.toElement(),
      )
  }
}
