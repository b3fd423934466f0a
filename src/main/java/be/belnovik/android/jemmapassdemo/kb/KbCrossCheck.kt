package be.belnovik.android.jemmapassdemo.kb

import android.util.Log
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * File-private, so other files in this package can declare their own TAG without a name clash.
 */
private const val TAG = "JEMMA-XCHK"

/**
 * The first of [allergenClasses] (ATC codes or classes, e.g. J01C) that one of [drugAtcs] falls
 * in, by ATC prefix and without case; null when none does.
 */
internal fun atcClassMatch(allergenClasses: List<String>, drugAtcs: List<String>): String? =
    allergenClasses.firstOrNull { cls ->
        cls.isNotBlank() && drugAtcs.any { it.uppercase().startsWith(cls.trim().uppercase()) }
    }

/**
 * Checks one candidate drug (named by ATC code, e.g. from a scan or a form) against a patient's
 * allergies: an allergy whose allergen covers the candidate's ATC class gives an [AllergyHit].
 */
@Singleton
class KbCrossCheck @Inject constructor(
    private val kb: KnowledgeBaseService,
    private val kbManager: KnowledgeBaseManager,
) {

    /**
     * The allergies that rule out [candidateAtc], most critical first. Each allergen is resolved
     * by its code, else by its name; [AllergyHit.matchedOn] names the ATC class that matched.
     */
    suspend fun allergyHits(
        allergies: List<JAllergy>,
        candidateAtc: String,
        candidateDisplay: String,
    ): List<AllergyHit> {
        if (candidateAtc.isBlank()) return emptyList()
        val hits = allergies.mapNotNull { a ->
            val concept = a.c?.takeIf { it.isNotBlank() }?.let { kb.resolveByCode(it, a.codeSystem.orEmpty()).concept }
                ?: (a.d ?: a.displayLabel)?.takeIf { it.isNotBlank() }?.let { kb.resolveDrug(it).concept }
                ?: return@mapNotNull null
            val cls = atcClassMatch(listOfNotNull(concept.atcCode) + concept.allAtcCodes, listOf(candidateAtc))
                ?: return@mapNotNull null
            AllergyHit(
                allergyDisplay = a.displayLabel ?: a.d ?: kb.pickLocalizedDisplay(concept, "fr"),
                allergyCode = a.c ?: concept.code,
                matchedOn = listOfNotNull("ATC $cls", atcName(cls)).joinToString(" · "),
                candidateAtc = candidateAtc,
                candidateDisplay = candidateDisplay,
                criticality = when (a.criticality?.trim()?.lowercase()) {
                    "high" -> AllergyCriticality.HIGH
                    "low" -> AllergyCriticality.LOW
                    else -> AllergyCriticality.UNABLE_TO_ASSESS
                },
            )
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧪 allergyHits($candidateAtc) → ${hits.size}")
        return hits.sortedBy { it.criticality }
    }

    /** The English name of an ATC code or class, from atc_hierarchy. */
    private suspend fun atcName(atc: String): String? = withContext(Dispatchers.IO) {
        kbManager.database()?.rawQuery(
            "SELECT name_en FROM atc_hierarchy WHERE atc_code = ?", arrayOf(atc.uppercase()),
        )?.use { c -> if (c.moveToFirst()) c.getStringOrNull(0) else null }
    }
}
