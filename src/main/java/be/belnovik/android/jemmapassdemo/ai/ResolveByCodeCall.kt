/*
 * Carries out one resolveByCode tool call. The system argument is normalised to a URI, and the
 * code is looked up through the knowledge base of the given JemmaTools. The concept found becomes
 * a result map with a display localised to the device language. Each instance is built for a
 * single call and run once.
 */
package be.belnovik.android.jemmapassdemo.ai

import android.util.Log

/**
 * Body of [JemmaTools.resolveByCode]: resolves a code in a terminology system
 * and returns the tool's result map.
 */
internal class ResolveByCodeCall(
    private val system: String,
    private val tools: JemmaTools,
    private val code: String,
) {
    suspend fun run(): Map<String, Any?> {
        val tStart = System.currentTimeMillis()
        // Short system aliases are mapped to their canonical URIs.
        val systemUri = when (system.lowercase().trim()) {
            "sct", "snomed", "snomed-ct" -> "http://snomed.info/sct"
            "rx",  "rxnorm"               -> "http://www.nlm.nih.gov/research/umls/rxnorm"
            "umls", "cui"                 -> "urn:umls"
            else                           -> system
        }
        // Aliases match after lowercasing and trimming, so " SCT " reaches the SNOMED URI; any
        // other value, a full URI included, is passed to the lookup exactly as given, untrimmed.
        val resolved = tools.kb.resolveByCode(code, systemUri)
        val concept = resolved.concept
        val lang = tools.currentLang()
        // On a miss, the map echoes the code and the system as the model sent them, not the mapped
        // URI, under the reason code_not_found.
        val out: Map<String, Any?> = if (concept == null) {
            mapOf(
                "ok"          to false,
                "reason"      to "code_not_found",
                "query_code"  to code,
                "query_system" to system,
            )
        } else {
            val localized = tools.kb.pickLocalizedDisplay(concept, lang)
            mapOf(
                "ok"               to true,
                "code"             to concept.code,
                "system"           to concept.system,
                "atc"              to (concept.atcCode ?: ""),
                "rxnorm"           to (concept.rxnormCui ?: ""),
                "snomed"           to (concept.snomedCode ?: ""),
                "primary_display"  to concept.primaryDisplay,
                "localized_display" to localized,
                "lang"             to lang,
                "category"         to (concept.category ?: ""),
            )
        }
        // The elapsed time covers the lookup and the choice of display; the tag literal matches
        // TAG in JemmaTools.
        Log.i(
            "JEMMA-TOOLS",
            "[t=${System.currentTimeMillis()}] 🔑 resolveByCode($code, $system) → " +
                "${if (concept != null) "OK" else "NOT_FOUND"} · ${System.currentTimeMillis() - tStart}ms",
        )
        return out
    }
}
