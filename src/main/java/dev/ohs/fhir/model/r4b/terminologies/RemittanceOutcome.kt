/*
 * Maps the four remittance outcome codes to enum entries holding code, coding system and display
 * text; toString yields the bare code and fromCode turns a code back into its entry.
 */
package dev.ohs.fhir.model.r4b.terminologies

enum class RemittanceOutcome(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String?,
) {
  Queued("queued", "http://hl7.org/fhir/remittance-outcome", "Queued"),
  Complete("complete", "http://hl7.org/fhir/remittance-outcome", "Complete"),
  Error("error", "http://hl7.org/fhir/remittance-outcome", "Error"),
  Partial("partial", "http://hl7.org/fhir/remittance-outcome", "Partial"),
  ;

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Matching is exact and case-sensitive: "complete" gives Complete, while "Complete" or "done"
     * throws IllegalArgumentException.
     */
    fun fromCode(code: kotlin.String): RemittanceOutcome =
      when (code) {
        "queued" -> Queued
        "complete" -> Complete
        "error" -> Error
        "partial" -> Partial
        else -> throw IllegalArgumentException("Unknown code $code for enum RemittanceOutcome")
      }
  }
}
