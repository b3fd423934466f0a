/*
 * Maps the FHIR PublicationStatus codes to enum constants, each carrying its code, system and
 * display text, and looks up a constant from its code string.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: PublicationStatus
 */
public enum class PublicationStatus (
    public val code: String,
    public val system: String,
    public val display: String
) {
    Draft(
        code = "draft",
        system = "http://hl7.org/fhir/publication-status",
        display = "Draft"
            ),
    Active(
        code = "active",
        system = "http://hl7.org/fhir/publication-status",
        display = "Active"
            ),
    Retired(
        code = "retired",
        system = "http://hl7.org/fhir/publication-status",
        display = "Retired"
            ),
    Unknown(
        code = "unknown",
        system = "http://hl7.org/fhir/publication-status",
        display = "Unknown"
            );

    /**
     * Returns the wire code rather than the constant name, so Active prints as "active".
     */
    public override fun toString(): String = code

    public companion object {
        public fun fromCode(code: String): PublicationStatus {
        // Matching is exact and case-sensitive, so "Draft" or an empty string throws
        // IllegalArgumentException instead of returning Unknown.
        return when (code) {
            "draft" -> Draft 
            "active" -> Active 
            "retired" -> Retired 
            "unknown" -> Unknown 
            else -> throw IllegalArgumentException("Unknown code $code for enum PublicationStatus")
        }
    }
    }
}
