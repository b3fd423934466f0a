/*
 * Runs the prescription and identity-document assistant flows end to end in MainActivity. Each
 * test prints text into a PNG in a temporary folder that the app reads through the
 * jemma.camera.dir property. It creates a profile through ProfilesFragment's repository, opens a
 * pipeline screen and polls each step view's tag for its PipelineStepState. The model file pairs
 * words printed on the pages with replies, and each test's assertions follow the reply for its
 * page's word. Results are then checked in the preview, the saved profile and the identity form.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.test.core.app.ActivityScenario
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.PipelineStepState
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.idleUntilStarted
import be.belnovik.android.jemmapassdemo.navController
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.ui.profile.medications.MedicationsEditFragment
import be.belnovik.android.jemmapassdemo.ui.profiles.ProfilesFragment
import be.belnovik.android.jemmapassdemo.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** The prescription pipeline from a profile's medications: photo → OCR → Gemma → KB → preview → profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AssistantPipelineTest {

    /**
     * A fresh temporary folder for each test instance, deleted in stop.
     */
    private val camera: File = Files.createTempDirectory("prescription").toFile()
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * Kept as a field so the text streamed into the notification can be compared with it in full.
     */
    private val reason = "Je lis deux médicaments : la warfarine le soir et l'aspirine le matin."
    /**
     * WARFARINE gets a JSON reply with two medications, IBUPROFENE gets plain text with no JSON,
     * and DUPONT gets a setPatientIdentity tool call followed by text; the three tests expect
     * exactly these outcomes.
     */
    private val model = """
        LITERTLM-STANDIN 1
        WARFARINE => {"reason": "$reason", "medications": [{"name": "Warfarine", "dose": "5 mg", "timing": "1 le soir"}, {"name": "Aspirine", "dose": "100 mg", "timing": "1 le matin"}]}
        IBUPROFENE => Désolée, je ne sais pas lire cette ordonnance.
        DUPONT => tool setPatientIdentity {"givenName": "Claire", "familyName": "Dupont", "birthDate": "14.03.1985"} => C'est noté.
    """.trimIndent()

    @Before
    fun start() {
        // Set before launch so the activity takes its camera input from the temporary folder from
        // the start.
        System.setProperty("jemma.camera.dir", camera.path)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.idleUntilStarted()
        scenario.onActivity { activity = it }
        // Written once the activity exists, since the storage needs a Context, and before any test
        // opens a pipeline.
        JemmaDownloadStorage(activity).modelFile().writeText(model)
    }

    @After
    fun stop() {
        scenario.close()
        // Cleared so the property does not carry over into other tests run in the same JVM.
        System.clearProperty("jemma.camera.dir")
        camera.deleteRecursively()
    }

    /**
     * Advances the main looper by 100 ms and runs what has become due, letting navigation and
     * clicks settle.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun click(view: View) { view.performClick(); idle() }
    /**
     * Step views carry their PipelineStepState in their tag.
     */
    private fun state(step: Int) = v<View>(step).tag
    private fun body(step: Int) = v<View>(step).findViewById<TextView>(R.id.step_body).text.toString()

    /** Puts a printed page in the camera folder and creates [profile]; returns its id. */
    private fun page(profile: JemmaProfileJ, vararg lines: String): String {
        // The height leaves 120 px down to the first baseline and 110 px for each further line:
        // two lines give 340 px, with baselines at 120 and 230.
        val page = Bitmap.createBitmap(1000, 120 + 110 * lines.size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Large black anti-aliased text on white keeps the page easy for OCR to read.
        val paint = Paint().apply { color = Color.BLACK; textSize = 72f; isAntiAlias = true }
        lines.forEachIndexed { i, line -> Canvas(page).drawText(line, 40f, 120f + 110 * i, paint) }
        File(camera, "page.png").outputStream().use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.navController().navigate(R.id.dest_profiles)
        idle()
        // The nav host's first child fragment is the current destination, so this cast holds only
        // right after navigating to the profiles.
        val repo = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as ProfilesFragment).repository
        return repo.create(profile)
    }

    /** A printed prescription, then the profile's medications and the assistant's photo mode. */
    private fun scan(profile: JemmaProfileJ, vararg lines: String): String {
        val id = page(profile, *lines)
        activity.navController().navigate(R.id.dest_medications, bundleOf("profileId" to id))
        idle()
        click(v(R.id.medications_hero_bar))
        // The hero bar opens a mode dialog; the last dialog still showing is that one, and its
        // photo option leads to the pipeline.
        click(ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(R.id.assistant_mode_photo))
        assertEquals(R.id.dest_assistant_pipeline, activity.navController().currentDestination?.id)
        return id
    }

    @Test
    fun prescriptionPhotoToTwoMedicationsInTheProfile() {
        val id = scan(JemmaProfileJ(al = listOf(JAllergy(d = "Aspirine"))), "WARFARINE 5 mg", "ASPIRINE 100 mg")
        val reasonShown = mutableListOf<String>()
        // Records each non-empty text the notification shows, so the reason can be seen arriving
        // in pieces.
        v<TextView>(R.id.jemma_notification_body).doAfterTextChanged { if (it!!.isNotEmpty()) reasonShown += it.toString() }
        // Polled every 20 ms for up to 60 s, because the steps complete over time rather than
        // within one click.
        waitFor(timeoutMs = 60_000, pollMs = 20) { state(R.id.assistant_step_4) == PipelineStepState.OK }
        assertEquals(listOf(PipelineStepState.OK, PipelineStepState.OK, PipelineStepState.OK),
            listOf(R.id.assistant_step_1, R.id.assistant_step_2, R.id.assistant_step_3).map { state(it) })
        // the reason arrives piece by piece, then reads whole
        assertTrue(reasonShown.size > 3)
        assertEquals(reason, reasonShown.last())
        // Step 3's body names each medication with its resolved ATC code; the body doubles as the
        // failure message.
        assertTrue(body(R.id.assistant_step_3), body(R.id.assistant_step_3).contains("Warfarine · ATC B01AA03"))

        click(v(R.id.assistant_pipeline_btn_preview))
        assertEquals(R.id.dest_assistant_multi_preview, activity.navController().currentDestination?.id)
        // The save button counts the two medications read from the reply.
        assertEquals("Ajouter 2 médicament(s)", v<TextView>(R.id.multi_preview_btn_save).text.toString())
        // the profile's aspirin allergy is flagged against the aspirin read on the prescription
        waitFor(timeoutMs = 60_000, pollMs = 20) { v<View>(R.id.multi_preview_alerts_card).isShown }
        // The first alert row names Aspirine, which matches the profile's allergy.
        assertTrue((v<ViewGroup>(R.id.multi_preview_alerts_container).getChildAt(0) as TextView).text.contains("Aspirine"))

        click(v(R.id.multi_preview_btn_save))
        assertEquals(R.id.dest_medications, activity.navController().currentDestination?.id)
        // After saving, the current destination is MedicationsEditFragment, whose profilesRepo is
        // read back here.
        val repo = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as MedicationsEditFragment).profilesRepo
        // Both medications are stored in prescription order, each with its resolved code and
        // label.
        assertEquals(listOf("B01AA03" to "Warfarine", "B01AC06" to "Aspirine"),
            repo.get(id)!!.profile.md.map { it.c to it.displayLabel })
        assertEquals("5 mg", repo.get(id)!!.profile.md[0].v)
    }

    @Test
    fun aReplyThatIsNotJsonEndsTheGemmaStepInFail() {
        // The IBUPROFENE page brings up the reply that has no JSON.
        scan(JemmaProfileJ(), "IBUPROFENE 400 mg")
        waitFor(timeoutMs = 60_000, pollMs = 20) { state(R.id.assistant_step_2) == PipelineStepState.FAIL }
        assertTrue(body(R.id.assistant_step_2), body(R.id.assistant_step_2).contains("pas de JSON"))
        // A failed step halts the pipeline: step 3 never leaves PENDING and the preview stays
        // disabled.
        assertEquals(PipelineStepState.PENDING, state(R.id.assistant_step_3))
        assertTrue(!v<View>(R.id.assistant_pipeline_btn_preview).isEnabled)
    }

    @Test
    fun identityDocumentFillsNameAndBirthDateInTheForm() {
        // The DUPONT page brings up the identity reply, whose date is written day.month.year.
        val id = page(JemmaProfileJ(), "NOM DUPONT", "PRENOM CLAIRE", "NE LE 14.03.1985")
        activity.navController().navigate(R.id.dest_perso, bundleOf("profileId" to id))
        idle()
        click(v(R.id.assistant_cta_banner))
        assertEquals(R.id.dest_patient_pipeline, activity.navController().currentDestination?.id)
        waitFor(timeoutMs = 60_000, pollMs = 20) { state(R.id.patient_step_4) == PipelineStepState.OK }
        // The birth date from the tool call, 14.03.1985, is shown reformatted as 1985-03-14.
        assertEquals("Né(e) le 1985-03-14", body(R.id.patient_step_3))
        click(v(R.id.patient_pipeline_btn_open_form))
        assertEquals(R.id.dest_perso, activity.navController().currentDestination?.id)
        // Opening the form returns to dest_perso with the tool call's values filled in.
        assertEquals(listOf("Claire", "Dupont", "1985-03-14"),
            listOf(R.id.perso_given_name, R.id.perso_family_name, R.id.perso_birth_date).map { v<TextView>(it).text.toString() })
    }
}
