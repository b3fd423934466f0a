/*
 * Lists the four binding-strength codes with their code system and display text. toString returns
 * the code, and fromCode turns a code back into its constant, throwing IllegalArgumentException
 * otherwise.
 */
package dev.ohs.fhir.model.r4b.terminologies

enum class BindingStrength(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String?,
) {
  Required("required", "http://hl7.org/fhir/binding-strength", "Required"),
  Extensible("extensible", "http://hl7.org/fhir/binding-strength", "Extensible"),
  Preferred("preferred", "http://hl7.org/fhir/binding-strength", "Preferred"),
  Example("example", "http://hl7.org/fhir/binding-strength", "Example"),
  ;

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Matching is exact and case-sensitive: "required" gives Required, while "Required" throws.
     */
    fun fromCode(code: kotlin.String): BindingStrength =
      when (code) {
        "required" -> Required
        "extensible" -> Extensible
        "preferred" -> Preferred
        "example" -> Example
        else -> throw IllegalArgumentException("Unknown code $code for enum BindingStrength")
      }
  }
}
