/*
 * Turns the OCR text of a drug box into a KB drug concept, returning one GemmaResolveResult case
 * with the time spent in each phase. Gemma's full reply is split into candidate names, and the
 * candidates are searched in the KB in the order Gemma gave them. That order sets the priority:
 * the earliest term whose hits include one with an ATC code wins. A Gemma failure, a KB error, no
 * candidates, no hits and hits without ATC each give a different result.
 */
package be.belnovik.android.jemmapassdemo.ai.gemma

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.KbSearchResult
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-MEDSCAN-GEMMA"

private const val SYSTEM_PROMPT =
    "Tu lis le texte OCR d'une boîte de médicament. Réponds seulement par les noms de médicaments " +
        "(DCI ou marque) qu'il contient, un par ligne, sans dosage. Si aucun, réponds AUCUNE."

/**
 * Resolves the OCR text of a drug box to a KB concept in two phases: 1a, Gemma names the candidate
 * drugs; 1b, each candidate is searched in the KB, and the first hit that carries an ATC code wins.
 */
@Singleton
class GemmaMedScanPipeline @Inject constructor(
    private val gemma: GemmaSession,
    private val kb: KnowledgeBaseService,
) {

    /** The outcome for [ocrText]; [onCandidates] gets Gemma's candidates as soon as phase 1a ends. */
    suspend fun resolve(ocrText: String, onCandidates: (List<String>) -> Unit = {}): GemmaResolveResult {
        val t0 = System.currentTimeMillis()
        val raw = try {
            // The streamed pieces are ignored; only the complete reply is parsed.
            gemma.ask("Texte OCR de la boîte :\n$ocrText", SYSTEM_PROMPT, onPartial = {})
        } catch (e: Exception) {
            // Any exception from Gemma ends the resolve here as a phase "1a" failure, with the
            // elapsed time.
            return GemmaResolveResult.Failed("1a", e.message ?: "Gemma indisponible", System.currentTimeMillis() - t0)
        }
        val phase1aMs = System.currentTimeMillis() - t0
        // Example: "Doliprane, paracétamol.\nAUCUNE" splits into "Doliprane", " paracétamol." and
        // "AUCUNE". Trimming gives "Doliprane", "paracétamol" and "AUCUNE", and the filter drops
        // "AUCUNE"; distinct is case-sensitive.
        val candidates = raw.split('\n', ',', ';').map { it.trim().trim('.', '-', '*') }
            .filter { it.isNotEmpty() && !it.equals("aucune", ignoreCase = true) }.distinct()
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧠 phase 1a : $candidates · ${phase1aMs}ms")
        // onCandidates is never called when nothing usable was named; the raw reply is kept in the
        // result.
        if (candidates.isEmpty()) return GemmaResolveResult.NoCandidates(raw, phase1aMs)
        onCandidates(candidates)
        val t1 = System.currentTimeMillis()
        // Each term asks for up to 5 French medication hits, and each hit stays paired with its
        // term. One KB error on any term aborts the whole resolve as a phase "1b" failure timed
        // from t0.
        val hits = candidates.flatMap { term ->
            when (val r = kb.search(term, "fr", 5, "medication")) {
                is KbSearchResult.Success -> r.hits.map { term to it }
                is KbSearchResult.Error -> return GemmaResolveResult.Failed("1b", r.reason, System.currentTimeMillis() - t0)
            }
        }
        val phase1bMs = System.currentTimeMillis() - t1
        // A hit counts if it has a main ATC code or any entry in allAtcCodes.
        val best = hits.firstOrNull { (_, h) -> h.concept.atcCode != null || h.concept.allAtcCodes.isNotEmpty() }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🔎 phase 1b : ${hits.size} hits → ${best?.second?.concept?.code}")
        return when {
            best != null -> GemmaResolveResult.Resolved(
                best.second.concept, candidates, best.first, best.second.matchedVia, phase1aMs, phase1bMs, hits.size,
            )
            hits.isEmpty() -> GemmaResolveResult.NoKbHit(candidates, phase1aMs, phase1bMs)
            else -> GemmaResolveResult.NoAtcInKb(candidates, hits.map { it.second.display }, phase1aMs, phase1bMs)
        }
    }
}
