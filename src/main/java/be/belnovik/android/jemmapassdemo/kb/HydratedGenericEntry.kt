package be.belnovik.android.jemmapassdemo.kb

/**
 * A coded entry (a condition, or any generic pillar entry) with its display in the UI language.
 * [displayLocalized] is "—" when the entry has neither a known code nor a text.
 */
data class HydratedGenericEntry(
    val code: String?,
    val display: String?,
    val displayLocalized: String,
    val concept: KbConcept?,
)
