package be.belnovik.android.jemmapassdemo.kb

/**
 * EN (FHIR-canonical) category keys, exposed as named constants so the
 * call sites read consistently.
 */
object AllergyCategoryFhir {
    /**
     * Lowercase on purpose: AllergyCategoryEmoji.forFhir compares these by exact equality.
     */
    const val ENVIRONMENT = "environment"
    const val FOOD        = "food"
    const val BIOLOGIC    = "biologic"
    const val MEDICATION  = "medication"
}
