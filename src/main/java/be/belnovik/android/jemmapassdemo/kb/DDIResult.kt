package be.belnovik.android.jemmapassdemo.kb

/**
 * Outcome of a drug-drug interaction lookup ([KnowledgeBaseService.queryDDIByAtc], [queryDDI]).
 * Drugs are named by ATC code, or by "name (ATC)" once [queryDDI] has labelled them; the scans name
 * the patient's medication (drugB) by its French display.
 */
sealed class DDIResult {
    data class Found(
        val drugA: String,
        val drugB: String,
        val severity: Severity,
        val mechanism: String?,
        val descriptionEn: String?,
        val managementEn: String?,
        /** ATC code of a drug to use instead, when the KB names one. */
        val alternativeAtc: String?,
        val latencyMs: Long,
    ) : DDIResult()

    data class None(
        val drugA: String,
        val drugB: String,
        val latencyMs: Long,
    ) : DDIResult()

    data class Error(
        val reason: String,
        val latencyMs: Long,
    ) : DDIResult()

    /**
     * The KB's severities. Declaration order is the sort order: ordinal 0 is the most severe, so
     * sorting by ordinal puts Major first and unknown values last.
     */
    enum class Severity {
        MAJOR, MODERATE, MINOR, UNKNOWN;

        companion object {
            /** "Major", "moderate", " MINOR " … case and surrounding blanks are ignored; anything else is UNKNOWN. */
            fun fromString(s: String?): Severity = when (s?.trim()?.lowercase()) {
                "major" -> MAJOR
                "moderate" -> MODERATE
                "minor" -> MINOR
                else -> UNKNOWN
            }
        }
    }
}
