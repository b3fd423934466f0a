/*
 * Drives MainActivity under Robolectric through the SOS radar. A profile is written to the app's
 * own repository, and SOS mode advertises it in rotating chunks on the shadow Bluetooth
 * advertiser. The test collects every chunk, stops, switches to rescuer mode and replays the
 * chunks into the shadow scanner as scan results. The started helper launches the activity and
 * fetches the RadarController from the application's Hilt entry point, so tests can check both the
 * rendered rows and the controller's peers, triage and mode. Clicks take effect only once the main
 * looper is idled, so each UI step is followed by idle(). Further tests cover multi-frame QR
 * scanning from image files, the home-screen widget and the chunk codec on its own.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Looper
import android.os.ParcelUuid
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.idleUntilStarted
import be.belnovik.android.jemmapassdemo.waitFor
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JMedication
import be.belnovik.android.jemmapassdemo.qr.JemmaPayloadCodec
import be.belnovik.android.jemmapassdemo.qr.JemmaQrBitmapEncoder
import be.belnovik.android.jemmapassdemo.qr.JPatient
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.radar.RadarController
import be.belnovik.android.jemmapassdemo.sos.JemmaEmergencyWidget
import be.belnovik.android.jemmapassdemo.sos.JemmaEmergencyWidget_GeneratedInjector
import be.belnovik.android.jemmapassdemo.sos.JemmaSosChunkCodec
import be.belnovik.android.jemmapassdemo.sos.JemmaTaskShutdownService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Files
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SosRadarTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each use looks the adapter up again from the system service instead of keeping
     * one from construction time.
     */
    private val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter

    /**
     * One high-criticality allergy and one medication. The tests expect the row summary to start
     * with this allergy's code, the meta line to show "F" and "O+", and the widget to list both
     * entries.
     */
    private val profile = JemmaProfileJ(
        p = JPatient(gn = "Alice", gs = "female", bd = "1990-05-01", bt = "O+"),
        al = listOf(JAllergy(c = "372687004", codeSystem = "http://snomed.info/sct", criticality = "high")),
        md = listOf(JMedication(c = "B01AA03", codeSystem = "http://www.whocc.no/atc", r = "oral")),
    )

    /** Runs the main looper a frame ahead, so lists lay out their rows. */
    private fun idle() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** The app's own ProfilesRepository, as Hilt hands it to the widget. */
    private fun repo() = JemmaEmergencyWidget().also {
        // A fresh widget is injected only to reach its profilesRepo, so profiles the test creates
        // land in the same repository the app reads.
        EntryPoints.get(app, JemmaEmergencyWidget_GeneratedInjector::class.java).injectJemmaEmergencyWidget(it)
    }.profilesRepo

    private fun <T> started(block: (MainActivity, RadarController) -> T): T =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.idleUntilStarted()
            // onActivity takes a callback with no return value, so the block's result is carried
            // out through this variable; use closes the scenario once the block returns.
            var result: T? = null
            // Fetched after the activity has started, from the application's entry point; tests
            // read peers, triage, mode and advertised payloads from it.
            val radar = EntryPoints.get(app, JemmaTaskShutdownService.ShutdownEntryPoint::class.java).radarController()
            scenario.onActivity { result = block(it, radar) }
            result!!
        }

    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)

    /** SOS tab → "Commencer" → a card of the mode sheet. */
    private fun MainActivity.chooseMode(card: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dest_radar
        // Each idle lets the tab switch, the navigation or the sheet appear before the next view
        // lookup, which would otherwise find nothing.
        idle()
        findViewById<View>(R.id.sos_rescue_hub_open_button).performClick()
        idle()
        // The nav host's primary navigation fragment is the destination on screen; the mode sheet
        // is a dialog fragment in its child manager under the tag "mode_selection".
        val hub = nav().childFragmentManager.primaryNavigationFragment!!
        (hub.childFragmentManager.findFragmentByTag("mode_selection") as DialogFragment)
            .requireDialog().findViewById<View>(card).performClick()
        idle()
    }

    /** What the advertiser sends, one payload per rotation, until every chunk went by. */
    private fun advertisedChunks(): List<ByteArray> {
        val uuid = ParcelUuid.fromString(JemmaSosChunkCodec.SERVICE_UUID_16)
        // Keyed by chunk index, so a chunk seen again on a later rotation overwrites itself and
        // the values come out in index order.
        val seen = sortedMapOf<Int, ByteArray>()
        while (true) {
            val p = shadowOf(adapter.bluetoothLeAdvertiser).lastAdvertisingData.serviceData[uuid]!!
            // Byte 5 of a payload is taken as its chunk index and byte 6 as the chunk count. For a
            // count of 3, the loop returns as soon as three distinct indices have been seen,
            // whatever order the rotations show them in.
            seen[p[5].toInt()] = p
            if (seen.size == p[6].toInt()) return seen.values.toList()
            // Advancing the main looper by one rotation period lets the controller move its
            // advertisement to the next chunk before the next read.
            ShadowLooper.idleMainLooper(RadarController.ROTATE_MS, TimeUnit.MILLISECONDS)
        }
    }

    /** Hands [payloads] to the running scan as advertisements heard [ageMs] ago. */
    private fun deliver(payloads: List<ByteArray>, ageMs: Long) {
        // The static parser is called by reflection with a null receiver to turn raw advertising
        // bytes into a ScanRecord.
        val parse = ScanRecord::class.java.getDeclaredMethod("parseFromBytes", ByteArray::class.java)
        // Every delivered result carries this one device address.
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        for (p in payloads) {
            // Each payload is wrapped in advertising structures the parser reads: a flags
            // structure, then a service-data structure. Its length byte, p.size + 3, counts the
            // type byte, the two UUID bytes and the payload.
            val bytes = byteArrayOf(2, 1, 6, (p.size + 3).toByte(), 0x16, 0x5A, 0xFE.toByte()) + p
            // Arguments follow ScanResult's constructor: event type, primary and secondary PHY,
            // advertising SID, TX power, RSSI -65, periodic interval, record and timestamp. The
            // timestamp is set ageMs in the past on the elapsed-realtime clock: 3 minutes, 180_000
            // ms, becomes 180_000_000_000 ns before now.
            val result = ScanResult(device, 1, 1, 0, 255, 127, -65, 0, parse.invoke(null, bytes) as ScanRecord,
                SystemClock.elapsedRealtimeNanos() - ageMs * 1_000_000)
            // Only callbacks of a scan already registered receive the result, so rescuer mode has
            // to be running before delivery.
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { it.onScanResult(1, result) }
        }
        idle()
    }

    /** Broadcasts the active profile, takes its chunks, stops, turns rescuer and hears them: the radar's first row. */
    private fun MainActivity.rescuerHearsTheBroadcast(ageMs: Long = 0): View {
        // Bluetooth is switched on first; with it off the radar cannot start, as the QR test
        // shows.
        shadowOf(adapter).setEnabled(true)
        // This profile is what SOS mode broadcasts; without one, SOS mode stays idle, as
        // noActiveProfileNothingIsBroadcast checks.
        repo().create(profile)
        chooseMode(R.id.mode_card_sos)
        val chunks = advertisedChunks()
        // Broadcasting is stopped before switching to rescuer mode; the chunks already collected
        // are replayed from memory.
        findViewById<View>(R.id.sos_btn_stop).performClick()
        idle()
        chooseMode(R.id.mode_card_rescuer)
        deliver(chunks, ageMs)
        // The list diffs off the main thread: wait for the row.
        val list = findViewById<RecyclerView>(R.id.radar_victim_list)
        val end = System.currentTimeMillis() + 20_000
        // Sleeping gives the background diff time to finish, and idle() runs the update it posts.
        // The loop gives up after 20 seconds and returns whatever sits at position 0.
        while (list.childCount == 0 && System.currentTimeMillis() < end) { Thread.sleep(5); idle() }
        return list.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun broadcastProfileShowsOnTheRescuerRadarWithItsAllergies() = started { activity, radar ->
        val row = activity.rescuerHearsTheBroadcast()
        assertEquals("Alice", row.text(R.id.radar_peer_name))
        assertTrue(row.text(R.id.radar_peer_summary).startsWith("⚠️ ‼ 372687004"))
        // The expected age is read from the controller's own peer rather than computed from the
        // birth date, so the assertion does not depend on the current date.
        assertTrue(row.text(R.id.radar_peer_meta).startsWith("${radar.peers.value.single().ageExact} ans · F · O+"))
    }

    @Test
    fun radarRowOpensThePatientDetailWithNamedAllergies() = started { activity, _ ->
        activity.rescuerHearsTheBroadcast().performClick()
        idle()
        // Tapping a row navigates to the patient detail, whose allergy list shows the broadcast
        // code with a name and its code system.
        assertEquals(R.id.dest_patient_detail, activity.nav().navController.currentDestination?.id)
        val allergies = activity.findViewById<ViewGroup>(R.id.patient_allergies_list)
        assertEquals("‼ Amoxicilline (SNOMED 372687004)", (allergies.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun detailStoppedWhileNamingItsCodesNamesThemWhenStartedAgain() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.idleUntilStarted()
            scenario.onActivity { activity ->
                activity.rescuerHearsTheBroadcast().performClick()
                // Only until the detail shows the peer: its lists then wait on the knowledge base.
                while (activity.findViewById<TextView>(R.id.patient_hero_name)?.text?.toString() != "Alice") {
                    // Runs one task at a time, so work queued after the name appears, such as
                    // naming the codes, has not yet run when the activity is stopped.
                    shadowOf(Looper.getMainLooper()).runOneTask()
                }
            }
            // Stops and resumes the activity while that lookup is pending; the test then expects
            // the allergy names to be filled in after the restart.
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.onActivity { activity ->
                val allergies = activity.findViewById<ViewGroup>(R.id.patient_allergies_list)
                waitFor("the allergies named again", 20_000) { allergies.childCount >= 2 }
                assertEquals("‼ Amoxicilline (SNOMED 372687004)", (allergies.getChildAt(1) as TextView).text.toString())
            }
        }
    }

    @Test
    fun evacAsksForConfirmationOtherCodesGoStraightOut() = started { activity, radar ->
        val row = activity.rescuerHearsTheBroadcast()
        // Triage state is keyed by the peer's session id in hex.
        val sid = radar.peers.value.single().sessionIdHex
        row.findViewById<View>(R.id.radar_peer_action_wait).performClick()
        // WAIT is applied on the click itself, with no dialog.
        assertEquals("WAIT", radar.triage.value[sid])
        row.findViewById<View>(R.id.radar_peer_action_evac).performClick()
        idle()
        // EVAC does not change the triage yet: it first opens a confirmation dialog.
        assertEquals("WAIT", radar.triage.value[sid])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("EVAC", radar.triage.value[sid])
        // Confirming also queues an advertised triage payload; each advertised payload is decoded,
        // and one must carry EVAC.
        assertTrue(radar.advertisedPayloads.any { JemmaSosChunkCodec.decodeTriage(it)?.code == "EVAC" })
        val pill = activity.findViewById<RecyclerView>(R.id.radar_victim_list).getChildAt(0).text(R.id.radar_peer_salt_pill)
        assertEquals("🚑 Évacuation", pill)
    }

    @Test
    fun aPeerUnheardForMinutesShowsAsStale() = started { activity, radar ->
        val row = activity.rescuerHearsTheBroadcast(ageMs = 3 * 60_000)
        assertTrue(radar.peers.value.single().isStale)
        assertEquals("perdu de vue depuis 3 min", row.text(R.id.radar_peer_distance))
        // A stale row is drawn at half opacity.
        assertEquals(0.5f, row.alpha)
    }

    @Test
    fun rescuerScansAProfileQrShownInFramesAndTheVictimJoinsTheRadar() {
        // the QR viewer's frames of a profile, as still images the camera stand-in shows in turn
        val camera = Files.createTempDirectory("camera").toFile()
        // The cast throws if compact encoding does not succeed, which fails the test early.
        val payload = (JemmaPayloadCodec.encodeCompact(profile) as JemmaPayloadCodec.EncodeResult.Success).payload
        val frames = JemmaPayloadCodec.split(payload, 60)
        // More than one frame is required, so the scanner has to collect several QR codes before
        // it can rebuild the profile.
        assertTrue(frames.size > 1)
        frames.forEachIndexed { i, frame ->
            File(camera, "f$i.png").outputStream().use {
                JemmaQrBitmapEncoder.encode(frame, 400, ErrorCorrectionLevel.M).compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // These properties tell the app's camera source which folder of images to show and how
        // many milliseconds each frame stays. They are cleared in finally so later tests are not
        // affected.
        System.setProperty("jemma.camera.dir", camera.path)
        System.setProperty("jemma.camera.frameMs", "100")
        // Camera permission is granted so the scan can open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        try {
            started { activity, radar ->
                activity.chooseMode(R.id.mode_card_rescuer)
                // Bluetooth is off here: the radar says it could not start.
                assertEquals(app.getString(R.string.sos_err_start_failed), activity.findViewById<TextView>(R.id.radar_empty_state).text.toString())
                activity.findViewById<View>(R.id.radar_btn_scan_qr).performClick()
                idle()
                val end = System.currentTimeMillis() + 30_000
                // Waits up to 30 seconds for the scan to finish and its confirmation dialog to
                // show, sleeping between idles so time-based frame changes can happen.
                while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                idle()
                assertEquals(R.id.dest_radar_rescuer, activity.nav().navController.currentDestination?.id)
                // Confirming adds the scanned victim to the radar as a peer even though Bluetooth
                // never started.
                assertEquals("Alice", radar.peers.value.single().broadcasterName)
            }
        } finally {
            System.clearProperty("jemma.camera.dir")
            System.clearProperty("jemma.camera.frameMs")
            camera.deleteRecursively()
        }
    }

    @Test
    fun noActiveProfileNothingIsBroadcast() = started { activity, radar ->
        activity.chooseMode(R.id.mode_card_sos)
        // No profile was created, so choosing SOS leaves the controller idle and the screen shows
        // the no-active-profile message.
        assertEquals(RadarController.Mode.IDLE, radar.mode.value)
        assertTrue(activity.findViewById<TextView>(R.id.sos_radar_empty).text.startsWith("Aucun profil actif"))
    }

    @Test
    fun widgetShowsTheActiveProfile() = started { _, _ ->
        repo().create(profile)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The shadow manager creates a widget instance of the provider with the given layout and
        // returns its id.
        val id = widgets.createWidget(JemmaEmergencyWidget::class.java, R.layout.jemma_emergency_widget)
        var lines = emptyList<String>()
        val end = System.currentTimeMillis() + 10_000
        while (lines.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
            // The widget's view is read again on each pass so that a later update is seen. The
            // loop stops at the first non-empty list or after 10 seconds.
            lines = texts(widgets.getViewFor(id).findViewById(R.id.view_flipper)!!)
        }
        // One line per flipper child: the name with the blood type, the named allergy, then the
        // named medication.
        assertEquals(listOf("Alice · 🩸 O+", "‼ ⚠️ Amoxicilline", "💊 Warfarine"), lines)
    }

    /**
     * Every flipper child is cast to TextView; any other view type throws.
     */
    private fun texts(group: ViewGroup): List<String> =
        (0 until group.childCount).map { (group.getChildAt(it) as TextView).text.toString() }

    /** Chunks fit an advertisement; a long profile is cut by whole entries; any order rebuilds it, a gap does not; a header cut short leaves its fields unknown. */
    @Test
    fun chunksFitAdvertisementsAndAssembleInAnyOrder() {
        // Sixty allergies, codes 10001 to 100060, cannot all fit within MAX_CHUNKS chunks, so the
        // encoder has to drop some and set FLAG_TRUNCATED.
        val long = profile.copy(al = (1..60).map { JAllergy(c = "1000$it", codeSystem = "http://snomed.info/sct", clinicalStatus = "active") })
        val chunks = JemmaSosChunkCodec.encode(long, "0a0b0c0d", 50.85, 4.35)
        assertTrue(chunks.all { it.size <= JemmaSosChunkCodec.MAX_PAYLOAD } && chunks.size <= JemmaSosChunkCodec.MAX_CHUNKS)
        // Shuffling before keying by index means assembly sees the parts in a different order from
        // the encoder's.
        val parts = chunks.mapNotNull(JemmaSosChunkCodec::decodeChunk).shuffled().associateBy { it.index }
        val peer = JemmaSosChunkCodec.assemble("0a0b0c0d", parts, -70, 0, 0)
        assertTrue(peer.complete && peer.flags and JemmaSosChunkCodec.FLAG_TRUNCATED != 0)
        // The first kept entry is the first allergy encoded, with its system written as "SNOMED".
        assertEquals(JemmaSosChunkCodec.CodeEntry("10001", "SNOMED", ' ', 'a', ' '), peer.allergyCodes.first())
        assertEquals(50.85, peer.latitude!!, 1e-5)
        // Removing index 3 leaves a gap: the peer is incomplete and gets no allergy codes, yet the
        // blood type from the header chunk survives.
        val gap = JemmaSosChunkCodec.assemble("0a0b0c0d", parts - 3, -70, 0, 0)
        assertFalse(gap.complete)
        assertTrue(gap.allergyCodes.isEmpty() && gap.bloodType == "O+")
        // A triage payload is not accepted as a profile chunk.
        assertNull(JemmaSosChunkCodec.decodeChunk(JemmaSosChunkCodec.encodeTriage("0a0b0c0d", "01020304", "EVAC")))
        // A header cut short by another advertiser leaves the header fields unknown.
        val short = JemmaSosChunkCodec.decodeChunk(chunks[0].copyOf(JemmaSosChunkCodec.HEAD_SIZE + 3))!!
        assertEquals("", JemmaSosChunkCodec.assemble("0a0b0c0d", mapOf(0 to short), -70, 0, 0).bloodType)
    }
}
