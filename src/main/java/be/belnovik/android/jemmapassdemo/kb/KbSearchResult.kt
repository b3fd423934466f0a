/*
 * Holds one knowledge-base search outcome: either its hits or an error reason, each with its
 * latency in milliseconds.
 */
package be.belnovik.android.jemmapassdemo.kb

sealed class KbSearchResult {
    data class Success(
        val hits: List<KbSearchHit>,
        val latencyMs: Long,
        val usedFts5: Boolean,
    ) : KbSearchResult()

    data class Error(
        val reason: String,
        val latencyMs: Long,
    ) : KbSearchResult()
}
