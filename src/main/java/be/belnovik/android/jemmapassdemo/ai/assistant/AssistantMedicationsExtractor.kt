package be.belnovik.android.jemmapassdemo.ai.assistant

import android.util.Log
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * File-private log tag, separate from the JEMMA-TOOLS tag.
 */
private const val TAG = "JEMMA-ASSISTANT-EXTRACT"

/**
 * Turns the text read on a prescription (OCR) into medications, in two steps that the pipeline
 * screen shows one after the other:
 *  - [askGemma]: the LLM answers with one JSON object, `reason` first (why it read what it read,
 *    streamed to the screen and read aloud as it arrives) then `medications` (name, dose, timing);
 *  - [resolve]: each name is looked up in the knowledge base (ATC code, French name).
 * A reply that is not that JSON fails with [ExtractionException] and a message for the user.
 */
@Singleton
class AssistantMedicationsExtractor @Inject constructor(
    private val gemmaSession: GemmaSession,
    private val kb: KnowledgeBaseService,
    private val tts: JemmaTtsService,
) {

    /** The LLM's reply could not be used; [message] says why, in French. */
    class ExtractionException(message: String) : Exception(message)

    /**
     * Asks the LLM for the medications in [ocrText] (pages joined). Each new piece of the streamed
     * `reason` goes to [onReason] and to speech. Returns the medications as read, not resolved yet.
     */
    suspend fun askGemma(ocrText: String, onReason: (String) -> Unit, page: Int = 0): List<ExtractedMedication> {
        val t0 = System.currentTimeMillis()
        val reason = StreamingReasonExtractor()
        val speech = tts.startStream()
        val reply = try {
            gemmaSession.ask(
                userPrompt = "Texte de l'ordonnance :\n$ocrText",
                systemPrompt = SYSTEM_PROMPT,
                onPartial = { chunk -> reason.feed(chunk)?.takeIf { it.isNotEmpty() }?.let { onReason(it); speech.feed(it) } },
            )
        } catch (e: IllegalStateException) {
            speech.cancel()
            throw ExtractionException(e.message ?: "Modèle indisponible.")
        } catch (e: Throwable) {
            speech.cancel()
            throw e
        }
        speech.end()
        val meds = parse(reply, page)
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧠 ${meds.size} médicament(s) lus · ${System.currentTimeMillis() - t0}ms")
        return meds
    }

    /** Resolves each medication's name in the knowledge base; unknown names stay as read. */
    suspend fun resolve(meds: List<ExtractedMedication>): List<ExtractedMedication> = meds.map { m ->
        val concept = kb.resolveDrug(m.rawName).concept ?: return@map m
        m.copy(
            resolvedName = kb.pickLocalizedDisplay(concept, "fr"),
            atc = concept.atcCode ?: concept.allAtcCodes.firstOrNull(),
            code = concept.code,
            codeSystem = concept.system,
        )
    }.also { r ->
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 📚 KB : ${r.count { it.atc != null }}/${r.size} résolus")
    }

    /**
     * The medications of the JSON object in [reply]. The model may wrap it in prose or a code fence:
     * only the text from the first `{` to the last `}` is read.
     */
    internal fun parse(reply: String, page: Int = 0): List<ExtractedMedication> {
        val start = reply.indexOf('{')
        val end = reply.lastIndexOf('}')
        if (start < 0 || end < start) throw ExtractionException("Réponse du modèle illisible (pas de JSON).")
        val json = try {
            JSONObject(reply.substring(start, end + 1))
        } catch (e: JSONException) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ JSON invalide : ${e.message}")
            throw ExtractionException("Réponse du modèle illisible (JSON invalide).")
        }
        val items = json.optJSONArray("medications") ?: throw ExtractionException("Réponse du modèle sans liste de médicaments.")
        return (0 until items.length()).mapNotNull { i ->
            val o = items.optJSONObject(i) ?: return@mapNotNull null
            val name = o.optString("name").trim().takeIf { it.isNotEmpty() && !o.isNull("name") } ?: return@mapNotNull null
            ExtractedMedication(
                rawName = name,
                dose = o.optString("dose").trim().takeIf { it.isNotEmpty() && !o.isNull("dose") },
                timing = o.optString("timing").trim().takeIf { it.isNotEmpty() && !o.isNull("timing") },
                page = page,
            )
        }
    }

    private companion object {
        const val SYSTEM_PROMPT = "Tu lis le texte d'une ordonnance médicale. Réponds uniquement par un objet JSON : " +
            "{\"reason\": \"ce que tu as lu, en une ou deux phrases simples\", " +
            "\"medications\": [{\"name\": \"nom du médicament (DCI ou marque)\", \"dose\": \"dosage\", \"timing\": \"posologie\"}]}. " +
            "N'invente aucun médicament absent du texte."
    }
}
