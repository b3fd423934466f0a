/*
 * Tests the settings screen under Robolectric. The app starts on it because every permission card
 * is granted and no model is installed. Before each test, a JDK HttpServer on a free localhost
 * port serves whatever bytes the test puts in the served map, and the knowledge-base and E2B model
 * download URLs are pointed at it. Download clicks therefore fetch from this server. Tests poll
 * with waitFor until the preflight rows and cards reach the expected state. The knowledge base is
 * built as a real SQLite file whose rows fix the counts the card shows.
 */
package be.belnovik.android.jemmapassdemo.ui.settings

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator.Target
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadUrls
import be.belnovik.android.jemmapassdemo.navController
import be.belnovik.android.jemmapassdemo.startedApp
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionCardId
import be.belnovik.android.jemmapassdemo.ui.permissions.permissionsOf
import be.belnovik.android.jemmapassdemo.waitFor
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Settings reached from the app's start (all permissions granted, model missing); files come from a local server. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Read by the server's handler thread and keyed by request path without its leading slash; a
     * path with no entry gets 404.
     */
    private val served = mutableMapOf<String, ByteArray>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val body = served[ex.requestURI.path.removePrefix("/")]
            // A length of -1 sends the 404 with no body.
            if (body == null) ex.sendResponseHeaders(404, -1) else {
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            // Closing the exchange ends the response in both branches.
            ex.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        JemmaDownloadUrls(app).set(Target.KB, "$base/kb.db")
        // Only the E2B file name is set here. Nothing is served for E4B, and
        // failedDownloadOffersRetry expects its download to end with HTTP 404.
        JemmaDownloadUrls(app).set(Target.MODEL, "$base/${SettingsViewModel.ModelVariant.E2B.fileName}")
        // Grants every permission of every permission card, so the preflight permissions row can
        // pass.
        shadowOf(app).grantPermissions(*PermissionCardId.entries.flatMap { permissionsOf(it) }.toTypedArray())
    }

    @After
    fun tearDown() = server.stop(0)

    private fun onSettings(block: (MainActivity) -> Unit) = startedApp { activity ->
        assertEquals(R.id.dest_settings, activity.navController().currentDestination?.id)
        block(activity)
    }

    private fun MainActivity.text(card: Int, id: Int) = findViewById<View>(card).findViewById<TextView>(id).text.toString()
    /**
     * A row counts as passed when its status icon was created from the check drawable.
     */
    private fun MainActivity.passed(row: Int) =
        shadowOf(findViewById<View>(row).findViewById<ImageView>(R.id.preflight_status_icon).drawable).createdFromResId == R.drawable.ic_check_24

    private fun kbFile(): ByteArray {
        // Deleted first, so a file left by an earlier test is not reopened with its rows.
        val f = File(app.cacheDir, "kb.db").apply { delete() }
        SQLiteDatabase.openOrCreateDatabase(f, null).use { db ->
            db.execSQL("CREATE TABLE atc_hierarchy (atc_code TEXT, name_en TEXT, name_fr TEXT)")
            // Two ATC rows give the card's "2 codes ATC".
            db.execSQL("INSERT INTO atc_hierarchy VALUES ('B01AA03', 'warfarin', 'warfarine'), ('M01AE01', 'ibuprofen', 'ibuprofène')")
            db.execSQL("CREATE TABLE v_ddi_emergency (drug_a_atc TEXT, drug_b_atc TEXT, severity TEXT)")
            // One interaction, listed both ways as the view lists it.
            db.execSQL("INSERT INTO v_ddi_emergency VALUES ('B01AA03', 'M01AE01', 'Major'), ('M01AE01', 'B01AA03', 'Major')")
        }
        // These bytes are served as kb.db. Its two interaction rows show as "1 interactions", so
        // the card does not count both directions separately.
        return f.readBytes()
    }

    @Test
    fun prepareDownloadsKbAndModelThenPreflightPasses() {
        served["kb.db"] = kbFile()
        // The model download only needs the MODEL text the runtime reads.
        served[SettingsViewModel.ModelVariant.E2B.fileName] = MODEL.toByteArray()
        onSettings { activity ->
            activity.findViewById<View>(R.id.settings_prepare_btn).performClick()
            // Prepare downloads both files; the test waits until both preflight rows show the
            // check icon.
            waitFor("timed out", aheadMs = 0, pollMs = 20) { activity.passed(R.id.settings_preflight_model) && activity.passed(R.id.settings_preflight_kb) }
            assertEquals("Prêt", activity.text(R.id.settings_model_e2b, R.id.model_card_status_pill))
            assertEquals("Prêt", activity.text(R.id.settings_kb_card, R.id.kb_card_status_pill))
            assertEquals("2 codes ATC", activity.text(R.id.settings_kb_card, R.id.kb_card_stat_codes))
            assertEquals("1 interactions", activity.text(R.id.settings_kb_card, R.id.kb_card_stat_ddi))
            assertEquals("Tout est prêt", activity.findViewById<TextView>(R.id.settings_prepare_status).text.toString())
            assertEquals("Gemma 3n E2B installé", activity.text(R.id.settings_preflight_model, R.id.preflight_detail))
            assert(activity.passed(R.id.settings_preflight_permissions) && activity.passed(R.id.settings_preflight_storage))
        }
    }

    @Test
    fun deletingTheModelEmptiesItsCard() {
        // Written straight to the model file, so the model counts as installed from the start.
        JemmaDownloadStorage(app).modelFile().writeText(MODEL)
        onSettings { activity ->
            waitFor("timed out", aheadMs = 0, pollMs = 20) { activity.passed(R.id.settings_preflight_model) }
            // The delete button asks for confirmation, and the dialog's positive button confirms
            // it.
            activity.findViewById<View>(R.id.settings_model_e2b).findViewById<View>(R.id.model_card_btn_delete).performClick()
            (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor("timed out", aheadMs = 0, pollMs = 20) { !activity.passed(R.id.settings_preflight_model) }
            assertEquals("Non téléchargé", activity.text(R.id.settings_model_e2b, R.id.model_card_status_pill))
            assertEquals("Aucun modèle installé", activity.text(R.id.settings_preflight_model, R.id.preflight_detail))
        }
    }

    @Test
    fun failedDownloadOffersRetry() = onSettings { activity ->
        activity.findViewById<View>(R.id.settings_model_e4b).findViewById<View>(R.id.model_card_btn_primary).performClick()
        // Polls until the E4B card reports failure, since the server has nothing for that variant.
        waitFor("timed out", aheadMs = 0, pollMs = 20) { activity.text(R.id.settings_model_e4b, R.id.model_card_status_pill) == "Échec" }
        assertEquals("Réessayer", activity.text(R.id.settings_model_e4b, R.id.model_card_btn_primary))
        assertEquals("Échec : HTTP 404", activity.text(R.id.settings_model_e4b, R.id.model_card_progress_label))
    }

    @Test
    fun benchmarkRunsOnePromptOnTheInstalledModel() {
        JemmaDownloadStorage(app).modelFile().writeText(MODEL)
        onSettings { activity ->
            activity.findViewById<View>(R.id.settings_btn_benchmark).performClick()
            // Lets the benchmark screen show before its run button is looked up.
            ShadowLooper.idleMainLooper()
            activity.findViewById<View>(R.id.benchmark_btn_run).performClick()
            waitFor("timed out", aheadMs = 0, pollMs = 20) { activity.findViewById<TextView>(R.id.benchmark_e2b_metrics).text.startsWith("Gemma 3n E2B ·") }
            // The single rule in MODEL answers any prompt with this sentence.
            assertEquals("Bonjour, je suis Jemma.", activity.findViewById<TextView>(R.id.benchmark_e2b_output).text.toString())
            // E4B has no installed model, so its metrics report no result.
            assertEquals("Pas de résultat : modèle non installé", activity.findViewById<TextView>(R.id.benchmark_e4b_metrics).text.toString())
        }
    }

    private companion object {
        /** A model file for the LiteRT-LM stand-in: one rule that answers everything. */
        const val MODEL = "LITERTLM-STANDIN 1\n* => Bonjour, je suis Jemma.\n"
    }
}
