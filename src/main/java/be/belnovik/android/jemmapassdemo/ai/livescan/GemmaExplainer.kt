package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import com.google.ai.edge.litertlm.tool
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-LIVESCAN-EXPLAIN"

private const val SYSTEM_PROMPT =
    "Tu es l'assistant d'un secouriste. Explique en deux phrases simples, en français, pourquoi ce " +
        "médicament est compatible ou dangereux pour ce patient, et ce qu'il peut donner à la place. " +
        "Appuie-toi sur les outils ; n'invente rien."

/**
 * Explains a live-scan verdict in plain words: Gemma, with [ExplainTools], writes the explanation,
 * which streams into [LiveScanState.RenderedWithVerdict.explanation]. Also looks up the safe
 * alternative of an unsafe drug with the same [AlternativeFinder] as the tool Gemma may call.
 */
@Singleton
class GemmaExplainer @Inject constructor(
    private val gemma: GemmaSession,
    private val explainTools: ExplainTools,
    private val liveScanRepo: LiveScanRepository,
) {

    /** A safe drug of [atc]'s group for [patient], or null. */
    suspend fun alternativeFor(atc: String, patient: PatientContextHolder.Patient): KbShortlistEntry? =
        explainTools.alternativeFinder.find(atc, patient)

    /** Streams Gemma's explanation of [verdict] into the state; a failure leaves the verdict as it is. */
    suspend fun explain(verdict: LiveScanState) {
        val v = verdict as? LiveScanState.RenderedWithVerdict ?: return
        val prompt = "Explique ce verdict. Médicament : ${v.display} (${v.atc}). " +
            (if (v.safe) "Compatible." else "Danger : " + v.allergyHits.joinToString { "allergie ${it.allergyDisplay}" } +
                v.interactions.joinToString { " interaction ${it.drugB}" }) +
            (v.alternative?.let { " Alternative : ${it.displayName} (${it.atc})." } ?: "")
        val text = StringBuilder()
        try {
            gemma.ask(prompt, SYSTEM_PROMPT, onPartial = { part ->
                text.append(part)
                (liveScanRepo.state.value as? LiveScanState.RenderedWithVerdict)?.let {
                    liveScanRepo.publish(it.copy(explanation = text.toString()))
                }
            }, tools = listOf(tool(explainTools)))
        } catch (e: Exception) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ explication impossible : ${e.message}")
        }
    }
}
