package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import com.google.ai.edge.litertlm.tool
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-LIVESCAN-ID"

private const val SYSTEM_PROMPT =
    "Tu identifies le médicament d'une boîte. Cherche chaque DCI dans la base avec searchDrugId, " +
        "puis verrouille le bon code ATC avec identifyDrug. N'invente aucun code."

/**
 * Identifies the drug on a box from its OCR text: [INNExtractor] names the INNs, then Gemma, with the
 * [IdentifyDrugTools] tools, searches the KB and locks one ATC code. When Gemma locks nothing, the
 * first INN that the KB knows is taken, else the KB drug that the frames named most often.
 */
@Singleton
class DrugIdentifier @Inject constructor(
    private val gemma: GemmaSession,
    private val kb: KnowledgeBaseService,
    private val innExtractor: INNExtractor,
    private val identifyTools: IdentifyDrugTools,
) {

    /** A drug of the KB: its ATC code, its French display and how it was identified. */
    data class Identified(val atc: String, val display: String, val via: String)

    /** The drug in [ocrText] ([candidates]: the KB drugs read in the frames), or null when none. */
    suspend fun identify(ocrText: String, candidates: List<CandidateAtc>): Identified? {
        val inns = innExtractor.extract(ocrText)
        identifyTools.resetSession()
        if (inns.isNotEmpty()) {
            gemma.ask(
                userPrompt = "DCI lues : ${inns.joinToString(", ")}\nTexte OCR :\n$ocrText",
                systemPrompt = SYSTEM_PROMPT,
                onPartial = {},
                tools = listOf(tool(identifyTools.buildToolSet())),
            )
        }
        val locked = identifyTools.lockedAtc
        val found = when {
            locked != null -> display(locked)?.let { Identified(locked, it, "gemma") }
            else -> inns.firstNotNullOfOrNull { inn ->
                kb.resolveDrug(inn).concept?.let { c ->
                    (c.atcCode ?: c.allAtcCodes.firstOrNull())?.let { Identified(it, kb.pickLocalizedDisplay(c, "fr"), "inn") }
                }
            } ?: candidates.firstOrNull()?.let { Identified(it.atc, it.display, "ocr") }
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🎯 ${found?.atc} via ${found?.via} (${identifyTools.lockedReason})")
        return found
    }

    private suspend fun display(atc: String): String? =
        kb.resolveDrug(atc).concept?.let { kb.pickLocalizedDisplay(it, "fr") }
}
