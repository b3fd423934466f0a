package be.belnovik.android.jemmapassdemo.kb

import android.database.Cursor
import android.util.Log
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JMedication
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A missing column (index -1) or SQL NULL gives null rather than an exception.
 */
internal fun Cursor.getStringOrNull(idx: Int): String? =
    if (idx >= 0 && !isNull(idx)) getString(idx) else null

private const val TAG = "JEMMA-HYDRATOR"

/**
 * Turns a stored profile into a [HydratedProfile]: each allergy, medication and condition
 * resolved against the KB and shown in the UI language, plus the drug-drug, allergy-medication
 * and drug-disease alerts. The steps are the *Async extensions run by [hydrateProfile]; the
 * single-entry resolutions below are what those steps map over.
 */
@Singleton
class JemmaProfileHydrator @Inject constructor(
    val kb: KnowledgeBaseService,
    val kbManager: KnowledgeBaseManager,
    private val ipsTranslations: IpsTranslationsRepository,
) {

    /** The whole profile in [lang] (an ISO code: en, fr, ja), off the main thread. */
    suspend fun hydrate(raw: JemmaProfileJ, lang: String): HydratedProfile =
        withContext(Dispatchers.IO) {
            hydrateProfile(System.currentTimeMillis(), this@JemmaProfileHydrator, raw, lang)
        }

    /**
     * The allergen by its code, else by its name; its ATC classes are what a medication is
     * checked against. The display falls back to the IPS translation of the code, then to the
     * stored texts.
     */
    suspend fun hydrateAllergy(a: JAllergy, uiLang: String): HydratedAllergy {
        val concept = resolve(a.c, a.codeSystem, a.d ?: a.displayLabel)
        return HydratedAllergy(
            raw = a,
            code = a.c ?: concept?.code,
            displayLocalized = display(concept, a.c, a.displayLabel, a.d, uiLang),
            concept = concept,
            atcClasses = concept?.let { listOfNotNull(it.atcCode) + it.allAtcCodes }?.distinct().orEmpty(),
            criticality = when (a.criticality?.trim()?.lowercase()) {
                "high" -> AllergyCriticality.HIGH
                "low" -> AllergyCriticality.LOW
                else -> AllergyCriticality.UNABLE_TO_ASSESS
            },
        )
    }

    /** The medication by its code, else by its name (`t`, then the display label). */
    suspend fun hydrateMedication(m: JMedication, uiLang: String): HydratedMedication {
        val concept = resolve(m.c, m.codeSystem, m.t ?: m.displayLabel)
        return HydratedMedication(
            raw = m,
            displayLocalized = display(concept, m.c, m.displayLabel, m.t, uiLang),
            concept = concept,
            atcCode = concept?.atcCode ?: concept?.allAtcCodes?.firstOrNull(),
            allAtcCodes = concept?.allAtcCodes.orEmpty(),
        )
    }

    /** A coded entry (conditions and the generic pillars) by its code in any system. */
    suspend fun hydrateGenericByCode(
        code: String?, display: String?, displayLabel: String?, uiLang: String,
    ): HydratedGenericEntry {
        val concept = code?.takeIf { it.isNotBlank() }?.let { kb.resolveByCode(it, "").concept }
        return HydratedGenericEntry(
            code = code,
            display = display,
            displayLocalized = display(concept, code, displayLabel, display, uiLang),
            concept = concept,
        )
    }

    /**
     * One alert per (allergy, medication) pair where a medication's ATC code falls in one of the
     * allergy's ATC classes; most critical first.
     */
    fun crossCheckAllergyMedication(
        allergies: List<HydratedAllergy>,
        medications: List<HydratedMedication>,
    ): List<AllergyAlert> = allergies.flatMap { al ->
        medications.mapNotNull { med ->
            val cls = atcClassMatch(al.atcClasses, listOfNotNull(med.atcCode) + med.allAtcCodes)
                ?: return@mapNotNull null
            Log.i(TAG, "[t=${System.currentTimeMillis()}] 🚨 allergy ${al.code} × ${med.atcCode} on ATC $cls")
            AllergyAlert(
                allergyDisplay = al.displayLocalized,
                allergyCode = al.code.orEmpty(),
                medication = med,
                criticality = al.criticality,
                matchedOn = "ATC $cls",
            )
        }
    }.sortedBy { it.criticality }

    /** By code first (in [system], any system when unknown), then by name. */
    private suspend fun resolve(code: String?, system: String?, name: String?): KbConcept? =
        code?.takeIf { it.isNotBlank() }?.let { kb.resolveByCode(it, system.orEmpty()).concept }
            ?: name?.takeIf { it.isNotBlank() }?.let { kb.resolveDrug(it).concept }

    /** KB display in [lang], else the IPS translation of the code, else the stored texts, else "—". */
    private fun display(concept: KbConcept?, code: String?, label: String?, text: String?, lang: String): String =
        concept?.let { kb.pickLocalizedDisplay(it, lang) }
            ?: ipsTranslations.translate(code, lang)
            ?: label?.takeIf { it.isNotBlank() }
            ?: text?.takeIf { it.isNotBlank() }
            ?: "—"
}
