package be.belnovik.android.jemmapassdemo.kb

/**
 * Maps a FHIR allergy category code to a display emoji.
 * Unknown or `null` codes map to [UNKNOWN].
 */
object AllergyCategoryEmoji {
    /** Matches only the canonical FHIR keys from [AllergyCategoryFhir]. */
    fun forFhir(fhirCode: String?): String = when (fhirCode) {
        // Matching is exact and case-sensitive, so "Food", " food" or an empty string fall through
        // to UNKNOWN.
        AllergyCategoryFhir.ENVIRONMENT -> ENVIRONMENT
        AllergyCategoryFhir.FOOD        -> FOOD
        AllergyCategoryFhir.BIOLOGIC    -> BIOLOGIC
        AllergyCategoryFhir.MEDICATION  -> MEDICATION
        else                            -> UNKNOWN
    }

    const val ENVIRONMENT = "🌿"
    const val FOOD        = "🍴"
    const val BIOLOGIC    = "🧬"
    const val MEDICATION  = "💊"
    const val UNKNOWN     = "🩹"
}
