/*
 * Drives the allergies chat and the patient chat end to end through the launched main activity, by
 * typed text and by voice, with speech recognition and text-to-speech replaced by Robolectric
 * shadows. Before each test it writes a scripted model file and one active profile, launches the
 * activity and navigates to the profiles screen. Each test opens a chat from a tile of the active
 * profile and sends a message. It then checks that the card or draft is filled and, for allergies,
 * spoken, then saved and read back through the repository.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.chat

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.tts.TextToSpeech
import android.speech.SpeechRecognizer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.idleUntilStarted
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.navController
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JPatient
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.waitFor
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowTextToSpeech

/** The allergies chat and the patient chat, by text and by voice, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatsTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var repo: ProfilesRepository
    private lateinit var id: String
    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // Each scripted line pairs a trigger word with a tool call and a reply template. The
        // spoken answer checked below shows the {substance} and {manifestation} placeholders
        // filled with the knowledge base's French names.
        JemmaDownloadStorage(app).modelFile().writeText(
            "LITERTLM-STANDIN 1\n" +
                "penicillin => tool recordAllergy {\"substance\":\"penicillin\",\"manifestation\":\"hives\",\"severity\":\"moderate\"}" +
                " => J'ai noté : {substance}, {manifestation}.\n" +
                "Marie => tool setPatientIdentity {\"givenName\":\"Marie\",\"familyName\":\"Dupont\",\"birthDate\":\"1980-03-12\"}" +
                " => C'est noté.",
        )
        // This repository sits on the same application storage as the launched app, so the profile
        // created here is the one the app lists, and saved results are read back through it.
        val manager = KnowledgeBaseManager(app, JemmaDownloadStorage(app))
        val kb = KnowledgeBaseService(manager)
        repo = ProfilesRepository(app, JemmaProfileHydrator(kb, manager, IpsTranslationsRepository(app)))
        id = repo.create(JemmaProfileJ(p = JPatient(gn = "Anne", fn = "Martin")))
        // The profile is made active so that the profiles screen shows the tiles the chats are
        // opened from.
        repo.setActive(id)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.idleUntilStarted()
        scenario.onActivity { activity = it }
        activity.navController().navigate(R.id.dest_profiles)
        idle()
    }

    @After
    fun stop() = scenario.close()

    /**
     * Advances the main looper by 100 ms and runs the tasks due in that span, so clicks and
     * navigation settle before the next lookup.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun click(id: Int) { v<View>(id).performClick(); idle() }
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun rows(recycler: Int) = v<RecyclerView>(recycler).adapter!!.itemCount

    /** Types [message] in the chat's input row and presses the keyboard's send key. */
    private fun type(row: Int, message: String) {
        // The input is found as the first EditText child of the row, so buttons placed beside it
        // in the row do not affect this helper.
        val input = (0 until v<LinearLayout>(row).childCount).map { v<LinearLayout>(row).getChildAt(it) }.filterIsInstance<EditText>().first()
        input.setText(message)
        // Firing IME_ACTION_SEND goes through the same editor-action path as the keyboard's send
        // key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)
        idle()
    }

    /** Opens the allergies chat from the allergies editor. */
    private fun openAllergiesChat() {
        click(R.id.profile_active_tile_allergies)
        click(R.id.allergies_hero_bar)
        assertEquals(R.id.dest_allergies_chat, activity.navController().currentDestination?.id)
    }

    private fun assertCardFilledAndSaved() {
        // The card fills asynchronously, so the test polls until the substance line carries the
        // penicillin code resolved by the knowledge base.
        waitFor { text(R.id.allergies_chat_ips_substance).contains("764146007") }
        assertTrue(text(R.id.allergies_chat_ips_manifestation).contains("Urticaire"))
        assertTrue(text(R.id.allergies_chat_ips_category).contains("Médicament"))
        assertEquals("6/6 champs remplis", text(R.id.allergies_chat_ips_progress))
        // the answer is read aloud once the TTS engine is up
        waitFor { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Completing the shadow engine's initialization with SUCCESS lets the pending answer be
        // spoken. The spoken text shows the template's placeholders replaced by the knowledge
        // base's display names.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("J'ai noté : Pénicilline, Urticaire.", engine.lastSpokenText)
        assertTrue(v<View>(R.id.bg_action_label) != null)
        // The save action is fired through the toolbar menu. It stores the allergy and returns to
        // the allergies editor.
        v<MaterialToolbar>(R.id.allergies_chat_toolbar).menu.performIdentifierAction(R.id.action_allergies_chat_save, 0)
        idle()
        assertEquals(R.id.dest_allergies, activity.navController().currentDestination?.id)
        val allergy = repo.get(id)!!.profile.al.single()
        // A moderate hives reaction leaves criticality low, whereas the anaphylaxis case in the
        // tools test yields high.
        assertEquals(listOf("764146007", "medication", "active", "low", "Urticaire", "moderate"),
            listOf(allergy.c, allergy.category, allergy.clinicalStatus, allergy.criticality,
                allergy.reactions.single().manifestationDisplay, allergy.reactions.single().severity))
    }

    @Test
    fun typedAllergyFillsTheCardFromTheKbAndIsSaved() {
        openAllergiesChat()
        // A whitespace-only message is ignored: the recycler keeps its single initial row.
        type(R.id.allergies_chat_input_row, "   ")
        assertEquals(1, rows(R.id.allergies_chat_recycler))
        type(R.id.allergies_chat_input_row, "allergic to penicillin, hives")
        assertCardFilledAndSaved()
    }

    @Test
    fun spokenAllergyGoesThroughTheRecognizer() {
        // Voice input needs the RECORD_AUDIO permission and an installed service answering
        // RecognitionService.SERVICE_INTERFACE, without which no recognizer is available to the
        // mic button.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = ComponentName("com.example.stt", "com.example.stt.Recognizer")
        shadowOf(app.packageManager).apply {
            addServiceIfNotPresent(service)
            addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        }
        openAllergiesChat()
        click(R.id.allergies_chat_mic_button)
        // The shadow of the recognizer created by the mic button lets the test deliver partial and
        // final results by hand.
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
        recognizer.triggerOnPartialResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("allergic to penicillin"))
        })
        // Partial results only update the live transcript, and the final results below are what
        // reach the chat and fill the card.
        assertEquals("allergic to penicillin", text(R.id.allergies_chat_transcript_live))
        recognizer.triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("allergic to penicillin, hives"))
        })
        idle()
        assertCardFilledAndSaved()
    }

    @Test
    fun patientChatFillsNameAndBirthDateIntoTheIdentityForm() {
        click(R.id.profile_active_tile_perso)
        click(R.id.perso_hero_bar)
        assertEquals(R.id.dest_patient_chat, activity.navController().currentDestination?.id)
        // The message contains the trigger of the second scripted line, so the model calls
        // setPatientIdentity with the name and birth date.
        type(R.id.patient_chat_input_row, "Je m'appelle Marie Dupont, née le 12 mars 1980")
        // The draft shows the birth date in ISO form once the tool call has been applied.
        waitFor { text(R.id.patient_chat_draft_birth_date).contains("1980-03-12") }
        assertEquals("Nom : Marie Dupont", text(R.id.patient_chat_draft_given_name))
        // Tapping the draft opens the identity form prefilled from it, and the profile is read
        // back only after that form's save.
        click(R.id.patient_chat_draft_card)
        assertEquals(R.id.dest_perso, activity.navController().currentDestination?.id)
        assertEquals("Marie", text(R.id.perso_given_name))
        click(R.id.perso_save_btn)
        val p = repo.get(id)!!.profile.p!!
        assertEquals(listOf("Marie", "Dupont", "1980-03-12"), listOf(p.gn, p.fn, p.bd))
    }
}
