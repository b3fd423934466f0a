/*
 * Models a timing schedule as immutable data: explicit event instants, an optional repetition rule
 * (Repeat) and an optional code, with JSON handled by the custom serializers named in the
 * annotations. Repeat's bounds field is a choice type: Bounds holds exactly one of three wrapped
 * values, and Bounds.from picks the variant. Each data class pairs with a mutable Builder.
 * toBuilder turns nested elements into their own builders and build turns them back, so edits go
 * through the builders and finish with a new instance. The three enums map fixed code strings to
 * constants and back, and throw on unknown codes.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.TimingRepeatBoundsSerializer
import dev.ohs.fhir.model.r4.serializers.TimingRepeatSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Specifies an event that may occur multiple times. Timing schedules are used to record when things are planned, expected or requested to occur. The most common usage is in dosage instructions for medications. They are also used when planning care of various kinds, and may be used for reporting the schedule to which past regular activities were carried out.
 */
@Serializable(with = TimingSerializer::class)
public data class Timing(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val event: List<DateTime> = emptyList(),
  public val repeat: Timing.Repeat? = null,
  public val code: CodeableConcept? = null,
) : BackboneElement() {
  /**
   * Every field is optional: scalars default to null and repeating fields to empty lists, so an
   * empty Repeat() is valid. No check in this class relates fields to each other, such as count
   * against countMax or duration against durationUnit.
   */
  @Serializable(with = TimingRepeatSerializer::class)
  public data class Repeat(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val bounds: Timing.Repeat.Bounds? = null,
    public val count: PositiveInt? = null,
    public val countMax: PositiveInt? = null,
    public val duration: Decimal? = null,
    public val durationMax: Decimal? = null,
    public val durationUnit: Enumeration<Timing.UnitsOfTime>? = null,
    public val frequency: PositiveInt? = null,
    public val frequencyMax: PositiveInt? = null,
    public val period: Decimal? = null,
    public val periodMax: Decimal? = null,
    public val periodUnit: Enumeration<Timing.UnitsOfTime>? = null,
    public val dayOfWeek: List<Enumeration<Timing.DayOfWeek>> = emptyList(),
    public val timeOfDay: List<Time> = emptyList(),
    public val `when`: List<Enumeration<Timing.EventTiming>> = emptyList(),
    public val offset: UnsignedInt? = null,
  ) : Element() {
    /**
     * The three variants are mutually exclusive, so a Repeat can carry at most one bounds value.
     * Callers use a when over the variants or the asX helpers to read it.
     */
    @Serializable(with = TimingRepeatBoundsSerializer::class)
    public sealed interface Bounds {
      /**
       * Inside Bounds the name Duration means this variant, so the wrapped model type has to be
       * written out in full. The Range and Period variants below follow the same pattern.
       */
      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Bounds

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Bounds

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Bounds

      /**
       * Returns null instead of throwing when this value is a different variant. asRange and
       * asPeriod work the same way.
       */
      public fun asDuration(): Duration? = this as? Duration

      public fun asRange(): Range? = this as? Range

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * The order of the branches decides precedence: duration beats range, and range beats
         * period. For example, if durationValue and periodValue are both non-null, the result is
         * Duration(durationValue) and the period is dropped without notice. If all three are null,
         * the result is null, meaning no bounds.
         */
        internal fun from(
          durationValue: dev.ohs.fhir.model.r4.Duration?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Bounds? =
          when {
            durationValue != null -> Duration(durationValue)
            rangeValue != null -> Range(rangeValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * Element-typed fields become nested builders, and list fields become new mutable lists of
     * builders. bounds, the two unit enumerations, dayOfWeek and `when` are assigned as they
     * stand, with no builder conversion.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Repeat.id
        extension = this@Repeat.extension.map { it.toBuilder() }.toMutableList()
        bounds = this@Repeat.bounds
        count = this@Repeat.count?.toBuilder()
        countMax = this@Repeat.countMax?.toBuilder()
        duration = this@Repeat.duration?.toBuilder()
        durationMax = this@Repeat.durationMax?.toBuilder()
        durationUnit = this@Repeat.durationUnit
        frequency = this@Repeat.frequency?.toBuilder()
        frequencyMax = this@Repeat.frequencyMax?.toBuilder()
        period = this@Repeat.period?.toBuilder()
        periodMax = this@Repeat.periodMax?.toBuilder()
        periodUnit = this@Repeat.periodUnit
        dayOfWeek = this@Repeat.dayOfWeek
        timeOfDay = this@Repeat.timeOfDay.map { it.toBuilder() }.toMutableList()
        `when` = this@Repeat.`when`
        offset = this@Repeat.offset?.toBuilder()
      }

    /**
     * Mutable form of Repeat. Fields start empty, so Builder().build() gives a Repeat with every
     * field null or empty.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var bounds: Timing.Repeat.Bounds? = null

      public var count: PositiveInt.Builder? = null

      public var countMax: PositiveInt.Builder? = null

      public var duration: Decimal.Builder? = null

      public var durationMax: Decimal.Builder? = null

      public var durationUnit: Enumeration<Timing.UnitsOfTime>? = null

      public var frequency: PositiveInt.Builder? = null

      public var frequencyMax: PositiveInt.Builder? = null

      public var period: Decimal.Builder? = null

      public var periodMax: Decimal.Builder? = null

      public var periodUnit: Enumeration<Timing.UnitsOfTime>? = null

      /**
       * The declared type is read-only List, unlike timeOfDay, so callers change it by assigning a
       * new list rather than calling add.
       */
      public var dayOfWeek: List<Enumeration<Timing.DayOfWeek>> = mutableListOf()

      public var timeOfDay: MutableList<Time.Builder> = mutableListOf()

      public var `when`: List<Enumeration<Timing.EventTiming>> = mutableListOf()

      public var offset: UnsignedInt.Builder? = null

      /**
       * Each nested builder is built in turn. A null builder stays null, and an empty builder list
       * gives an empty list. No cross-field validation happens here.
       */
      public fun build(): Timing.Repeat =
        Timing.Repeat(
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
          dayOfWeek = dayOfWeek,
          timeOfDay = timeOfDay.map { it.build() },
          `when` = `when`,
          offset = offset?.build(),
        )
    }
  }

  /**
   * Each constant carries its wire code, the code system it belongs to and a display label.
   */
  public enum class DayOfWeek(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Mon("mon", "http://hl7.org/fhir/days-of-week", "Monday"),
    Tue("tue", "http://hl7.org/fhir/days-of-week", "Tuesday"),
    Wed("wed", "http://hl7.org/fhir/days-of-week", "Wednesday"),
    Thu("thu", "http://hl7.org/fhir/days-of-week", "Thursday"),
    Fri("fri", "http://hl7.org/fhir/days-of-week", "Friday"),
    Sat("sat", "http://hl7.org/fhir/days-of-week", "Saturday"),
    Sun("sun", "http://hl7.org/fhir/days-of-week", "Sunday");

    /**
     * Returns the wire code, so string templates and logging print "mon" rather than the constant
     * name Mon.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exactly and is case-sensitive: "mon" gives Mon, but "Mon" or "MON" throws
       * IllegalArgumentException with the code in the message.
       */
      public fun fromCode(code: kotlin.String): DayOfWeek =
        when (code) {
          "mon" -> Mon
          "tue" -> Tue
          "wed" -> Wed
          "thu" -> Thu
          "fri" -> Fri
          "sat" -> Sat
          "sun" -> Sun
          else -> throw IllegalArgumentException("Unknown code $code for enum DayOfWeek")
        }
    }
  }

  /**
   * Constants come from two code systems. The first twelve have display labels. The rest, starting
   * at HS, have a null display, so callers that show labels must handle null.
   */
  public enum class EventTiming(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    MORN("MORN", "http://hl7.org/fhir/event-timing", "Morning"),
    MORNEarly("MORN.early", "http://hl7.org/fhir/event-timing", "Early Morning"),
    MORNLate("MORN.late", "http://hl7.org/fhir/event-timing", "Late Morning"),
    NOON("NOON", "http://hl7.org/fhir/event-timing", "Noon"),
    AFT("AFT", "http://hl7.org/fhir/event-timing", "Afternoon"),
    AFTEarly("AFT.early", "http://hl7.org/fhir/event-timing", "Early Afternoon"),
    AFTLate("AFT.late", "http://hl7.org/fhir/event-timing", "Late Afternoon"),
    EVE("EVE", "http://hl7.org/fhir/event-timing", "Evening"),
    EVEEarly("EVE.early", "http://hl7.org/fhir/event-timing", "Early Evening"),
    EVELate("EVE.late", "http://hl7.org/fhir/event-timing", "Late Evening"),
    NIGHT("NIGHT", "http://hl7.org/fhir/event-timing", "Night"),
    PHS("PHS", "http://hl7.org/fhir/event-timing", "After Sleep"),
    /**
     * Entries from here to the end share the second system value and have no display text.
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
    PCV("PCV", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", null);

    /**
     * Returns the code, so MORNEarly prints as "MORN.early".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive, exact matching on the dotted form: "EVE.late" gives EVELate, but
       * "EVE_LATE" or "eve.late" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): EventTiming =
        when (code) {
          "MORN" -> MORN
          "MORN.early" -> MORNEarly
          "MORN.late" -> MORNLate
          "NOON" -> NOON
          "AFT" -> AFT
          "AFT.early" -> AFTEarly
          "AFT.late" -> AFTLate
          "EVE" -> EVE
          "EVE.early" -> EVEEarly
          "EVE.late" -> EVELate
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
   * All seven units share one system value. The code is the short unit symbol, for example "wk"
   * for week, and the display is the unit's name.
   */
  public enum class UnitsOfTime(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    S("s", "http://unitsofmeasure.org", "second"),
    Min("min", "http://unitsofmeasure.org", "minute"),
    H("h", "http://unitsofmeasure.org", "hour"),
    D("d", "http://unitsofmeasure.org", "day"),
    Wk("wk", "http://unitsofmeasure.org", "week"),
    Mo("mo", "http://unitsofmeasure.org", "month"),
    A("a", "http://unitsofmeasure.org", "year");

    /**
     * Returns the unit symbol, so Mo prints as "mo".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive: "min" gives Min and "mo" gives Mo, while "m", "M" or "hr" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): UnitsOfTime =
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

  /**
   * Each list is mapped into a new MutableList of builders, and repeat goes through
   * Repeat.toBuilder. Adding to or removing from the builder's lists therefore leaves this
   * Timing's lists unchanged.
   */
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@Timing.id
      extension = this@Timing.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Timing.modifierExtension.map { it.toBuilder() }.toMutableList()
      event = this@Timing.event.map { it.toBuilder() }.toMutableList()
      repeat = this@Timing.repeat?.toBuilder()
      code = this@Timing.code?.toBuilder()
    }

  /**
   * Mutable form of Timing. The order of setting fields does not matter, because nothing is read
   * until build is called.
   */
  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var event: MutableList<DateTime.Builder> = mutableListOf()

    public var repeat: Timing.Repeat.Builder? = null

    public var code: CodeableConcept.Builder? = null

    /**
     * Builds nested builders in order. A null repeat or code builder gives a null field, and empty
     * builder lists give empty lists, which match the Timing defaults.
     */
    public fun build(): Timing =
      Timing(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        event = event.map { it.build() },
        repeat = repeat?.build(),
        code = code?.build(),
      )
  }
}
