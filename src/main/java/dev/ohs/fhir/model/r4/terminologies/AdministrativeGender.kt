/*
 * Lists the administrative gender codes with their code system and display text, and maps a code
 * string back to its constant.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: AdministrativeGender
 */
public enum class AdministrativeGender(
  public val code: String,
  public val system: String,
  public val display: String?,
) {
  Male("male", "http://hl7.org/fhir/administrative-gender", "Male"),
  Female("female", "http://hl7.org/fhir/administrative-gender", "Female"),
  Other("other", "http://hl7.org/fhir/administrative-gender", "Other"),
  Unknown("unknown", "http://hl7.org/fhir/administrative-gender", "Unknown");

  override fun toString(): String = code

  public companion object {
    /**
     * Matches the exact, case-sensitive code, so Male with a capital letter throws
     * IllegalArgumentException like any other unknown string.
     */
    public fun fromCode(code: String): AdministrativeGender =
      when (code) {
        "male" -> Male
        "female" -> Female
        "other" -> Other
        "unknown" -> Unknown
        else -> throw IllegalArgumentException("Unknown code $code for enum AdministrativeGender")
      }
  }
}
