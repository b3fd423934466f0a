/*
 * Enumerates three funds-reservation codes with their system and display text; toString and
 * fromCode convert between a constant and its raw code string.
 */
package dev.ohs.fhir.model.r5.terminologies

public enum class FundsReservationCodes(
  public val code: String,
  public val system: String,
  public val display: String,
) {
  Patient("patient", "http://terminology.hl7.org/CodeSystem/fundsreserve", "Patient"),
  Provider("provider", "http://terminology.hl7.org/CodeSystem/fundsreserve", "Provider"),
  None("none", "http://terminology.hl7.org/CodeSystem/fundsreserve", "None"),
  ;

  override fun toString(): String = code

  public companion object {
    /**
     * Matching is exact and case-sensitive, so "Patient" or " none" throws
     * IllegalArgumentException rather than returning a constant.
     */
    public fun fromCode(code: String): FundsReservationCodes = when (code) {
      "provider" -> Provider

      "patient" -> Patient

      "none" -> None

      else -> throw IllegalArgumentException("Unknown code $code for enum FundsReservationCodes")
    }
  }
}
