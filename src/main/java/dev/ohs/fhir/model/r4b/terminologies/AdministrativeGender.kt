/*
 * Enumerates the four administrative gender codes, each carrying its code, code system string and
 * display text. toString yields the code, and fromCode maps a code back to its constant, throwing
 * IllegalArgumentException for any other string, so toString and fromCode round-trip.
 */
package dev.ohs.fhir.model.r4b.terminologies

enum class AdministrativeGender(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String?,
) {
  Male("male", "http://hl7.org/fhir/administrative-gender", "Male"),
  Female("female", "http://hl7.org/fhir/administrative-gender", "Female"),
  Other("other", "http://hl7.org/fhir/administrative-gender", "Other"),
  Unknown("unknown", "http://hl7.org/fhir/administrative-gender", "Unknown"),
  ;

  override fun toString(): kotlin.String = code

  companion object {
    fun fromCode(code: kotlin.String): AdministrativeGender =
      when (code) {
        "male" -> Male
        "female" -> Female
        "other" -> Other
        "unknown" -> Unknown
        else -> throw IllegalArgumentException("Unknown code $code for enum AdministrativeGender")
      }
  }
}
