/*
 * Runs the whole scan flow in the launched app. It draws a medication box into a PNG, points
 * jemma.camera.dir at its folder, writes LiveScanPipelineTest's model rules and grants the camera.
 * It then adds a radar peer whose allergy reads Pénicilline and opens that peer's patient detail.
 * It taps the scan button and polls the scan fragment's controller until it finishes, then checks
 * the overlay's texts and the spoken sentence. Finally it navigates back and checks the verdict
 * panel in patient detail. The property and the folder are removed in finally, whatever the
 * outcome.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan

import android.Manifest
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.idleUntilStarted
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JPatient
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.sos.JemmaTaskShutdownService
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import java.io.File
import java.nio.file.Files

/** From the app's start: radar victim → patient detail → live scan of a box → verdict, read aloud, in patient detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JemmaLiveScanTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Collects every TextView's text under v, depth first, including hidden and blank views; the
     * assertions use containment, so order and extra texts do not matter.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun amoxicillinBoxForAPenicillinAllergicVictimIsADangerShownInPatientDetail() {
        val dir = Files.createTempDirectory("box").toFile()
        // A white 900×240 image with black 72 px text on a baseline at y = 150;
        // MedScanControllerTest draws its boxes the same way.
        val box = Bitmap.createBitmap(900, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        Canvas(box).drawText("Amoxicilline 500 mg", 40f, 150f, Paint().apply { color = Color.BLACK; textSize = 72f; isAntiAlias = true })
        File(dir, "box.png").outputStream().use { box.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera reads its frames from this folder, as OcrTest's camera test relies on.
        System.setProperty("jemma.camera.dir", dir.path)
        JemmaDownloadStorage(app).modelFile().writeText(LiveScanPipelineTest.MODEL_RULES)
        // Granted before launch, so the permission is in place before the scan screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        try {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                scenario.idleUntilStarted()
                scenario.onActivity { activity ->
                    val radar = EntryPoints.get(app, JemmaTaskShutdownService.ShutdownEntryPoint::class.java).radarController()
                    val victim = radar.addPeerFromProfile(JemmaProfileJ(p = JPatient(gn = "Alice"), al = listOf(JAllergy(c = "91936005", d = "Pénicilline"))))
                    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    // The peer's hex session id is the argument patient detail uses to find the
                    // victim.
                    host.navController.navigate(R.id.dest_patient_detail, bundleOf("sessionId" to victim.sessionIdHex))
                    ShadowLooper.idleMainLooper()
                    activity.findViewById<View>(R.id.patient_btn_scan_med).performClick()
                    ShadowLooper.idleMainLooper()
                    // The nav host's primary navigation fragment is the destination currently
                    // shown, here the live scan screen.
                    val scan = host.childFragmentManager.primaryNavigationFragment as JemmaLiveScanFragment
                    val end = System.currentTimeMillis() + 60_000
                    // isActive alone is already false before the scan starts, so a total duration
                    // of 0 is also treated as not yet run.
                    while (scan.medScanController.state.value.isActive || scan.medScanController.state.value.totalDurationMs == 0L) {
                        // Gives up after 60 s of real time and reports the live-scan repository's
                        // state.
                        check(System.currentTimeMillis() < end) { "no verdict: ${scan.liveScanRepo.state.value}" }
                        ShadowLooper.idleMainLooper(); Thread.sleep(20)
                    }
                    val overlay = texts(activity.findViewById(R.id.livescan_overlay))
                    assertTrue(overlay.toString(), overlay.containsAll(listOf("Danger : Amoxicilline", "Alternative sûre : Doxycycline (J01AA02)")))
                    assertTrue(overlay.any { it.startsWith("Pénicilline — ATC J01C") })
                    val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
                    // Nothing is spoken until this init callback reports success.
                    tts.onInitListener.onInit(TextToSpeech.SUCCESS)
                    assertTrue(tts.lastSpokenText, tts.lastSpokenText.startsWith("Attention, danger : Amoxicilline, allergie Pénicilline."))

                    // Back in patient detail, the panel is expected to show the verdict kept from
                    // the scan.
                    host.navController.navigateUp()
                    ShadowLooper.idleMainLooper()
                    fun shown(id: Int) = activity.findViewById<TextView>(id).text.toString()
                    assertEquals("🔎 RenderedWithVerdict", shown(R.id.livescan_panel_header))
                    assertEquals("Alternative sûre : Doxycycline (J01AA02)", shown(R.id.livescan_panel_safe_alt))
                    // One view per pipeline step: five in all.
                    assertEquals(5, activity.findViewById<ViewGroup>(R.id.medscan_steps_container).childCount)
                    assertEquals("Danger : Amoxicilline", shown(R.id.medscan_verdict_title))
                }
            }
        } finally {
            System.clearProperty("jemma.camera.dir")
            dir.deleteRecursively()
        }
    }
}
