package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-LIVESCAN-INN"

private const val SYSTEM_PROMPT =
    "Tu lis le texte OCR d'une boîte de médicament. Réponds seulement par la ou les DCI " +
        "(dénominations communes internationales) qu'elle contient, une par ligne, sans dosage. " +
        "Si aucune, réponds AUCUNE."

/**
 * Phase 1 of identification: Gemma reads the OCR text of the box and names its INNs (DCI). The
 * reply streams into [LiveScanState.IdentifyingWithGemma.stream] while it arrives.
 */
@Singleton
class INNExtractor @Inject constructor(
    private val gemma: GemmaSession,
    private val liveScanRepo: LiveScanRepository,
) {

    /** The INNs named in [ocrText], lower case; empty when Gemma names none. */
    suspend fun extract(ocrText: String): List<String> {
        val t0 = System.currentTimeMillis()
        val streamed = StringBuilder()
        val reply = gemma.ask(
            userPrompt = "Texte OCR de la boîte :\n$ocrText",
            systemPrompt = SYSTEM_PROMPT,
            onPartial = { part ->
                streamed.append(part)
                (liveScanRepo.state.value as? LiveScanState.IdentifyingWithGemma)?.let {
                    liveScanRepo.publish(it.copy(stream = streamed.toString()))
                }
            },
        )
        val inns = reply.split('\n', ',', ';')
            .map { it.trim().trim('.', '-', '*').lowercase() }
            .filter { it.isNotEmpty() && it != "aucune" }
            .distinct()
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 💊 DCI $inns · ${System.currentTimeMillis() - t0}ms")
        return inns
    }
}
