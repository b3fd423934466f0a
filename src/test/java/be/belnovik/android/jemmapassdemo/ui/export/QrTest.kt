/*
 * Exercises the QR export viewer and the QR import screen through MainActivity and the nav graph.
 * The viewer is read back by decoding the bitmap in qr_image with QrImportScanFragment.decodeQr
 * and stepping through the frames. The saved compact code is then copied into the camera folder
 * set by jemma.camera.dir, where the import screen reads it. Each test starts on the profiles list
 * with camera permission granted, and the repository taken from ProfilesFragment counts profiles
 * before and after an import.
 */
package be.belnovik.android.jemmapassdemo.ui.export

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.idleUntilStarted
import be.belnovik.android.jemmapassdemo.navController
import be.belnovik.android.jemmapassdemo.qr.JemmaQrBitmapEncoder
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import be.belnovik.android.jemmapassdemo.ui.profiles.ProfilesFragment
import be.belnovik.android.jemmapassdemo.ui.profiles.import_qr.QrImportScanFragment
import be.belnovik.android.jemmapassdemo.waitFor
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.FhirR4Json
import dev.ohs.fhir.model.r4.Patient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

/** The QR viewer and the QR import, from the app's start through the nav graph. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class QrTest {

    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * A fresh temporary folder for each test instance, removed in stop.
     */
    private val cameraDir: File = Files.createTempDirectory("camera").toFile()

    @Before
    fun start() {
        // Both properties are set before launch so the app sees them from its start; stop clears
        // them.
        System.setProperty("jemma.camera.dir", cameraDir.path)
        System.setProperty("jemma.camera.frameMs", "100")
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.idleUntilStarted()
        scenario.onActivity { activity = it }
        // With the camera granted up front, no permission request comes between the import screen
        // and its scan.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.navController().navigate(R.id.dest_profiles)
        idle()
    }

    @After
    fun stop() {
        scenario.close()
        System.clearProperty("jemma.camera.dir")
        System.clearProperty("jemma.camera.frameMs")
        cameraDir.deleteRecursively()
    }

    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun click(id: Int) { v<View>(id).performClick(); idle() }
    private fun text(id: Int) = v<TextView>(id).text.toString()

    /**
     * The last code that shownQr returned; it is kept across calls so each call waits for a
     * different code.
     */
    private var lastQr: String? = null

    /** Waits until a new QR is drawn, and returns what it decodes to (the frame shown as text). */
    private fun shownQr(): String {
        var decoded: String? = null
        waitFor("a new QR on screen matches its payload", 30_000, pollMs = 20) {
            val bitmap = (v<ImageView>(R.id.qr_image).drawable as? BitmapDrawable)?.bitmap
            decoded = bitmap?.let(QrImportScanFragment::decodeQr)
            // A code counts only when it decodes, differs from the last one and matches the text
            // shown beside it, so the bitmap and the text belong to the same frame; two calls in a
            // row on identical content time out.
            decoded != null && decoded != lastQr && decoded == text(R.id.qr_payload_text)
        }
        lastQr = decoded
        return decoded!!
    }

    /** Every frame of the payload on screen, stepping with "next" when there are several. */
    private fun allFrames(): List<String> {
        val first = shownQr()
        // With the frame navigation hidden, the payload fits in one frame.
        if (!v<View>(R.id.qr_frame_nav).isShown) return listOf(first)
        val frames = mutableListOf(first)
        while (true) {
            click(R.id.qr_btn_next_frame)
            val f = shownQr()
            // Stepping stops when the first frame comes back, so the viewer must wrap from the
            // last frame to the first; otherwise shownQr times out.
            if (f == first) return frames
            frames += f
        }
    }

    /** The message of the dialog on screen, once there is one. */
    private fun dialogMessage(): String {
        waitFor("dialog shown", 30_000, pollMs = 20) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Reads the standard message view of the latest dialog.
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    /**
     * Lazy, but it must first be read while ProfilesFragment is the current destination, because
     * it takes the nav host's first child fragment; the second test touches it before leaving the
     * list for this reason.
     */
    private val repository by lazy {
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as ProfilesFragment).repository
    }
    private fun profiles() = repository.list()

    @Test
    fun viewerShowsEveryChannelAsQrCodesThatImportBack() {
        // The empty-state personas button fills the list; the profile whose p?.fn is "Dubois" is
        // used below.
        click(R.id.empty_cta_personas)
        val claire = profiles().first { it.profile.p?.fn == "Dubois" }
        click(R.id.profile_active_btn_export)
        assertEquals(R.id.dest_export_hub, activity.navController().currentDestination?.id)
        // the hub's QR card (the hub is still a stub screen)
        activity.navController().navigate(R.id.action_export_to_qr, bundleOf(ARG_PROFILE_ID to claire.id))
        idle()

        // compact: the app's short-key JSON, one frame
        val compact = allFrames().single()
        // One frame only, carrying the "_j":"1" marker and no empty list.
        assertTrue(compact, compact.startsWith("{") && "\"_j\":\"1\"" in compact && "[]" !in compact)

        // FHIR: a Bundle over several frames, put back together
        click(R.id.qr_tab_fhir)
        val frames = allFrames()
        // The counter reads "QR 1 / n" because the first frame is shown again after the full
        // cycle.
        assertTrue("${frames.size} frames", frames.size > 1 && text(R.id.qr_frame_counter) == "QR 1 / ${frames.size}")
        // Each frame's text up to its first colon is dropped, and the remainders are joined in
        // order into one Bundle JSON.
        val bundle = FhirR4Json.decodeFromString(frames.joinToString("") { it.substringAfter(':') }) as Bundle
        assertEquals("Dubois", (bundle.entry.first().resource as Patient).name.single().family?.value)

        // text: the emergency card in the language of the chip
        click(R.id.qr_tab_text)
        // Text frames are joined to rebuild the card; it is French by default, then the ja and en
        // chips change its language.
        assertTrue(allFrames().joinToString("").startsWith("🆘 JEMMA — PROFIL DE SANTÉ D'URGENCE\nNom: Claire Dubois"))
        click(R.id.qr_lang_ja)
        assertTrue(allFrames().joinToString("").contains("緊急医療プロフィール"))
        click(R.id.qr_lang_en)
        assertTrue(allFrames().joinToString("").contains("Blood type: A+"))

        // the compact code, saved as an image, is what the other phone's camera sees
        click(R.id.qr_tab_pruned)
        // The pruned tab shows the same code as the compact one.
        assertEquals(compact, shownQr())
        click(R.id.qr_btn_save)
        // Saving writes the pruned code as a PNG under the app's external pictures folder.
        val saved = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "jemma_qr_pruned_1.png")
        // Copied into the camera folder, the saved image is what the import scanner reads.
        saved.copyTo(File(cameraDir, "frame.png"))

        activity.navController().popBackStack(R.id.dest_profiles, false)
        idle()
        // The import is reached through the toolbar menu, as a user would reach it.
        v<androidx.appcompat.widget.Toolbar>(R.id.profiles_toolbar).menu.performIdentifierAction(R.id.menu_profiles_import_qr, 0)
        idle()
        assertEquals(R.id.dest_qr_import_scan, activity.navController().currentDestination?.id)
        assertEquals("Claire Dubois", dialogMessage())
        // button1 is the dialog's positive button, which accepts the import.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        waitFor("back on the list", 30_000, pollMs = 20) { activity.navController().currentDestination?.id == R.id.dest_profiles }
        idle()
        // The import adds a new profile next to the existing Dubois rather than replacing it, so
        // there are now two.
        assertEquals(2, profiles().count { it.profile.p?.fn == "Dubois" })
        assertEquals(3, v<RecyclerView>(R.id.profiles_recycler).adapter!!.itemCount)
    }

    @Test
    fun importRefusesQrCodesThatAreNotTheApps() {
        // A valid QR code whose content is only a URL, written where the scanner reads.
        val bitmap = JemmaQrBitmapEncoder.encode("https://example.org/menu", 300, ErrorCorrectionLevel.L)
        File(cameraDir, "menu.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Evaluates the lazy repository while the list is still the current destination.
        repository
        click(R.id.empty_cta_qr)
        assertEquals("Import impossible : ce QR code ne contient pas de profil JEMMA.", dialogMessage())
        assertEquals(R.id.dest_qr_import_scan, activity.navController().currentDestination?.id)
        // The refused import created nothing.
        assertTrue(profiles().isEmpty())
    }
}
