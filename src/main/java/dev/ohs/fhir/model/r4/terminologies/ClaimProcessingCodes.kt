/*
 * Lists the claim processing outcome codes, all under the remittance-outcome system, and maps code
 * strings back to constants.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: ClaimProcessingCodes
 */
public enum class ClaimProcessingCodes(
  public val code: String,
  public val system: String,
  public val display: String?,
) {
  Queued("queued", "http://hl7.org/fhir/remittance-outcome", "Queued"),
  /**
   * The code is complete while the display is Processing Complete, and toString returns the code,
   * not this text.
   */
  Complete("complete", "http://hl7.org/fhir/remittance-outcome", "Processing Complete"),
  Error("error", "http://hl7.org/fhir/remittance-outcome", "Error"),
  Partial("partial", "http://hl7.org/fhir/remittance-outcome", "Partial Processing");

  override fun toString(): String = code

  public companion object {
    /**
     * Unknown or differently cased codes throw IllegalArgumentException.
     */
    public fun fromCode(code: String): ClaimProcessingCodes =
      when (code) {
        "queued" -> Queued
        "complete" -> Complete
        "error" -> Error
        "partial" -> Partial
        else -> throw IllegalArgumentException("Unknown code $code for enum ClaimProcessingCodes")
      }
  }
}
