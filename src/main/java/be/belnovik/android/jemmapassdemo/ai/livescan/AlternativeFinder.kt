package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-LIVESCAN-ALT"

/**
 * Finds a drug to offer instead of an unsafe one: a drug of the same therapeutic group (same ATC
 * level 2, e.g. J01 for an antibiotic) that no allergy of the patient covers and that has no major
 * interaction with the patient's medications.
 */
@Singleton
class AlternativeFinder @Inject constructor(
    private val kb: KnowledgeBaseService,
    private val kbManager: KnowledgeBaseManager,
    private val kbCrossCheck: KbCrossCheck,
    private val orchestrator: CrossCheckOrchestrator,
) {

    /** The first safe drug of [atc]'s group for [patient], by ATC code; null when none is safe. */
    suspend fun find(atc: String, patient: PatientContextHolder.Patient): KbShortlistEntry? {
        val group = atc.trim().uppercase().take(3)
        if (group.length < 3) return null
        val codes = withContext(Dispatchers.IO) {
            kbManager.database()?.rawQuery(
                "SELECT DISTINCT code FROM concept_codes WHERE system = ? AND code LIKE ? AND length(code) = 7 AND code <> ? ORDER BY code",
                arrayOf(KnowledgeBaseService.ATC_SYSTEM, "$group%", atc.trim().uppercase()),
            )?.use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }.orEmpty()
        }
        for (code in codes) {
            val concept = kb.resolveDrug(code).concept ?: continue
            val display = kb.pickLocalizedDisplay(concept, "fr")
            if (kbCrossCheck.allergyHits(patient.allergies, code, display).isNotEmpty()) continue
            if (orchestrator.interactions(code, patient).isNotEmpty()) continue
            Log.i(TAG, "[t=${System.currentTimeMillis()}] ✅ alternative à $atc : $code $display")
            return KbShortlistEntry(code, display, atc, "atc_group")
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🚫 aucune alternative sûre à $atc")
        return null
    }
}
