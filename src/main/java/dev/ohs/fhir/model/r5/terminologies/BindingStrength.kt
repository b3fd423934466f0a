/*
 * Lists the four binding-strength codes, each paired with its code-system URI and a display label.
 * toString returns the code, so printing Required yields "required".
 */
package dev.ohs.fhir.model.r5.terminologies

enum class BindingStrength(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String,
) {
  Required("required", "http://hl7.org/fhir/binding-strength", "Required"),
  Extensible("extensible", "http://hl7.org/fhir/binding-strength", "Extensible"),
  Preferred("preferred", "http://hl7.org/fhir/binding-strength", "Preferred"),
  Example("example", "http://hl7.org/fhir/binding-strength", "Example");

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Performs a linear, exact, case-sensitive match, so "Required" or any unlisted code throws
     * IllegalArgumentException.
     */
    fun fromCode(code: kotlin.String): BindingStrength =
      entries.firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("Unknown code $code for enum BindingStrength")
  }
}
