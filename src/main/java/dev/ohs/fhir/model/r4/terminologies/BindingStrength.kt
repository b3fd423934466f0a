/*
 * Lists the binding strength codes with their code system and display text; toString yields the
 * code rather than the constant name.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: BindingStrength
 */
public enum class BindingStrength(
  public val code: String,
  public val system: String,
  public val display: String?,
) {
  Required("required", "http://hl7.org/fhir/binding-strength", "Required"),
  Extensible("extensible", "http://hl7.org/fhir/binding-strength", "Extensible"),
  Preferred("preferred", "http://hl7.org/fhir/binding-strength", "Preferred"),
  Example("example", "http://hl7.org/fhir/binding-strength", "Example");

  override fun toString(): String = code

  public companion object {
    /**
     * Returns the constant whose code matches exactly, so required maps to Required; any other
     * string throws IllegalArgumentException.
     */
    public fun fromCode(code: String): BindingStrength =
      when (code) {
        "required" -> Required
        "extensible" -> Extensible
        "preferred" -> Preferred
        "example" -> Example
        else -> throw IllegalArgumentException("Unknown code $code for enum BindingStrength")
      }
  }
}
