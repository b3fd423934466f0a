package be.belnovik.android.jemmapassdemo.kb

/**
 * A knowledge-base concept.
 */
data class KbConcept(
    val code: String,
    val system: String,
    val primaryDisplay: String,
    val displayFr: String? = null,
    val displayEn: String? = null,
    val displayJp: String? = null,
    val atcCode: String? = null,
    val rxnormCui: String? = null,
    val snomedCode: String? = null,
    val pillarHint: String? = null,
    val ipsValidated: Boolean = false,
    /** Sub-pillar category for drug-class labelling; null when unknown. */
    val category: String? = null,
    /** DDInter ID; null when the concept has none. */
    val ddinterId: String? = null,
    /** Every ATC code linked to the concept. */
    val allAtcCodes: List<String> = emptyList(),
)
