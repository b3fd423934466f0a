/*
 * Gives Gemma four callable tools, each returning a plain map that the model reads. Three of them
 * look up PatientContextHolder.current at call time and answer {"ok": false, "reason":
 * "no_patient"} when none is set. checkDrug and findSafeAlternative run KB work under runBlocking,
 * so they hold the calling thread until it finishes. currentVerdict reads whatever
 * CrossCheckOrchestrator last published.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import com.google.ai.edge.litertlm.Tool
import com.google.ai.edge.litertlm.ToolParam
import com.google.ai.edge.litertlm.ToolSet
import kotlinx.coroutines.runBlocking
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-TOOL-EXPLAIN"

/**
 * The tools Gemma may call while it explains a live-scan verdict: the patient, the check of one
 * drug, a safe alternative and the current verdict. LiteRT-LM cannot call suspend functions, so
 * each tool blocks on its KB work.
 */
@Singleton
class ExplainTools @Inject constructor(
    private val patientContextHolder: PatientContextHolder,
    private val kbCrossCheck: KbCrossCheck,
    private val kb: KnowledgeBaseService,
    val alternativeFinder: AlternativeFinder,
    private val orchestrator: CrossCheckOrchestrator,
) : ToolSet {

    /**
     * Allergies fall back to their d field and medications to their c field; entries with neither
     * are dropped.
     */
    @Tool(description = "The patient's allergies and current medications.")
    fun patientSummary(): Map<String, Any?> {
        val p = patientContextHolder.current ?: return mapOf("ok" to false, "reason" to "no_patient")
        return mapOf(
            "ok" to true,
            "patient" to p.label,
            "allergies" to p.allergies.mapNotNull { it.displayLabel ?: it.d },
            "medications" to p.medications.mapNotNull { it.displayLabel ?: it.c },
        )
    }

    /**
     * Only allergies are checked here; interactions are not part of this tool's result.
     */
    @Tool(description = "Check one drug, by ATC code, against the patient's allergies.")
    fun checkDrug(@ToolParam(description = "ATC code, e.g. J01FA10") atc: String): Map<String, Any?> = runBlocking {
        val p = patientContextHolder.current ?: return@runBlocking mapOf("ok" to false, "reason" to "no_patient")
        // An ATC code that the KB cannot resolve stops the tool before any allergy check.
        val concept = kb.resolveDrug(atc).concept ?: return@runBlocking mapOf("ok" to false, "reason" to "atc_not_in_kb")
        val display = kb.pickLocalizedDisplay(concept, "fr")
        val hits = kbCrossCheck.allergyHits(p.allergies, atc, display)
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ checkDrug($atc) → ${hits.size}")
        // Each allergy hit is given as "allergy (matched on)", using the French display of the
        // drug.
        mapOf("ok" to true, "atc" to atc, "display" to display, "allergies" to hits.map { "${it.allergyDisplay} (${it.matchedOn})" })
    }

    @Tool(description = "A drug of the same therapeutic group that is safe for the patient.")
    fun findSafeAlternative(@ToolParam(description = "ATC code of the unsafe drug") atc: String): Map<String, Any?> {
        val p = patientContextHolder.current ?: return mapOf("ok" to false, "reason" to "no_patient")
        // This uses the same search as the live-scan flow: same ATC group, no allergy hit, no
        // major interaction.
        val alt = runBlocking { alternativeFinder.find(atc, p) }
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ findSafeAlternative($atc) → ${alt?.atc}")
        return if (alt == null) mapOf("ok" to false, "reason" to "no_safe_alternative")
        else mapOf("ok" to true, "atc" to alt.atc, "display" to alt.displayName)
    }

    /**
     * The verdict is the state's class name, such as "NoSafeFound"; both values are null before
     * any verdict, and this map has no "ok" key.
     */
    @Tool(description = "The verdict being explained, as it is read aloud.")
    fun currentVerdict(): Map<String, Any?> =
        mapOf("verdict" to orchestrator.lastVerdict?.let { it::class.simpleName }, "summary" to orchestrator.lastSentence())
}
