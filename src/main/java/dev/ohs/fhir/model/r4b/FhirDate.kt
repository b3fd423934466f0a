/*
 * Parses FHIR date text into a year, a year and month, or a full date, choosing the precision by
 * the shape of the text. toString gives the text back at that precision.
 */
package dev.ohs.fhir.model.r4b

import kotlinx.datetime.LocalDate

/** Various flavors of Date readers and writers */
sealed interface FhirDate {

  override fun toString(): kotlin.String

  /** Year. */
  data class Year(val value: Int) : FhirDate {
    override fun toString(): kotlin.String {
      return value.toString()
    }
  }

  /** Year and month. */
  data class YearMonth(val value: kotlinx.datetime.YearMonth) : FhirDate {
    override fun toString(): kotlin.String {
      return value.toString()
    }
  }

  /** Date */
  data class Date(val date: LocalDate) : FhirDate {
    override fun toString(): kotlin.String {
      return date.toString()
    }
  }

  companion object {
    fun fromString(string: kotlin.String?): FhirDate? {
      if (string == null) return null

      // Each pattern must match the whole string, so "2024-05" skips the year case. Text fitting
      // none of them, such as "2024-5", throws IllegalStateException.
      return when {
        string.matches(Regex("\\d{4}")) -> Year(string.toInt())
        // A month outside 01 to 12, as in "2024-13", passes the pattern but makes the parse throw.
        string.matches(Regex("\\d{4}-\\d{2}")) -> YearMonth(kotlinx.datetime.YearMonth.parse(string))
        string.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) -> Date(LocalDate.parse(string))
        else -> error("Invalid string value: $string")
      }
    }
  }
}
