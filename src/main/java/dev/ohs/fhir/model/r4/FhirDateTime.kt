package dev.ohs.fhir.model.r4

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.UtcOffset

/**
 * A FHIR dateTime or instant at the precision it was written with: a year, a year and month, a
 * date, or a date and time with its UTC offset. toString gives back the same text form, so
 * "2024-05" stays "2024-05" and "2024-05-01T10:00:00.250+02:00" keeps its fraction and offset.
 */
public sealed interface FhirDateTime {

  override fun toString(): kotlin.String

  /** Year. */
  public data class Year(val value: Int) : FhirDateTime {
    override fun toString(): kotlin.String = value.toString().padStart(4, '0')
  }

  /** Year and month. */
  public data class YearMonth(val value: kotlinx.datetime.YearMonth) : FhirDateTime {
    override fun toString(): kotlin.String = value.toString()
  }

  /** Date without a time. */
  public data class Date(val date: LocalDate) : FhirDateTime {
    override fun toString(): kotlin.String = date.toString()
  }

  /**
   * Date and time with its offset ("Z" or +hh:mm). fraction holds the fractional-second digits as
   * written (empty when there were none), so the text round-trips exactly.
   */
  public data class DateTime(
    val dateTime: LocalDateTime,
    val utcOffset: UtcOffset,
    val fraction: kotlin.String = "",
    val zulu: kotlin.Boolean = utcOffset == UtcOffset.ZERO,
  ) : FhirDateTime {
    override fun toString(): kotlin.String {
      val d = dateTime.date
      val t = dateTime.time
      val hms = "%02d:%02d:%02d".format(t.hour, t.minute, t.second)
      val frac = if (fraction.isEmpty()) "" else ".$fraction"
      val off =
        if (utcOffset != UtcOffset.ZERO) utcOffset.toString() else if (zulu) "Z" else "+00:00"
      return "${d}T$hms$frac$off"
    }
  }

  public companion object {
    private val DATE_TIME =
      Regex("(\\d{4}-\\d{2}-\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})(?:\\.(\\d+))?(Z|[+-]\\d{2}:\\d{2})")

    /**
     * Null gives null. Accepts YYYY, YYYY-MM, YYYY-MM-DD and YYYY-MM-DDThh:mm:ss[.f+](Z|+hh:mm);
     * anything else throws IllegalStateException.
     */
    public fun fromString(string: kotlin.String?): FhirDateTime? {
      if (string == null) return null
      if (string.matches(Regex("\\d{4}"))) return Year(string.toInt())
      if (string.matches(Regex("\\d{4}-\\d{2}"))) return YearMonth(kotlinx.datetime.YearMonth.parse(string))
      if (string.matches(Regex("\\d{4}-\\d{2}-\\d{2}"))) return Date(LocalDate.parse(string))
      val m = DATE_TIME.matchEntire(string) ?: error("Invalid string value: $string")
      val (date, hh, mm, ss, frac, off) = m.destructured
      val nanos = if (frac.isEmpty()) 0 else frac.take(9).padEnd(9, '0').toInt()
      val ldt = LocalDateTime(LocalDate.parse(date), kotlinx.datetime.LocalTime(hh.toInt(), mm.toInt(), ss.toInt(), nanos))
      val offset = if (off == "Z") UtcOffset.ZERO else UtcOffset.parse(off)
      return DateTime(ldt, offset, frac, off == "Z")
    }
  }
}
