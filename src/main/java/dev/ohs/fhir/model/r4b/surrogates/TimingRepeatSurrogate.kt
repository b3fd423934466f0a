/*
 * Converts a Timing repeat model to and from a flat serializable form in which each primitive's
 * value and its id and extensions sit in separate, parallel properties. fromModel splits each
 * model field into a value property and a `_`-prefixed Element property, and toModel joins each
 * pair back into a typed wrapper. For the repeated fields, dayOfWeek, timeOfDay and `when`, the
 * value list and the Element list are matched by index, so both directions keep the two lists
 * aligned. No state is held beyond the surrogate's own properties.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.Timing.DaysOfWeek
import dev.ohs.fhir.model.r4b.Timing.EventTiming
import dev.ohs.fhir.model.r4b.Timing.Repeat
import dev.ohs.fhir.model.r4b.Timing.UnitsOfTime
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingRepeatBoundsSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Repeat]. Each primitive value is held in its own property, with its
 * id and extensions held in the matching `_`-prefixed [Element] property.
 */
@Serializable
public data class TimingRepeatSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    @Serializable(TimingRepeatBoundsSerializer::class) public var bounds: Repeat.Bounds? = null,
    public var count: Int? = null,
    public var _count: Element? = null,
    public var countMax: Int? = null,
    public var _countMax: Element? = null,
    @Serializable(DoubleSerializer::class) public var duration: Double? = null,
    public var _duration: Element? = null,
    @Serializable(DoubleSerializer::class) public var durationMax: Double? = null,
    public var _durationMax: Element? = null,
    public var durationUnit: String? = null,
    public var _durationUnit: Element? = null,
    public var frequency: Int? = null,
    public var _frequency: Element? = null,
    public var frequencyMax: Int? = null,
    public var _frequencyMax: Element? = null,
    @Serializable(DoubleSerializer::class) public var period: Double? = null,
    public var _period: Element? = null,
    @Serializable(DoubleSerializer::class) public var periodMax: Double? = null,
    public var _periodMax: Element? = null,
    public var periodUnit: String? = null,
    public var _periodUnit: Element? = null,
    public var dayOfWeek: List<String?>? = null,
    public var _dayOfWeek: List<Element?>? = null,
    public var timeOfDay: List<@Serializable(LocalTimeSerializer::class) LocalTime?>? = null,
    public var _timeOfDay: List<Element?>? = null,
    public var `when`: List<String?>? = null,
    public var _when: List<Element?>? = null,
    public var offset: Int? = null,
    public var _offset: Element? = null,
) {
    // A missing extension list becomes an empty list, and each unit enumeration is built only when
    // its code string is present. Each repeated field becomes an empty list when both of its lists
    // are null. When only one list is null, it is replaced by a list of nulls of the other's
    // length, and the two are zipped pairwise: dayOfWeek ["mon","tue"] with no _dayOfWeek gives
    // the pairs (mon,null) and (tue,null). If both lists are present, zip stops at the shorter
    // one. For dayOfWeek and `when`, every code entry must be non-null or `code!!` throws a
    // NullPointerException, and each Time.of result must be non-null for the same reason.
    public fun toModel(): Repeat = Repeat(
        id,
        extension ?: listOf(),
        bounds,
        PositiveInt.of(count, _count),
        PositiveInt.of(countMax, _countMax),
        Decimal.of(duration, _duration),
        Decimal.of(durationMax, _durationMax),
        durationUnit?.let { Enumeration.of(UnitsOfTime.fromCode(it), _durationUnit) },
        PositiveInt.of(frequency, _frequency),
        PositiveInt.of(frequencyMax, _frequencyMax),
        Decimal.of(period, _period),
        Decimal.of(periodMax, _periodMax),
        periodUnit?.let { Enumeration.of(UnitsOfTime.fromCode(it), _periodUnit) },
        if (dayOfWeek === null && _dayOfWeek === null) listOf() else (
                (dayOfWeek ?: List(_dayOfWeek!!.size) { null }) zip
                        (_dayOfWeek ?: List(dayOfWeek!!.size) { null })).map { (
                                                                                code,
                                                                                _code,
                                                                            ) ->
            Enumeration.of(DaysOfWeek.fromCode(code!!), _code)
        }.toList(),
        if (timeOfDay === null && _timeOfDay === null) listOf() else (
                (timeOfDay ?: List(_timeOfDay!!.size) { null }) zip
                        (_timeOfDay ?: List(timeOfDay!!.size) { null })).map { (
                                                                                   timeOfDay,
                                                                                   _timeOfDay,
                                                                               ) ->
            Time.of(timeOfDay, _timeOfDay)!!
        }.toList(),
        if (`when` === null && _when === null) listOf() else ((`when` ?: List(_when!!.size) { null }) zip
                (_when ?: List(`when`!!.size) { null })).map {
                    (
                        code,
                        _code,
                    ) ->
            Enumeration.of(EventTiming.fromCode(code!!), _code)
        }.toList(),
        UnsignedInt.of(offset, _offset),
    )

    // Holds fromModel, so a surrogate can be built from a model without an existing instance.
    public companion object {
        // An empty extension list is stored as null rather than as an empty list, and each Decimal
        // value is turned into a Double by way of its string form. Each repeated field keeps its
        // value list only when at least one entry is non-null, and it keeps its Element list on
        // the same terms. Null gaps in a kept Element list are filled with an empty Element() so
        // that indices still line up with the value list. For example, three dayOfWeek entries
        // where only the second carries an id give _dayOfWeek = [Element(), e, Element()]. Because
        // a kept list always has the model list's length, toModel's zip pairs each value with its
        // own Element.
        public fun fromModel(model: Repeat): TimingRepeatSurrogate = TimingRepeatSurrogate(
            model.id,
            model.extension.takeIf { it.isNotEmpty() },
            model.bounds,
            model.count?.value,
            model.count?.toElement(),
            model.countMax?.value,
            model.countMax?.toElement(),
            model.duration?.value?.toString()?.toDouble(),
            model.duration?.toElement(),
            model.durationMax?.value?.toString()?.toDouble(),
            model.durationMax?.toElement(),
            model.durationUnit?.value?.code,
            model.durationUnit?.toElement(),
            model.frequency?.value,
            model.frequency?.toElement(),
            model.frequencyMax?.value,
            model.frequencyMax?.toElement(),
            model.period?.value?.toString()?.toDouble(),
            model.period?.toElement(),
            model.periodMax?.value?.toString()?.toDouble(),
            model.periodMax?.toElement(),
            model.periodUnit?.value?.code,
            model.periodUnit?.toElement(),
            model.dayOfWeek.map { it.value?.code }.takeIf { it.any { it !== null } },
            model.dayOfWeek.map { it.toElement() }.takeIf { it.any { it !== null } }?.map { it ?: Element() },
            model.timeOfDay.map { it.value }.takeIf { it.any { it !== null } },
            model.timeOfDay.map { it.toElement() }.takeIf { it.any { it !== null } }?.map { it ?: Element() },
            model.`when`.map { it.value?.code }.takeIf { it.any { it !== null } },
            model.`when`.map { it.toElement() }.takeIf { it.any { it !== null } }?.map { it ?: Element() },
            model.offset?.value,
            model.offset?.toElement(),
        )
    }
}
