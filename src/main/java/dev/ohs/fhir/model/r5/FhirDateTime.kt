package dev.ohs.fhir.model.r5

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset

/**
 * A FHIR `dateTime` or `instant` value at the precision it was written with: a year, a year and
 * month, a date, or a date and time with an optional offset. [toString] gives back the FHIR text.
 */
sealed interface FhirDateTime {
  override fun toString(): kotlin.String

  data class Year(val value: Int) : FhirDateTime {
    override fun toString(): kotlin.String = value.toString().padStart(4, '0')
  }

  data class YearMonth(val value: kotlinx.datetime.YearMonth) : FhirDateTime {
    override fun toString(): kotlin.String = value.toString()
  }

  data class Date(val date: LocalDate) : FhirDateTime {
    override fun toString(): kotlin.String = date.toString()
  }

  /** A date and time; [text] is the written form, kept so that fractions and offsets round-trip. */
  data class DateTime(val dateTime: LocalDateTime, val utcOffset: UtcOffset?, val text: kotlin.String) : FhirDateTime {
    override fun toString(): kotlin.String = text
  }

  companion object {
    private val pattern =
      Regex(
        """(\d{4})(?:-(\d{2})(?:-(\d{2})(?:T(\d{2}):(\d{2})(?::(\d{2})(\.\d+)?)?(Z|[+-]\d{2}:\d{2})?)?)?)?"""
      )

    /** Parses FHIR text; null gives null, text that is no FHIR date-time throws. */
    fun fromString(string: kotlin.String?): FhirDateTime? {
      if (string == null) return null
      val m = pattern.matchEntire(string) ?: throw IllegalArgumentException("Invalid FHIR dateTime: $string")
      val g = m.groupValues
      val year = g[1].toInt()
      if (g[2].isEmpty()) return Year(year)
      if (g[3].isEmpty()) return YearMonth(kotlinx.datetime.YearMonth(year, g[2].toInt()))
      val date = LocalDate(year, g[2].toInt(), g[3].toInt())
      if (g[4].isEmpty()) return Date(date)
      val nanos = if (g[7].isEmpty()) 0 else g[7].substring(1).padEnd(9, '0').take(9).toInt()
      val time = LocalTime(g[4].toInt(), g[5].toInt(), g[6].ifEmpty { "0" }.toInt(), nanos)
      val offset = if (g[8].isEmpty()) null else UtcOffset.parse(g[8])
      return DateTime(LocalDateTime(date, time), offset, string)
    }
  }
}
