package be.belnovik.android.jemmapassdemo.kb

/**
 * One search hit. `matchedVia` defaults to "latin".
 */
data class KbSearchHit(
    val concept: KbConcept,
    val display: String,
    val matchedVia: String = "latin",
)
