/*
 * Enumerates the ten concept-map equivalence codes with their code system and display text.
 * toString gives the code, and fromCode reverses it, throwing IllegalArgumentException for any
 * unlisted string.
 */
package dev.ohs.fhir.model.r4b.terminologies

enum class ConceptMapEquivalence(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String?,
) {
  Relatedto("relatedto", "http://hl7.org/fhir/concept-map-equivalence", "Related To"),
  Equivalent("equivalent", "http://hl7.org/fhir/concept-map-equivalence", "Equivalent"),
  Equal("equal", "http://hl7.org/fhir/concept-map-equivalence", "Equal"),
  Wider("wider", "http://hl7.org/fhir/concept-map-equivalence", "Wider"),
  Subsumes("subsumes", "http://hl7.org/fhir/concept-map-equivalence", "Subsumes"),
  Narrower("narrower", "http://hl7.org/fhir/concept-map-equivalence", "Narrower"),
  Specializes("specializes", "http://hl7.org/fhir/concept-map-equivalence", "Specializes"),
  Inexact("inexact", "http://hl7.org/fhir/concept-map-equivalence", "Inexact"),
  Unmatched("unmatched", "http://hl7.org/fhir/concept-map-equivalence", "Unmatched"),
  Disjoint("disjoint", "http://hl7.org/fhir/concept-map-equivalence", "Disjoint"),
  ;

  override fun toString(): kotlin.String = code

  companion object {
    /**
     * Codes are single lowercase words, so "relatedto" matches, while "related-to" and the display
     * text "Related To" both throw IllegalArgumentException.
     */
    fun fromCode(code: kotlin.String): ConceptMapEquivalence =
      when (code) {
        "relatedto" -> Relatedto
        "equivalent" -> Equivalent
        "equal" -> Equal
        "wider" -> Wider
        "subsumes" -> Subsumes
        "narrower" -> Narrower
        "specializes" -> Specializes
        "inexact" -> Inexact
        "unmatched" -> Unmatched
        "disjoint" -> Disjoint
        else -> throw IllegalArgumentException("Unknown code $code for enum ConceptMapEquivalence")
      }
  }
}
