package dev.ohs.fhir.model.r4b

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.UtcOffset

/**
 * FHIR dateTime / instant value at the precision it was written with: year, year-month, date, or a
 * date and time (seconds, optional fraction, optional offset). toString() gives back the text form.
 */
sealed interface FhirDateTime {

  override fun toString(): kotlin.String

  /** Year. */
  data class Year(val value: Int) : FhirDateTime {
    override fun toString(): kotlin.String = value.toString().padStart(4, '0')
  }

  /** Year and month. */
  data class YearMonth(val value: kotlinx.datetime.YearMonth) : FhirDateTime {
    override fun toString(): kotlin.String = value.toString()
  }

  /** Date. */
  data class Date(val date: LocalDate) : FhirDateTime {
    override fun toString(): kotlin.String = date.toString()
  }

  /**
   * Date and time. [utcOffset] is null when the text has no offset. [text] is the original form, so
   * the number of fraction digits and the way the offset was written ("Z" or "+00:00") survive.
   */
  data class DateTime(
    val dateTime: LocalDateTime,
    val utcOffset: UtcOffset?,
    val text: kotlin.String,
  ) : FhirDateTime {
    override fun toString(): kotlin.String = text
  }

  companion object {
    private val YEAR = Regex("\\d{4}")
    private val YEAR_MONTH = Regex("\\d{4}-\\d{2}")
    private val DATE = Regex("\\d{4}-\\d{2}-\\d{2}")
    private val DATE_TIME =
      Regex("(\\d{4}-\\d{2}-\\d{2})T(\\d{2}:\\d{2}(?::\\d{2}(?:\\.\\d+)?)?)(Z|[+-]\\d{2}:\\d{2})?")

    /** Null gives null. Text that is no FHIR date, dateTime or instant throws IllegalStateException. */
    fun fromString(value: kotlin.String?): FhirDateTime? {
      if (value == null) return null
      return when {
        value.matches(YEAR) -> Year(value.toInt())
        value.matches(YEAR_MONTH) -> YearMonth(kotlinx.datetime.YearMonth.parse(value))
        value.matches(DATE) -> Date(LocalDate.parse(value))
        else -> {
          val m = DATE_TIME.matchEntire(value) ?: error("Invalid string value: $value")
          val (date, time, offset) = m.destructured
          DateTime(
            dateTime = LocalDateTime.parse(date + "T" + time),
            utcOffset = if (offset.isEmpty()) null else UtcOffset.parse(offset),
            text = value,
          )
        }
      }
    }
  }
}
