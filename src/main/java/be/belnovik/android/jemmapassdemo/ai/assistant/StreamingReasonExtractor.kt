package be.belnovik.android.jemmapassdemo.ai.assistant

/**
 * Naïve streaming-aware extractor for the `"reason"` field of the JSON object the
 * assistant is asked to emit.
 *
 * No external parser, no regex: the raw text stream is scanned directly.
 *
 * Returns only the *new* fragment of `reason` on each [feed], or `null` if no new
 * `reason` content is available yet.
 */
class StreamingReasonExtractor {

    private val buffer = StringBuilder()
    private var reasonStarted = false
    private var reasonEnded = false

    /**
     * Feeds a new chunk and returns only the new portion of `reason` (or null).
     * After the value has started, a `"` preceded by a backslash does not end it.
     */
    fun feed(chunk: String): String? {
        // Once the closing quote is seen, later chunks are dropped without being buffered.
        if (reasonEnded) return null

        // Records where this chunk starts in the buffer, so that once the value has started only
        // the newly arrived text is returned.
        val beforeLen = buffer.length
        buffer.append(chunk)
        val accumulated = buffer.toString()

        if (!reasonStarted) {
            val keyIdx = accumulated.indexOf("\"reason\"")
            if (keyIdx == -1) return null
            // Searching for the colon only after the key means a key, colon or quote split across
            // chunks is still found on a later feed, because the buffer keeps growing until all
            // three are present.
            val colonIdx = accumulated.indexOf(":", keyIdx + "\"reason\"".length)
            if (colonIdx == -1) return null
            val openQuote = accumulated.indexOf("\"", colonIdx + 1)
            if (openQuote == -1) return null
            // We have the open quote and maybe some content fragment.
            reasonStarted = true
            val firstFragment = accumulated.substring(openQuote + 1)
            // Possibly the close quote arrived in the same chunk.
            val closeQuote = firstFragment.indexOf("\"")
            return if (closeQuote == -1) {
                firstFragment
            } else {
                reasonEnded = true
                firstFragment.substring(0, closeQuote)
            }
        }

        // Already in-reason: we only need the new substring (from beforeLen onward).
        val newFragment = accumulated.substring(beforeLen)
        val closeQuote = newFragment.indexOf("\"")
        if (closeQuote != -1) {
            val absoluteIdx = beforeLen + closeQuote
            // The backslash check reads from the whole buffer, so a backslash that ended the
            // previous chunk still escapes a quote that opens this one.
            if (absoluteIdx > 0 && accumulated[absoluteIdx - 1] != '\\') {
                reasonEnded = true
                return newFragment.substring(0, closeQuote)
            }
        }
        return newFragment
    }
}
