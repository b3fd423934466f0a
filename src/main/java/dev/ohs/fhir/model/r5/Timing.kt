/*
 * Holds an immutable schedule value made of explicit event times, an optional repeat rule and an
 * optional code, with a mutable Builder for edits and string-backed enums for days, event timings
 * and time units. A change is made in three steps: call toBuilder, set fields, then call build.
 * toBuilder turns each nested value that has a builder into one, and build turns them back.
 * Serialization of Timing, Repeat and Bounds is delegated to the serializers named in their
 * annotations.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.TimingRepeatBoundsSerializer
import dev.ohs.fhir.model.r5.serializers.TimingRepeatSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Every field has a default, so Timing() is a valid empty value. Lists default to empty rather
 * than null, which lets toBuilder and build map over them without null checks.
 */
@Serializable(with = TimingSerializer::class)
data class Timing(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val event: List<DateTime> = emptyList(),
  val repeat: Timing.Repeat? = null,
  val code: CodeableConcept? = null,
) : BackboneType() {
  /**
   * Returns a builder holding new builders for the extensions, events and code, so edits made
   * through it leave this instance unchanged. Calling build on that builder then yields a new
   * Timing.
   */
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.event = event.map { item -> item.toBuilder() }.toMutableList()
      // Repeat has no builder here, so the same Repeat object is stored; to change the rule,
      // assign a replacement Repeat.
      it.repeat = repeat
      it.code = code?.toBuilder()
    }

  /**
   * Lists start empty and optional fields start null, so Builder().build() produces the same field
   * values as Timing().
   */
  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var event: MutableList<DateTime.Builder> = mutableListOf()
    var repeat: Timing.Repeat? = null
    var code: CodeableConcept.Builder? = null

    /**
     * Calls build on each nested builder in list order, so positions in event and in both
     * extension lists carry over. A null code builder gives a null code.
     */
    fun build(): Timing =
      Timing(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        event = event.map { it.build() },
        repeat = repeat,
        code = code?.build(),
      )
  }

  enum class DayOfWeek(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Mon("mon", "http://hl7.org/fhir/days-of-week", "Monday"),
    Tue("tue", "http://hl7.org/fhir/days-of-week", "Tuesday"),
    Wed("wed", "http://hl7.org/fhir/days-of-week", "Wednesday"),
    Thu("thu", "http://hl7.org/fhir/days-of-week", "Thursday"),
    Fri("fri", "http://hl7.org/fhir/days-of-week", "Friday"),
    Sat("sat", "http://hl7.org/fhir/days-of-week", "Saturday"),
    Sun("sun", "http://hl7.org/fhir/days-of-week", "Sunday");

    /**
     * Returns the wire code rather than the entry name, so Mon prints as mon.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Runs a linear search over entries comparing the exact code, case-sensitive.
       * fromCode("wed") returns Wed, while "Wed" throws IllegalArgumentException instead of
       * returning null.
       */
      fun fromCode(code: kotlin.String): DayOfWeek =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DayOfWeek")
    }
  }

  /**
   * Entry names replace the dot in codes with an underscore, as in MORN_Early for MORN.early,
   * because a dot cannot appear in a Kotlin identifier. The first thirteen entries use one code
   * system and the last fourteen use another.
   */
  enum class EventTiming(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    MORN("MORN", "http://hl7.org/fhir/event-timing", "Morning"),
    MORN_Early("MORN.early", "http://hl7.org/fhir/event-timing", "Early Morning"),
    MORN_Late("MORN.late", "http://hl7.org/fhir/event-timing", "Late Morning"),
    NOON("NOON", "http://hl7.org/fhir/event-timing", "Noon"),
    AFT("AFT", "http://hl7.org/fhir/event-timing", "Afternoon"),
    AFT_Early("AFT.early", "http://hl7.org/fhir/event-timing", "Early Afternoon"),
    AFT_Late("AFT.late", "http://hl7.org/fhir/event-timing", "Late Afternoon"),
    EVE("EVE", "http://hl7.org/fhir/event-timing", "Evening"),
    EVE_Early("EVE.early", "http://hl7.org/fhir/event-timing", "Early Evening"),
    EVE_Late("EVE.late", "http://hl7.org/fhir/event-timing", "Late Evening"),
    NIGHT("NIGHT", "http://hl7.org/fhir/event-timing", "Night"),
    PHS("PHS", "http://hl7.org/fhir/event-timing", "After Sleep"),
    IMD("IMD", "http://hl7.org/fhir/event-timing", "Immediate"),
    HS("HS", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "HS"),
    WAKE("WAKE", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "WAKE"),
    C("C", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "C"),
    CM("CM", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "CM"),
    CD("CD", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "CD"),
    CV("CV", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "CV"),
    AC("AC", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "AC"),
    ACM("ACM", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "ACM"),
    ACD("ACD", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "ACD"),
    ACV("ACV", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "ACV"),
    PC("PC", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "PC"),
    PCM("PCM", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "PCM"),
    PCD("PCD", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "PCD"),
    PCV("PCV", "http://terminology.hl7.org/CodeSystem/v3-TimingEvent", "PCV");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches only the code field and ignores system, so the dotted form is required.
       * fromCode("AFT.late") returns AFT_Late, while "AFT_Late" throws.
       */
      fun fromCode(code: kotlin.String): EventTiming =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EventTiming")
    }
  }

  /**
   * All fields are optional and the three list fields default to empty. `when` is backticked
   * because it is a Kotlin keyword.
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
    val dayOfWeek: List<Enumeration<Timing.DayOfWeek>> = emptyList(),
    val timeOfDay: List<Time> = emptyList(),
    val `when`: List<Enumeration<Timing.EventTiming>> = emptyList(),
    val offset: UnsignedInt? = null,
  ) : Element() {

    /**
     * Holds one of three shapes for the limit of the repetition, and the sealed interface means
     * exactly one shape is held at a time. asDuration, asRange and asPeriod each return null
     * unless this value is that shape.
     */
    @Serializable(with = TimingRepeatBoundsSerializer::class)
    sealed interface Bounds {
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Timing.Repeat.Bounds
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Timing.Repeat.Bounds
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Timing.Repeat.Bounds

      fun asDuration(): Duration? = this as? Duration
      fun asRange(): Range? = this as? Range
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * Checks the three nullable inputs in the order Duration, Range, Period and wraps the
         * first non-null one. For example, a duration and a period both set give a Duration and
         * the period is dropped. All null gives null.
         */
        internal fun from(
          boundsDuration: dev.ohs.fhir.model.r5.Duration?,
          boundsRange: dev.ohs.fhir.model.r5.Range?,
          boundsPeriod: dev.ohs.fhir.model.r5.Period?,
        ): Timing.Repeat.Bounds? =
          when {
            boundsDuration != null -> Duration(boundsDuration)
            boundsRange != null -> Range(boundsRange)
            boundsPeriod != null -> Period(boundsPeriod)
            else -> null
          }
      }
    }
  }

  enum class UnitsOfTime(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    S("s", "http://unitsofmeasure.org", "second"),
    Min("min", "http://unitsofmeasure.org", "minute"),
    H("h", "http://unitsofmeasure.org", "hour"),
    D("d", "http://unitsofmeasure.org", "day"),
    Wk("wk", "http://unitsofmeasure.org", "week"),
    Mo("mo", "http://unitsofmeasure.org", "month"),
    A("a", "http://unitsofmeasure.org", "year");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-match lookup: fromCode("wk") gives Wk, and an unrecognised code such
       * as "week" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): UnitsOfTime =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum UnitsOfTime")
    }
  }
}
