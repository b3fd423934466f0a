/*
 * Runs MedScanController's one-shot scan on drawn bitmaps, through the ML Kit text recogniser, the
 * KB and a GemmaSession driven by the live-scan model rules. scan writes the rules, runs
 * controller.scan to completion inside runBlocking and returns the controller's state, whose step
 * list and verdict are checked. The default patient has one allergy, displayed as Pénicilline, and
 * no medication.
 */
package be.belnovik.android.jemmapassdemo.ai.medscan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.ai.PipelineStepState
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.livescan.LiveScanPipelineTest
import be.belnovik.android.jemmapassdemo.ai.livescan.PatientContextHolder
import be.belnovik.android.jemmapassdemo.ai.ocr.OcrModule
import be.belnovik.android.jemmapassdemo.ai.ocr.OcrModuleWarmer
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.kb.DDIResult
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JMedication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MedScanControllerTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val storage = JemmaDownloadStorage(app)
    private val manager = KnowledgeBaseManager(app, storage)
    private val kb = KnowledgeBaseService(manager)
    /**
     * The same recogniser instance goes to the controller and to its warmer.
     */
    private val recognizer = OcrModule.provideTextRecognizer()
    private val controller = MedScanController(
        app, kb, KbCrossCheck(kb, manager), recognizer, OcrModuleWarmer(app, recognizer), GemmaSession(app),
    )
    private val patient = PatientContextHolder.Patient("Claire", listOf(JAllergy(c = "91936005", d = "Pénicilline")), emptyList())

    /**
     * Same geometry as the live scan test's box: 900×240 white, black 72 px text on the baseline y
     * = 150.
     */
    private fun box(text: String) = Bitmap.createBitmap(900, 240, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
        Canvas(this).drawText(text, 40f, 150f, Paint().apply { color = Color.BLACK; textSize = 72f; isAntiAlias = true })
    }

    private fun scan(text: String, p: PatientContextHolder.Patient = patient) = runBlocking {
        storage.modelFile().writeText(LiveScanPipelineTest.MODEL_RULES)
        controller.scan(box(text), p)
        controller.state.value
    }

    @Test
    fun amoxicillinBoxFillsEveryStepAndConflictsWithThePenicillinAllergy() {
        val s = scan("Amoxicilline 500 mg")
        // Five steps: the first four OK and the last WARN, so a conflict shows as a warning on the
        // last step.
        assertEquals(List(5) { PipelineStepState.OK }.dropLast(1) + PipelineStepState.WARN, s.steps.map { it.state })
        val v = s.verdict as Verdict.Conflict
        // A Triple compares ATC code, severity and body in a single assertion.
        assertEquals(Triple("J01CA04", DDIResult.Severity.MAJOR, "Allergie du patient : Pénicilline"), Triple(v.atc, v.severity, v.body))
        // Once scan returns, the controller no longer reports itself active.
        assertEquals(false, s.isActive)
    }

    @Test
    fun clarithromycinBoxNamesThePatientsStatin() {
        val v = scan("Clarithromycine 500 mg", PatientContextHolder.Patient("Claire", emptyList(), listOf(JMedication(c = "C10AA01")))).verdict
        // The body names the patient's medication Simvastatine, not its code C10AA01.
        assertEquals("Interaction avec Simvastatine", (v as Verdict.Conflict).body)
    }

    @Test
    fun blankBoxIsNotIdentifiedAndSkipsTheRest() {
        val s = scan("")
        // An empty box gives OCR no text, so the verdict is NotIdentified.
        assertEquals(Verdict.NotIdentified("Aucun texte lisible sur la boîte."), s.verdict)
        // Every step after the first two carries the same detail, "Étape sautée".
        assertEquals(listOf("Étape sautée"), s.steps.drop(2).map { it.detail }.distinct())
    }
}
