package be.belnovik.android.jemmapassdemo.ai.livescan

/**
 * Single knowledge base match: the ATC code, its display name, the query that
 * produced it and how it was matched.
 */
data class KbShortlistEntry(
    val atc: String,
    val displayName: String,
    val matchedQuery: String,
    val matchedVia: String,
)
