/*
 * Models a recurring schedule as an immutable value tree that is edited by round-tripping through
 * mutable builders. toBuilder turns a Timing and its nested Repeat into builders, with nested
 * elements becoming their own builders. Callers change those builders, and build rebuilds new
 * immutable objects from the bottom up. Repeat's bounds field is a sealed Bounds choice that holds
 * one of a Duration, Range or Period. DaysOfWeek, EventTiming and UnitsOfTime each pair a wire
 * code with a system string and optional display text, and fromCode and toString translate between
 * entries and codes.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.TimingRepeatBoundsSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingRepeatSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** A timing schedule that specifies an event that may occur multiple times. */
@Serializable(with = TimingSerializer::class)
data class Timing(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val modifierExtension: List<Extension> = emptyList(),
  val event: List<DateTime> = emptyList(),
  val repeat: Timing.Repeat? = null,
  val code: CodeableConcept? = null,
) : Element() {
  /**
   * Produces an editable copy in which each list becomes a new MutableList of child builders, so
   * adding or removing entries in the builder leaves this Timing untouched.
   */
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.event = event.map { it.toBuilder() }.toMutableList()
    // repeat and code stay null in the builder when they are absent here, and build() then passes
    // null back through its safe calls instead of creating empty children.
    b.repeat = repeat?.toBuilder()
    b.code = code?.toBuilder()
  }

  /**
   * Every property starts empty or null, so Builder().build() gives a Timing equal to Timing()
   * with all defaults; the shown build step checks nothing.
   */
  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var event: MutableList<DateTime.Builder> = mutableListOf()
    open var repeat: Timing.Repeat.Builder? = null
    open var code: CodeableConcept.Builder? = null

    /**
     * Runs each child builder's build() at this moment, so the returned Timing reflects what the
     * child builders hold at the time of this call.
     */
    open fun build(): Timing = Timing(
      id = id,
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      event = event.map { it.build() },
      repeat = repeat?.build(),
      code = code?.build(),
    )
  }

  /**
   * Day codes for Repeat.dayOfWeek; all seven entries share one system string and carry a display
   * name.
   */
  enum class DaysOfWeek(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Mon("mon", "http://hl7.org/fhir/days-of-week", "Monday"),
    Tue("tue", "http://hl7.org/fhir/days-of-week", "Tuesday"),
    Wed("wed", "http://hl7.org/fhir/days-of-week", "Wednesday"),
    Thu("thu", "http://hl7.org/fhir/days-of-week", "Thursday"),
    Fri("fri", "http://hl7.org/fhir/days-of-week", "Friday"),
    Sat("sat", "http://hl7.org/fhir/days-of-week", "Saturday"),
    Sun("sun", "http://hl7.org/fhir/days-of-week", "Sunday"),
    ;

    /**
     * Returns the wire code rather than the entry name, so Mon.toString() gives "mon" and
     * fromCode(Mon.toString()) returns Mon again.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the lowercase code: fromCode("sat") returns Sat, while
       * "Sat" or " sat" fall to the else branch and throw IllegalArgumentException, so callers
       * that parse outside input must catch it or check the code first.
       */
      fun fromCode(code: kotlin.String): DaysOfWeek =
        when (code) {
          "mon" -> Mon
          "tue" -> Tue
          "wed" -> Wed
          "thu" -> Thu
          "fri" -> Fri
          "sat" -> Sat
          "sun" -> Sun
          else -> throw IllegalArgumentException("Unknown code $code for enum DaysOfWeek")
        }
    }
  }

  /**
   * Codes for Repeat.when, drawn from two code systems. The first twelve entries have display text
   * and the remaining fourteen have a null display, so any use of display needs a fallback such as
   * code.
   */
  enum class EventTiming(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    MORN("MORN", "http://hl7.org/fhir/event-timing", "Morning"),
    /**
     * Kotlin identifiers cannot contain a dot, so a code like "MORN.early" becomes an entry name
     * with an underscore, while the code field keeps the dotted form used on the wire.
     */
    MORN_early("MORN.early", "http://hl7.org/fhir/event-timing", "Early Morning"),
    MORN_late("MORN.late", "http://hl7.org/fhir/event-timing", "Late Morning"),
    NOON("NOON", "http://hl7.org/fhir/event-timing", "Noon"),
    AFT("AFT", "http://hl7.org/fhir/event-timing", "Afternoon"),
    AFT_early("AFT.early", "http://hl7.org/fhir/event-timing", "Early Afternoon"),
    AFT_late("AFT.late", "http://hl7.org/fhir/event-timing", "Late Afternoon"),
    EVE("EVE", "http://hl7.org/fhir/event-timing", "Evening"),
    EVE_early("EVE.early", "http://hl7.org/fhir/event-timing", "Early Evening"),
    EVE_late("EVE.late", "http://hl7.org/fhir/event-timing", "Late Evening"),
    NIGHT("NIGHT", "http://hl7.org/fhir/event-timing", "Night"),
    PHS("PHS", "http://hl7.org/fhir/event-timing", "After Sleep"),
    /**
     * From here on display is null; toString is unaffected because it returns code, not display.
     */
    HS("HS", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    WAKE("WAKE", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    C("C", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    CM("CM", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    CD("CD", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    CV("CV", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    AC("AC", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    ACM("ACM", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    ACD("ACD", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    ACV("ACV", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    PC("PC", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    PCM("PCM", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    PCD("PCD", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    PCV("PCV", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null),
    ;

    /**
     * As in DaysOfWeek, toString yields the code, so MORN_late prints as "MORN.late" and not as
     * its entry name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches on the dotted code: fromCode("MORN.early") returns MORN_early, but passing the
       * entry name "MORN_early" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EventTiming =
        when (code) {
          "MORN" -> MORN
          "MORN.early" -> MORN_early
          "MORN.late" -> MORN_late
          "NOON" -> NOON
          "AFT" -> AFT
          "AFT.early" -> AFT_early
          "AFT.late" -> AFT_late
          "EVE" -> EVE
          "EVE.early" -> EVE_early
          "EVE.late" -> EVE_late
          "NIGHT" -> NIGHT
          "PHS" -> PHS
          "HS" -> HS
          "WAKE" -> WAKE
          "C" -> C
          "CM" -> CM
          "CD" -> CD
          "CV" -> CV
          "AC" -> AC
          "ACM" -> ACM
          "ACD" -> ACD
          "ACV" -> ACV
          "PC" -> PC
          "PCM" -> PCM
          "PCD" -> PCD
          "PCV" -> PCV
          else -> throw IllegalArgumentException("Unknown code $code for enum EventTiming")
        }
    }
  }

  /**
   * The structured repetition rule inside a Timing, serialized through its own custom serializer.
   * Scalar fields are nullable and list fields default to empty, so Repeat() with no arguments is
   * valid and holds no values.
   */
  @Serializable(with = TimingRepeatSerializer::class)
  data class Repeat(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val bounds: Timing.Repeat.Bounds? = null,
    val count: PositiveInt? = null,
    val countMax: PositiveInt? = null,
    val duration: Decimal? = null,
    val durationMax: Decimal? = null,
    val durationUnit: Enumeration<Timing.UnitsOfTime>? = null,
    val frequency: PositiveInt? = null,
    val frequencyMax: PositiveInt? = null,
    val period: Decimal? = null,
    val periodMax: Decimal? = null,
    val periodUnit: Enumeration<Timing.UnitsOfTime>? = null,
    val dayOfWeek: List<Enumeration<Timing.DaysOfWeek>> = emptyList(),
    val timeOfDay: List<Time> = emptyList(),
    val `when`: List<Enumeration<Timing.EventTiming>> = emptyList(),
    val offset: UnsignedInt? = null,
  ) : Element() {
    /**
     * Wrapper-typed fields become builders, but bounds, durationUnit and periodUnit are handed
     * over as the same objects, because the builder declares them with their plain types.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.bounds = bounds
      b.count = count?.toBuilder()
      b.countMax = countMax?.toBuilder()
      b.duration = duration?.toBuilder()
      b.durationMax = durationMax?.toBuilder()
      b.durationUnit = durationUnit
      b.frequency = frequency?.toBuilder()
      b.frequencyMax = frequencyMax?.toBuilder()
      b.period = period?.toBuilder()
      b.periodMax = periodMax?.toBuilder()
      b.periodUnit = periodUnit
      // dayOfWeek and when get new mutable lists that hold the same Enumeration objects; the lists
      // are separate from this Repeat, but the entries are shared.
      b.dayOfWeek = dayOfWeek.toMutableList()
      b.timeOfDay = timeOfDay.map { it.toBuilder() }.toMutableList()
      b.`when` = `when`.toMutableList()
      b.offset = offset?.toBuilder()
    }

    /**
     * Mirrors Repeat field for field. Plain-typed fields (bounds, the two unit enumerations and
     * the two enumeration lists) are assigned directly, and all the others hold builders.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var bounds: Timing.Repeat.Bounds? = null
      open var count: PositiveInt.Builder? = null
      open var countMax: PositiveInt.Builder? = null
      open var duration: Decimal.Builder? = null
      open var durationMax: Decimal.Builder? = null
      open var durationUnit: Enumeration<Timing.UnitsOfTime>? = null
      open var frequency: PositiveInt.Builder? = null
      open var frequencyMax: PositiveInt.Builder? = null
      open var period: Decimal.Builder? = null
      open var periodMax: Decimal.Builder? = null
      open var periodUnit: Enumeration<Timing.UnitsOfTime>? = null
      open var dayOfWeek: MutableList<Enumeration<Timing.DaysOfWeek>> = mutableListOf()
      open var timeOfDay: MutableList<Time.Builder> = mutableListOf()
      open var `when`: MutableList<Enumeration<Timing.EventTiming>> = mutableListOf()
      open var offset: UnsignedInt.Builder? = null

      /**
       * dayOfWeek and when are snapshotted with toList(), so entries added to the builder's lists
       * after this call do not appear in the returned Repeat.
       */
      open fun build(): Timing.Repeat = Timing.Repeat(
        id = id,
        extension = extension.map { it.build() },
        bounds = bounds,
        count = count?.build(),
        countMax = countMax?.build(),
        duration = duration?.build(),
        durationMax = durationMax?.build(),
        durationUnit = durationUnit,
        frequency = frequency?.build(),
        frequencyMax = frequencyMax?.build(),
        period = period?.build(),
        periodMax = periodMax?.build(),
        periodUnit = periodUnit,
        dayOfWeek = dayOfWeek.toList(),
        timeOfDay = timeOfDay.map { it.build() },
        `when` = `when`.toList(),
        offset = offset?.build(),
      )
    }

    /**
     * A choice of one bound type. The bounds field in Repeat is nullable, so having no bound is
     * shown by null rather than by a variant.
     */
    @Serializable(with = TimingRepeatBoundsSerializer::class)
    sealed interface Bounds {
      /**
       * Each as-function is an as? cast that returns this when the variant matches and null
       * otherwise, so a Range bound gives null from asDuration() and asPeriod().
       */
      fun asDuration(): Timing.Repeat.Bounds.Duration? = this as? Timing.Repeat.Bounds.Duration
      fun asRange(): Timing.Repeat.Bounds.Range? = this as? Timing.Repeat.Bounds.Range
      fun asPeriod(): Timing.Repeat.Bounds.Period? = this as? Timing.Repeat.Bounds.Period

      /**
       * Each value type is written with its full package name because, inside Bounds, the simple
       * names Duration, Range and Period refer to these variant classes.
       */
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : Timing.Repeat.Bounds
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Timing.Repeat.Bounds
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Timing.Repeat.Bounds

      companion object {
        fun from(
          boundsDuration: dev.ohs.fhir.model.r4b.Duration?,
          boundsRange: dev.ohs.fhir.model.r4b.Range?,
          boundsPeriod: dev.ohs.fhir.model.r4b.Period?,
        ): Timing.Repeat.Bounds? = when {
          // When more than one argument is non-null, priority order decides. from(d, r, p) with
          // all three set returns Duration(d) and drops r and p, from(null, r, p) returns
          // Range(r), and three nulls return null.
          boundsDuration != null -> Timing.Repeat.Bounds.Duration(boundsDuration)
          boundsRange != null -> Timing.Repeat.Bounds.Range(boundsRange)
          boundsPeriod != null -> Timing.Repeat.Bounds.Period(boundsPeriod)
          else -> null
        }
      }
    }
  }

  /**
   * Units for Repeat.durationUnit and periodUnit; all seven entries share one system string and
   * use short lowercase codes.
   */
  enum class UnitsOfTime(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    S("s", "http://unitsofmeasure.org", "second"),
    Min("min", "http://unitsofmeasure.org", "minute"),
    H("h", "http://unitsofmeasure.org", "hour"),
    D("d", "http://unitsofmeasure.org", "day"),
    Wk("wk", "http://unitsofmeasure.org", "week"),
    Mo("mo", "http://unitsofmeasure.org", "month"),
    A("a", "http://unitsofmeasure.org", "year"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive match: "min" gives Min, while "MIN" or "m" throw IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): UnitsOfTime =
        when (code) {
          "s" -> S
          "min" -> Min
          "h" -> H
          "d" -> D
          "wk" -> Wk
          "mo" -> Mo
          "a" -> A
          else -> throw IllegalArgumentException("Unknown code $code for enum UnitsOfTime")
        }
    }
  }
}
