package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.AllergyHit
import be.belnovik.android.jemmapassdemo.kb.DDIResult
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-LIVESCAN-XCHK"

/**
 * Checks the identified drug against the patient (allergies by ATC class, major interactions with
 * each medication), then publishes the verdict and reads it aloud through [TtsStaticVerdict].
 */
@Singleton
class CrossCheckOrchestrator @Inject constructor(
    private val kbCrossCheck: KbCrossCheck,
    private val kb: KnowledgeBaseService,
    private val liveScanRepo: LiveScanRepository,
    private val ttsStatic: TtsStaticVerdict,
) {

    /** What rules a drug out for a patient; [safe] when nothing does. */
    data class Conflicts(val allergyHits: List<AllergyHit>, val interactions: List<DDIResult.Found>) {
        val safe: Boolean get() = allergyHits.isEmpty() && interactions.isEmpty()
    }

    /** The last verdict published ([LiveScanState.RenderedWithVerdict] or [LiveScanState.NoSafeFound]). */
    @Volatile var lastVerdict: LiveScanState? = null
        private set

    /** The patient's allergies that cover [atc], and its major interactions with the patient's medications. */
    suspend fun conflicts(atc: String, display: String, patient: PatientContextHolder.Patient): Conflicts =
        Conflicts(kbCrossCheck.allergyHits(patient.allergies, atc, display), interactions(atc, patient))

    /**
     * The major interactions of [atc] with the patient's medications (each resolved by code, else by
     * name), the medication named in French as [DDIResult.Found.drugB].
     */
    suspend fun interactions(atc: String, patient: PatientContextHolder.Patient): List<DDIResult.Found> =
        patient.medications.mapNotNull { med ->
            val concept = med.c?.takeIf { it.isNotBlank() }?.let { kb.resolveByCode(it, med.codeSystem.orEmpty()).concept }
                ?: med.displayLabel?.let { kb.resolveDrug(it).concept } ?: return@mapNotNull null
            val medAtc = concept.atcCode ?: concept.allAtcCodes.firstOrNull() ?: return@mapNotNull null
            (kb.queryDDIByAtc(atc, medAtc) as? DDIResult.Found)?.takeIf { it.severity == DDIResult.Severity.MAJOR }
                ?.copy(drugB = kb.pickLocalizedDisplay(concept, "fr"))
        }

    /** Publishes [LiveScanState.CrossChecking] and returns the conflicts of the drug for the patient. */
    suspend fun check(drug: DrugIdentifier.Identified, patient: PatientContextHolder.Patient): Conflicts {
        liveScanRepo.publish(LiveScanState.CrossChecking(drug.atc, drug.display))
        return conflicts(drug.atc, drug.display, patient).also {
            Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧪 ${drug.atc} · allergies=${it.allergyHits.size} · ddi=${it.interactions.size}")
        }
    }

    /**
     * Publishes the verdict on [drug]: safe, unsafe with [alternative], or [LiveScanState.NoSafeFound]
     * when unsafe without one; then reads it aloud.
     */
    fun render(drug: DrugIdentifier.Identified, conflicts: Conflicts, alternative: KbShortlistEntry?): LiveScanState {
        val verdict = if (!conflicts.safe && alternative == null) {
            LiveScanState.NoSafeFound(drug.atc, drug.display, conflicts.allergyHits, conflicts.interactions)
        } else {
            LiveScanState.RenderedWithVerdict(
                drug.atc, drug.display, conflicts.safe, conflicts.allergyHits, conflicts.interactions, alternative,
            )
        }
        lastVerdict = verdict
        liveScanRepo.publish(verdict)
        ttsStatic.speak(verdict)
        return verdict
    }

    /** The sentence read aloud for [lastVerdict]; null before any verdict. */
    fun lastSentence(): String? = lastVerdict?.let { ttsStatic.sentenceFor(it) }
}
