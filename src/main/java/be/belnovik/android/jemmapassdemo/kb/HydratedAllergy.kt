package be.belnovik.android.jemmapassdemo.kb

import be.belnovik.android.jemmapassdemo.qr.JAllergy

/**
 * One allergy of the profile, resolved against the KB for display and cross-checks.
 * [atcClasses] are the ATC codes or classes the allergen covers (e.g. J01C for penicillin); a drug
 * whose ATC code starts with one of them is flagged.
 */
data class HydratedAllergy(
    val raw: JAllergy,
    val code: String?,
    val displayLocalized: String,
    val concept: KbConcept?,
    val atcClasses: List<String>,
    val criticality: AllergyCriticality,
)
