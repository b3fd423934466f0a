/*
 * Enumerates two codes from one code system; toString gives the raw code and fromCode maps it
 * back.
 */
package dev.ohs.fhir.model.r5.terminologies

public enum class FormCodes(
  public val code: String,
  public val system: String,
  public val display: String,
) {
  _1("1", "http://terminology.hl7.org/CodeSystem/forms-codes", "Form #1"),
  _2("2", "http://terminology.hl7.org/CodeSystem/forms-codes", "Form #1"),
  ;

  override fun toString(): String = code

  public companion object {
    /**
     * Matching is exact and case-sensitive; any other string, including an empty one, throws
     * IllegalArgumentException.
     */
    public fun fromCode(code: String): FormCodes = when (code) {
      "1" -> _1

      "2" -> _2

      else -> throw IllegalArgumentException("Unknown code $code for enum FormCodes")
    }
  }
}
