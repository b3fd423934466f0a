/*
 * Lists the concept-map relationship codes with their system URI and display text. toString
 * returns the hyphenated code.
 */
package dev.ohs.fhir.model.r5.terminologies

enum class ConceptMapRelationship(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String,
) {
  /**
   * Constant names replace hyphens with underscores, so Related_To stands for the code
   * "related-to". fromCode needs the hyphenated form, while valueOf would need the constant name.
   */
  Related_To("related-to", "http://hl7.org/fhir/concept-map-relationship", "Related To"),
  Equivalent("equivalent", "http://hl7.org/fhir/concept-map-relationship", "Equivalent"),
  Source_Is_Narrower_Than_Target("source-is-narrower-than-target", "http://hl7.org/fhir/concept-map-relationship", "Source Is Narrower Than Target"),
  Source_Is_Broader_Than_Target("source-is-broader-than-target", "http://hl7.org/fhir/concept-map-relationship", "Source Is Broader Than Target"),
  Not_Related_To("not-related-to", "http://hl7.org/fhir/concept-map-relationship", "Not Related To");

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Performs an exact, case-sensitive scan. Unknown codes throw IllegalArgumentException.
     */
    fun fromCode(code: kotlin.String): ConceptMapRelationship =
      entries.firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("Unknown code $code for enum ConceptMapRelationship")
  }
}
