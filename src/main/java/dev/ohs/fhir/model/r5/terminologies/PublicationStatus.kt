/*
 * Lists the publication status codes with system URI and display text. toString returns the
 * lower-case code.
 */
package dev.ohs.fhir.model.r5.terminologies

enum class PublicationStatus(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String,
) {
  Draft("draft", "http://hl7.org/fhir/publication-status", "Draft"),
  Active("active", "http://hl7.org/fhir/publication-status", "Active"),
  Retired("retired", "http://hl7.org/fhir/publication-status", "Retired"),
  Unknown("unknown", "http://hl7.org/fhir/publication-status", "Unknown");

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Performs an exact, case-sensitive scan, so "Active" or any unlisted code throws
     * IllegalArgumentException.
     */
    fun fromCode(code: kotlin.String): PublicationStatus =
      entries.firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("Unknown code $code for enum PublicationStatus")
  }
}
