package be.belnovik.android.jemmapassdemo.ai.gemma

import be.belnovik.android.jemmapassdemo.kb.KbConcept

/**
 * Outcome of a Gemma-based resolution.
 */
sealed class GemmaResolveResult {

    /** Candidate resolved to a KB concept. */
    data class Resolved(
        val concept: KbConcept,
        val candidates: List<String>,
        val matchedTerm: String,
        val matchedVia: String,
        val phase1aMs: Long,
        val phase1bMs: Long,
        val shortlistSize: Int
    ) : GemmaResolveResult()

    /**
     * Gemma returned no parseable candidates.
     */
    data class NoCandidates(
        val gemmaRawResponse: String,
        val phase1aMs: Long
    ) : GemmaResolveResult()

    /**
     * Gemma returned candidates but none matched the KB.
     */
    data class NoKbHit(
        val candidates: List<String>,
        val phase1aMs: Long,
        val phase1bMs: Long
    ) : GemmaResolveResult()

    /**
     * Candidates hit the KB, but no matching ATC concept was found in it.
     *
     * [orphanHitsDisplay] holds display strings for those orphan hits.
     */
    data class NoAtcInKb(
        val candidates: List<String>,
        val orphanHitsDisplay: List<String>,
        val phase1aMs: Long,
        val phase1bMs: Long
    ) : GemmaResolveResult()

    /** Pipeline failure with the failing phase and a reason. */
    data class Failed(val phase: String, val reason: String, val durationMs: Long) : GemmaResolveResult()
}
