/*
 * Lists the ingredient manufacturer role codes with their system URI. Each display is a
 * descriptive sentence rather than a short label, and toString returns only the short code.
 */
package dev.ohs.fhir.model.r5.terminologies

enum class IngredientManufacturerRole(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String,
) {
  Allowed("allowed", "http://hl7.org/fhir/ingredient-manufacturer-role", "Manufacturer is specifically allowed for this ingredient"),
  Possible("possible", "http://hl7.org/fhir/ingredient-manufacturer-role", "Manufacturer is known to make this ingredient in general"),
  Actual("actual", "http://hl7.org/fhir/ingredient-manufacturer-role", "Manufacturer actually makes this particular ingredient");

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Performs an exact, case-sensitive linear lookup that throws IllegalArgumentException for
     * unknown codes.
     */
    fun fromCode(code: kotlin.String): IngredientManufacturerRole =
      entries.firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("Unknown code $code for enum IngredientManufacturerRole")
  }
}
