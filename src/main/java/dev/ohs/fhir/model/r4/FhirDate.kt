package dev.ohs.fhir.model.r4

import kotlinx.datetime.LocalDate

/** A FHIR date at its written precision: a year, a year and month, or a full date. */
public sealed interface FhirDate {

  override fun toString(): kotlin.String

  /** Year. */
  public data class Year(val value: Int) : FhirDate {
    override fun toString(): kotlin.String = value.toString().padStart(4, '0')
  }

  /** Year and month. */
  public data class YearMonth(val value: kotlinx.datetime.YearMonth) : FhirDate {
    override fun toString(): kotlin.String = value.toString()
  }

  /** Date */
  public data class Date(val date: LocalDate) : FhirDate {
    override fun toString(): kotlin.String = date.toString()
  }

  public companion object {
    /**
     * Null gives null. Anything not shaped as YYYY, YYYY-MM or YYYY-MM-DD throws
     * IllegalStateException.
     */
    public fun fromString(string: kotlin.String?): FhirDate? {
      if (string == null) return null
      return when {
        string.matches(Regex("\\d{4}")) -> Year(string.toInt())
        string.matches(Regex("\\d{4}-\\d{2}")) -> YearMonth(kotlinx.datetime.YearMonth.parse(string))
        string.matches(Regex("\\d{4}-\\d{2}-\\d{2}")) -> Date(LocalDate.parse(string))
        else -> error("Invalid string value: $string")
      }
    }
  }
}
