/*
 * Tests the profile detail screen, opened from the alert badge of a stored profile's card: the
 * alert banner and list, the play buttons that show and read a generated explanation, and the PDF
 * export. Setup stores, before launch, a profile with an ATC-coded warfarin, an ibuprofen entry
 * known only by a label, and a SNOMED-coded condition; hydration then yields the two alerts the
 * badge shows. Tests write or delete the model file after launch, and each play press uses
 * whatever file exists at that moment. Native graphics mode makes drawing produce real pixels,
 * which the export test inspects.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.idleUntilStarted
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JCondition
import be.belnovik.android.jemmapassdemo.qr.JMedication
import be.belnovik.android.jemmapassdemo.qr.JPatient
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.InflaterInputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The profile detail, opened from the profiles list of the started app. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileDetailTest {

    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * The scripted reply for the warfarin and ibuprofen pair, which the dialog must show verbatim.
     */
    private val answer = "La warfarine fluidifie le sang. Avec l'ibuprofène, vous risquez de saigner davantage."

    /**
     * Stores a profile that takes warfarin with ibuprofen (a major interaction) and has asthma (ibuprofen's
     * drug-disease alert), starts the app, goes to the profiles tab and opens the profile's detail from the
     * alert badge of its card.
     */
    @Before
    fun openProfile() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val manager = KnowledgeBaseManager(ctx, JemmaDownloadStorage(ctx))
        ProfilesRepository(ctx, JemmaProfileHydrator(KnowledgeBaseService(manager), manager, IpsTranslationsRepository(ctx)))
            .create(
                JemmaProfileJ(
                    p = JPatient(gn = "Marie", fn = "Dupont"),
                    md = listOf(
                        JMedication(c = "B01AA03", codeSystem = KnowledgeBaseService.ATC_SYSTEM),
                        JMedication(displayLabel = "Advil"),
                    ),
                    cn = listOf(JCondition(c = "195967001")),
                ),
            )
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.idleUntilStarted()
        scenario.onActivity { activity = it }
        v<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.dest_profiles
        // The badge shows two alerts only once the profile has been hydrated after launch, so the
        // test polls before clicking it.
        waitFor { activity.findViewById<TextView>(R.id.profile_active_meta)?.text?.contains("⚠️ 2") == true }
        v<TextView>(R.id.profile_active_meta).performClick()
        waitFor { activity.findViewById<ViewGroup>(R.id.profile_detail_alerts_list)?.childCount ?: 0 > 0 }
    }

    @After
    fun stop() = scenario.close()

    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    /**
     * Joins, one per line, the texts of all TextViews under the latest dialog's content, visited
     * depth first, so assertions can search the whole dialog.
     */
    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)
        .let { root -> texts(root).joinToString("\n") }
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())


    /**
     * The play button is taken as the second child of the first row in the list. A different row
     * layout breaks these casts.
     */
    private fun playButton(list: Int): MaterialButton =
        ((v<ViewGroup>(list).getChildAt(0) as ViewGroup).getChildAt(1)) as MaterialButton

    /**
     * createdFromResId gives the drawable resource the icon was built from, so the play and stop
     * states are compared by resource id.
     */
    private fun iconRes(b: MaterialButton) = shadowOf(b.icon).createdFromResId

    @Test
    fun alertIsExplainedInPlainWordsWhileSpeaking() {
        assertEquals("🚨 2 alerte(s), dont au moins une grave", v<TextView>(R.id.profile_detail_alert_banner).text.toString())
        // The first alert in the list is the warfarin and ibuprofen interaction, shown with major
        // severity.
        assertTrue(texts(v(R.id.profile_detail_alerts_list)).first().startsWith("⚠️ Warfarine × Ibuprofène\nGravité : majeure"))
        // The model file is written after launch, and the play press below still uses it.
        JemmaDownloadStorage(activity).modelFile().writeText("LITERTLM-STANDIN 1\nwarfarine et ibuprofène => $answer")
        val play = playButton(R.id.profile_detail_alerts_list)
        assertEquals(R.drawable.ic_play_arrow_24, iconRes(play))

        // While the explanation is read, the button shows stop. A second press stops the reading
        // and restores play.
        play.performClick()
        waitFor { dialogText().contains(answer) }
        assertEquals(R.drawable.ic_stop_24, iconRes(play))
        play.performClick()
        idle()
        assertEquals(R.drawable.ic_play_arrow_24, iconRes(play))
    }

    /** Without a model the dialog says so; an explanation already written is read without the model. */
    @Test
    fun medicationExplanationNeedsTheModelOnceOnly() {
        val play = playButton(R.id.profile_detail_medications_list)
        play.performClick()
        // With no model file, the dialog reports the missing model and the button stays on play,
        // since nothing is read.
        waitFor { dialogText().contains("Modèle Gemma absent") }
        assertEquals(R.drawable.ic_play_arrow_24, iconRes(play))

        val storage = JemmaDownloadStorage(activity)
        storage.modelFile().writeText("LITERTLM-STANDIN 1\nwarfarine => La warfarine empêche le sang de coaguler.")
        play.performClick()
        waitFor { dialogText().contains("empêche le sang") }
        play.performClick() // stops the reading
        storage.modelFile().delete()
        // With the model deleted, one more dialog still opens with the earlier explanation and
        // reading starts. The text written on the previous press is reused without generating
        // again.
        val shown = ShadowDialog.getShownDialogs().size
        play.performClick()
        idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertTrue(dialogText().contains("empêche le sang"))
        assertEquals(R.drawable.ic_stop_24, iconRes(play))
    }

    /** The export writes the PDF pass and offers it to the share chooser. */
    @Test
    fun exportWritesThePdfAndOpensTheShareChooser() {
        v<Toolbar>(R.id.profile_detail_toolbar).menu.performIdentifierAction(R.id.menu_profile_detail_export, 0)
        assertEquals("Export PDF en cours…", ShadowToast.getTextOfLatestToast())
        // The chooser is started only after the PDF has been written in the background, so the
        // test polls for it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("application/pdf", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        // Read as ISO-8859-1 so that each byte maps to one char, which keeps string offsets equal
        // to byte offsets. Each image's /Length then gives how many bytes after its stream keyword
        // are inflated as zlib data.
        val pdf = File(activity.cacheDir, "pdf/jemmapass.pdf").readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF"))
        // each page shows what was drawn on it: an image that is not all white
        val images = Regex("/Subtype /Image .*?/Length (\\d+) >>\nstream\n").findAll(pdf).map { m ->
            val data = pdf.substring(m.range.last + 1).take(m.groupValues[1].toInt()).toByteArray(Charsets.ISO_8859_1)
            InflaterInputStream(data.inputStream()).readBytes()
        }.toList()
        // There must be one image per page object.
        assertEquals(Regex("/Type /Page ").findAll(pdf).count(), images.size)
        // -1 as a byte is 0xFF. An image whose bytes are all 0xFF is blank white, so each page's
        // image needs at least one other byte.
        assertTrue(images.isNotEmpty() && images.all { px -> px.any { it != (-1).toByte() } })
    }
}
