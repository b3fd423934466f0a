/*
 * Defines the fixed set of concept-map equivalence codes. Each entry carries its wire code, the
 * system URI that all the entries share, and a display label. toString returns the bare code and
 * fromCode maps a code back to its entry, so the two round-trip every entry:
 * fromCode(Wider.toString()) yields Wider.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: ConceptMapEquivalence
 */
public enum class ConceptMapEquivalence(
  public val code: String,
  public val system: String,
  public val display: String?,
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
  Disjoint("disjoint", "http://hl7.org/fhir/concept-map-equivalence", "Disjoint");

  override fun toString(): String = code

  public companion object {
    /**
     * Matching is exact and case-sensitive. "relatedto" gives Relatedto, while "Related To",
     * "RelatedTo" or an empty string fall to the else branch and throw IllegalArgumentException
     * naming the rejected code.
     */
    public fun fromCode(code: String): ConceptMapEquivalence =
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
