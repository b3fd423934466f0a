package be.belnovik.android.jemmapassdemo.ui.profile.common

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.AllergyHit
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JMedication
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-FORM-XCHK"

/**
 * The cross-checks the allergy and medication forms run before saving, in both directions: a new
 * allergy against the medications already in the profile ([NewAllergyConflict] per medication it
 * rules out), and a new medication against the allergies already there ([AllergyHit]s). Both rest
 * on [KbCrossCheck]'s ATC-class rule.
 */
@Singleton
class FormCrossCheckHelper @Inject constructor(
    private val kb: KnowledgeBaseService,
    private val crossCheck: KbCrossCheck,
) {

    /** The medications of [medications] that [allergy] rules out, most critical first. */
    suspend fun conflictsForNewAllergy(allergy: JAllergy, medications: List<JMedication>): List<NewAllergyConflict> {
        val conflicts = medications.mapIndexedNotNull { index, med ->
            val atc = atcOf(med) ?: return@mapIndexedNotNull null
            val display = med.displayLabel ?: med.c ?: atc
            crossCheck.allergyHits(listOf(allergy), atc, display).firstOrNull()?.let {
                NewAllergyConflict(display, atc, index, it.matchedOn, it.criticality)
            }
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧪 new allergy ${allergy.c} → ${conflicts.size} conflict(s)")
        return conflicts.sortedBy { it.criticality }
    }

    /** The allergies of [allergies] that rule out the new medication [med] (by its ATC code, see [atcOf]). */
    suspend fun hitsForNewMedication(med: JMedication, display: String, allergies: List<JAllergy>): List<AllergyHit> =
        atcOf(med)?.let { crossCheck.allergyHits(allergies, it, display) }.orEmpty()

    /**
     * The ATC code of a stored medication: its own code when it is coded in ATC, else the ATC of
     * the KB concept its code (or, without a code, its name) resolves to.
     */
    private suspend fun atcOf(med: JMedication): String? {
        val code = med.c?.takeIf { it.isNotBlank() }
        if (code != null && med.codeSystem == KnowledgeBaseService.ATC_SYSTEM) return code
        val concept = if (code != null) kb.resolveByCode(code, med.codeSystem.orEmpty()).concept
        else med.displayLabel?.takeIf { it.isNotBlank() }?.let { kb.resolveDrug(it).concept }
        return concept?.atcCode ?: concept?.allAtcCodes?.firstOrNull()
    }
}
