/*
 * Enumerates three funds-reservation codes that share one coding system, and converts between code
 * strings and constants.
 */
package dev.ohs.fhir.model.r4b.terminologies

enum class FundsReservationCodes(val code: String, val system: String, val display: String) {
  Patient(code = "patient", system = "http://terminology.hl7.org/CodeSystem/fundsreserve", display = "Patient"),
  Provider(code = "provider", system = "http://terminology.hl7.org/CodeSystem/fundsreserve", display = "Provider"),
  None(code = "none", system = "http://terminology.hl7.org/CodeSystem/fundsreserve", display = "None");

  /**
   * Returns the lowercase code, so fromCode(Provider.toString()) gives back Provider.
   */
  override fun toString(): String = code

  companion object {
    /**
     * Accepts only the three lowercase codes, so "Patient" throws IllegalArgumentException.
     */
    fun fromCode(code: String): FundsReservationCodes {
      return when (code) {
          "provider" -> Provider
          "patient" -> Patient
          "none" -> None
          else -> throw IllegalArgumentException("Unknown code " + code + " for enum FundsReservationCodes")
      }
    }
  }
}
