/*
 * Drives LiveScanPipelineRunner with OCR text strings in place of camera frames, wiring the
 * repository, drug identifier, cross-check orchestrator and explainer by hand over one KB stack
 * and one GemmaSession. The patient context holder is shared: the runner and the explainer's tools
 * both read it, so a test that replaces holder.current changes what the whole pipeline checks
 * against. scan writes MODEL_RULES, feeds each frame in order and returns the repository's final
 * state. JemmaLiveScanTest and MedScanControllerTest reuse MODEL_RULES.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan

import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JMedication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

/** The live-scan pipeline on OCR text, wired as the app's component wires it. */
@RunWith(RobolectricTestRunner::class)
class LiveScanPipelineTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val storage = JemmaDownloadStorage(app)
    private val manager = KnowledgeBaseManager(app, storage)
    private val kb = KnowledgeBaseService(manager)
    private val xc = KbCrossCheck(kb, manager)
    /**
     * One repository is shared by the runner, the orchestrator, the INN extractor and the
     * explainer, and scan reads its state.
     */
    private val repo = LiveScanRepository(kb, JemmaDrugTextProcessor())
    private val gemma = GemmaSession(app)
    private val orchestrator = CrossCheckOrchestrator(xc, kb, repo, TtsStaticVerdict(app))
    /**
     * By default the patient has a single allergy, displayed as Pénicilline, and takes no
     * medication.
     */
    private val holder = PatientContextHolder().apply {
        current = PatientContextHolder.Patient("Claire", listOf(JAllergy(c = "91936005", d = "Pénicilline", codeSystem = "http://snomed.info/sct")), emptyList())
    }
    private val runner = LiveScanPipelineRunner(
        repo, DrugIdentifier(gemma, kb, INNExtractor(gemma, repo), IdentifyDrugTools(kb)), orchestrator,
        GemmaExplainer(gemma, ExplainTools(holder, xc, kb, AlternativeFinder(kb, manager, xc, orchestrator), orchestrator), repo), holder,
    )

    /**
     * The model rules are rewritten before every scan. Frames go through onFrameText one after
     * another inside runBlocking, and the state is read only after the last one.
     */
    private fun scan(vararg frames: String) = runBlocking {
        storage.modelFile().writeText(MODEL_RULES)
        frames.forEach { runner.onFrameText(it) }
        repo.state.value
    }

    @Test
    fun amoxicillinForAPenicillinAllergyIsADangerWithAnAlternativeReadAloud() {
        // Two readings of the same box, as successive camera frames would give them.
        val v = scan("Amoxicilline 500 mg", "Amoxicilline 500 mg\ngélules") as LiveScanState.RenderedWithVerdict
        assertEquals("J01CA04", v.atc)
        assertEquals(false, v.safe)
        assertEquals("Pénicilline", v.allergyHits.single().allergyDisplay)
        assertEquals("J01AA02", v.alternative?.atc)
        // The explanation is the reply of the "Explique ce verdict" rule.
        assertEquals("L'amoxicilline est une pénicilline.", v.explanation)
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        val spoken = engine.lastSpokenText
        // The spoken sentence joins the danger, the allergy's display and the alternative with its
        // ATC code.
        assertEquals("Attention, danger : Amoxicilline, allergie Pénicilline. Alternative sûre : Doxycycline (J01AA02)", spoken)
    }

    /** A major interaction names the patient's medication in French, on screen and aloud. */
    @Test
    fun clarithromycinForAPatientOnSimvastatinNamesTheStatin() {
        // The patient now has no allergy and one medication, C10AA01; the expected sentence names
        // it Simvastatine.
        holder.current = PatientContextHolder.Patient("Claire", emptyList(), listOf(JMedication(c = "C10AA01")))
        scan("Clarithromycine 500 mg", "Clarithromycine 500 mg")
        // lastSentence is the sentence the orchestrator produced for the verdict.
        assertTrue(orchestrator.lastSentence()!!.startsWith("Attention, danger : Clarithromycine, interaction majeure avec Simvastatine."))
    }

    /** Without a tool lock, the INN Gemma named is looked up in the KB. */
    @Test
    fun paracetamolIsSafe() {
        val v = scan("PARACETAMOL 500 mg", "PARACETAMOL 500 mg") as LiveScanState.RenderedWithVerdict
        // Compared as a pair, so a failure shows the ATC code and the safety flag together.
        assertEquals("N02BE01" to true, v.atc to v.safe)
    }

    @Test
    fun framesWithoutTextStayAccumulating() {
        // Frames that are empty, whitespace or digits only leave the state at Accumulating.
        assertEquals(LiveScanState.Accumulating, scan("", " 12 \n", ""))
    }

    @Test
    fun aDrugGemmaCannotNameIsAnError() {
        // "Lorem ipsum" matches only the "*" rule, whose reply AUCUNE leads to the not-identified
        // error.
        assertEquals(LiveScanState.Error("Médicament non identifié."), scan("Lorem ipsum", "Lorem ipsum"))
    }

    /**
     * In MODEL_RULES, the "DCI lues" rule calls identifyDrug with a fixed ATC code. The box-text
     * rules reply with the INN alone, and the catch-all replies AUCUNE.
     */
    companion object {
        /** Stand-in model: Gemma's answers for the steps of the scan (first matching rule wins). */
        const val MODEL_RULES = "LITERTLM-STANDIN 1\n" +
            "DCI lues : amoxicilline => tool identifyDrug {\"atc\":\"J01CA04\",\"reason\":\"boîte\"} => Identifié : {display}\n" +
            "Amoxicilline 500 => amoxicilline\n" +
            "Clarithromycine 500 => clarithromycine\n" +
            "PARACETAMOL 500 => paracétamol\n" +
            "Explique ce verdict. Médicament : Amoxicilline => L'amoxicilline est une pénicilline.\n" +
            "* => AUCUNE"
    }
}
