/*
 * Lists the administrative gender codes, each with its code-system URI and display text. toString
 * gives the bare code.
 */
package dev.ohs.fhir.model.r5.terminologies

enum class AdministrativeGender(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String,
) {
  Male("male", "http://hl7.org/fhir/administrative-gender", "Male"),
  Female("female", "http://hl7.org/fhir/administrative-gender", "Female"),
  Other("other", "http://hl7.org/fhir/administrative-gender", "Other"),
  Unknown("unknown", "http://hl7.org/fhir/administrative-gender", "Unknown");

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Matches the code exactly and case-sensitively by a linear scan. Unknown codes, such as
     * "Male", throw IllegalArgumentException.
     */
    fun fromCode(code: kotlin.String): AdministrativeGender =
      entries.firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("Unknown code $code for enum AdministrativeGender")
  }
}
