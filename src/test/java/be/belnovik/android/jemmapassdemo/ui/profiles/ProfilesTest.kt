/*
 * Exercises profile management through the started main activity, working only through views and
 * dialogs. It covers creating, activating, editing and deleting profiles, contacts, medications
 * and allergies through pickers, including the conflict warning, and the demo personas with the
 * pillars gallery. Each test launches the activity, navigates to the profiles destination and
 * reads stored results from the repository held by the ProfilesFragment. Dialog views are found in
 * the last dialog still showing, so every click that opens or closes a dialog is followed by an
 * idle of the main looper before the next lookup.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.idleUntilStarted
import be.belnovik.android.jemmapassdemo.navController
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JReaction
import be.belnovik.android.jemmapassdemo.waitFor
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Profiles and their pillars, driven from the started app through the nav graph. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfilesTest {

    private lateinit var scenario: ActivityScenario<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.idleUntilStarted()
        scenario.onActivity { activity = it }
        activity.navController().navigate(R.id.dest_profiles)
        idle()
    }

    @After
    fun stop() = scenario.close()

    /**
     * Advances the main looper by 100 ms and runs due tasks, so dialogs and navigation settle
     * between steps.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    /**
     * Dialogs dismissed earlier remain in getShownDialogs, so the lookup takes the last one still
     * showing. It throws if none is open.
     */
    private fun <T : View> d(id: Int): T = ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById(id)


    /** Types [query] in the open picker and taps its first hit. */
    private fun pick(search: Int, list: Int, query: String) {
        // The picker's list fills asynchronously after the search text changes, so the helper
        // waits for at least one hit before clicking row 0.
        type(search, query, inDialog = true)
        val lv = d<ListView>(list)
        waitFor { lv.adapter.count > 0 }
        // performItemClick needs a row view, so one is built from the adapter for position 0 and
        // passed with id 0.
        lv.performItemClick(lv.adapter.getView(0, null, lv), 0, 0)
        idle()
    }

    /**
     * Callers wait on the repository afterwards, since the medication is stored after the form's
     * save rather than at once.
     */
    private fun addMedication(query: String) {
        click(v(R.id.medications_fab_add))
        click(d(R.id.medication_form_substance_card))
        pick(R.id.drug_picker_search, R.id.drug_picker_list, query)
        click(d(R.id.medication_form_save_btn))
    }
    private fun click(view: View, long: Boolean = false) { if (long) view.performLongClick() else view.performClick(); idle() }
    /**
     * The repository is taken from the first child fragment of the nav host, which must be the
     * ProfilesFragment. Both callers therefore fetch it right after start, while the profiles
     * screen is shown.
     */
    private fun repo() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first() as ProfilesFragment).repository

    /** The row (card) that holds the view [id]. */
    private fun card(id: Int): View = generateSequence(v<View>(id)) { it.parent as? View }.first { it.isLongClickable }
    private fun type(id: Int, text: String, inDialog: Boolean = false) =
        (if (inDialog) d<TextView>(id) else v<TextView>(id)).setText(text)

    /** Quick-creates a profile through the empty state or the "new" button. */
    private fun create(name: String) {
        // With no profile, the empty state offers the wizard button directly. Once a profile
        // exists, the floating new button is shown and its chooser's wizard card leads to the same
        // quick-create dialog.
        if (v<View>(R.id.profiles_fab_new).isShown) {
            click(v(R.id.profiles_fab_new))
            click(d(R.id.profile_create_card_wizard))
        } else click(v(R.id.empty_cta_wizard))
        type(R.id.profile_quick_field_name, name, inDialog = true)
        click(d(R.id.profile_quick_btn_create))
    }

    @Test
    fun createsEditsAndDeletesProfiles() {
        val repo = repo()
        assertTrue(v<View>(R.id.empty_cta_wizard).isShown)
        // an empty name is refused: the dialog stays with an error
        click(v(R.id.empty_cta_wizard))
        click(d(R.id.profile_quick_btn_create))
        // An empty name is refused: the dialog stays open with an error set on the name field.
        assertNotNull(d<TextView>(R.id.profile_quick_field_name).error)
        // The refused dialog is closed by hand so that the next lookup finds the dialog create
        // opens.
        ShadowDialog.getLatestDialog().dismiss()

        create("Anne Martin")
        assertEquals("Anne Martin", v<TextView>(R.id.profile_active_name).text.toString())
        create("Paul Lenoir")
        // the first profile stays active until another is made active from the long-press menu
        assertEquals("Anne Martin", v<TextView>(R.id.profile_active_name).text.toString())
        // The other profile's card is long-pressed to open its menu, whose activate entry swaps
        // which profile is active.
        click(card(R.id.profile_other_name), long = true)
        click(d(R.id.profile_lpm_activate))
        assertEquals("Paul Lenoir", v<TextView>(R.id.profile_active_name).text.toString())

        // identity: the tile opens the edit screen; saving writes the profile
        click(v<View>(R.id.profile_active_tile_perso))
        assertEquals(R.id.dest_perso, activity.navController().currentDestination?.id)
        type(R.id.perso_family_name, "Lenoir-Dupont")
        type(R.id.perso_telecom_email, "pas-un-mail")
        click(v(R.id.perso_gender_f))
        assertTrue(v<MaterialButton>(R.id.perso_gender_f).isChecked)
        // The malformed e-mail blocks the save, so the screen stays on the identity form until a
        // valid address is entered.
        click(v(R.id.perso_save_btn))
        assertEquals(R.id.dest_perso, activity.navController().currentDestination?.id)
        type(R.id.perso_telecom_email, "paul@example.org")
        click(v(R.id.perso_save_btn))
        assertEquals(R.id.dest_profiles, activity.navController().currentDestination?.id)
        assertEquals("Paul Lenoir-Dupont", v<TextView>(R.id.profile_active_name).text.toString())
        // The checked female button is stored as the string female.
        assertEquals("female", repo.active()!!.profile.p!!.gs)

        // a contact: name and at least a phone or an e-mail
        click(v<View>(R.id.profile_active_tile_contacts))
        click(v(R.id.contacts_fab_add))
        type(R.id.contact_form_name, "Marie Lenoir", inDialog = true)
        click(d(R.id.contact_form_save_btn))
        // A contact with a name but neither phone nor e-mail is refused with an error on the phone
        // field.
        assertNotNull(d<TextView>(R.id.contact_form_phone).error)
        type(R.id.contact_form_phone, "+32 470 12 34 56", inDialog = true)
        click(d(R.id.contact_form_save_btn))
        assertEquals("Marie Lenoir", v<TextView>(R.id.contact_row_name).text.toString())
        val paul = repo.active()!!
        // The phone is stored without spaces: +32 470 12 34 56 becomes +32470123456.
        assertEquals("+32470123456", paul.profile.p!!.ct.single().p)

        // delete the active profile from its long-press menu: the other one takes over
        activity.navController().navigateUp()
        idle()
        click(card(R.id.profile_active_name), long = true)
        click(d(R.id.profile_lpm_delete))
        // button1 is the confirmation dialog's positive button. Deleting the active profile makes
        // the remaining one active.
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1))
        assertFalse(repo.list().any { it.id == paul.id })
        assertEquals("Anne Martin", v<TextView>(R.id.profile_active_name).text.toString())
    }

    @Test
    fun allergyAndMedicationsThroughThePickersWithConflictWarning() {
        val repo = repo()
        create("Anne Martin")
        val id = repo.activeId()!!
        click(v<View>(R.id.profile_active_tile_medications))
        // the form refuses to save without a substance
        click(v(R.id.medications_fab_add))
        // Saving with no substance keeps the form open and shows the prompt in the substance line.
        click(d(R.id.medication_form_save_btn))
        assertEquals("Choisissez un médicament", d<TextView>(R.id.medication_form_substance_display).text.toString())
        ShadowDialog.getShownDialogs().last { it.isShowing }.dismiss()
        idle()
        addMedication("Amoxi")
        waitFor { repo.get(id)!!.profile.md.size == 1 }
        addMedication("Warfa")
        waitFor { repo.get(id)!!.profile.md.size == 2 }
        // Medications are stored in the order added, each coded with the ATC code of the picked
        // drug.
        assertEquals(listOf("J01CA04", "B01AA03"), repo.get(id)!!.profile.md.map { it.c })
        assertFalse(v<View>(R.id.medications_empty_text).isShown)

        // a penicillin allergy clashes with amoxicillin: the warning names it before saving
        activity.navController().navigateUp()
        idle()
        click(v<View>(R.id.profile_active_tile_allergies))
        click(v(R.id.allergies_fab_add))
        click(d(R.id.allergy_form_substance_card))
        // the "medication" category narrows the picker to drugs (the allergen goes) and sets the form's category
        type(R.id.picker_search, "Pénicilline", inDialog = true)
        val hits = d<ListView>(R.id.picker_list).adapter
        waitFor { hits.count > 0 }
        click(d(R.id.picker_cat_medication))
        waitFor { hits.count == 0 }
        pick(R.id.picker_search, R.id.picker_list, "Amoxi")
        // Picking a drug also checks the form's medication category button.
        assertTrue(d<MaterialButton>(R.id.allergy_form_category_medication).isChecked)
        click(d(R.id.allergy_form_substance_card))
        pick(R.id.picker_search, R.id.picker_list, "Pénicilline")
        click(d(R.id.allergy_form_save_btn))
        // Saving a clashing allergy does not write it yet: a dialog with a warning message appears
        // first.
        waitFor { ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(android.R.id.message) != null }
        val warning = d<TextView>(android.R.id.message).text.toString()
        // The warning names only the medication the cross-check matched. On failure the message
        // itself is the assertion text.
        assertTrue(warning, warning.contains("Amoxicilline") && !warning.contains("Warfarine"))
        // The allergy is written only after the warning's positive button is pressed.
        assertTrue(repo.get(id)!!.profile.al.isEmpty())
        click(d(android.R.id.button1))
        waitFor { repo.get(id)!!.profile.al.size == 1 }
        assertEquals("764146007", repo.get(id)!!.profile.al.single().c)
        assertEquals("Pénicilline", v<TextView>(R.id.allergy_row_substance).text.toString())
        assertFalse(v<View>(R.id.allergies_empty_text).isShown)
        // an allergy stored by its code only (as a QR import leaves it) is named from the knowledge base;
        // the form edits the first reaction and keeps the others
        val reactions = listOf(JReaction("39579001", "Anaphylaxie"), JReaction("126485001", "Urticaire"))
        // Written straight to the repository: the first allergy gets two reactions, and a second
        // allergy carries only a SNOMED code with no display.
        repo.update(id) { p -> p.copy(al = listOf(p.al[0].copy(reactions = reactions), JAllergy(c = "387458008", codeSystem = "http://snomed.info/sct"))) }
        activity.navController().navigateUp()
        idle()
        click(v<View>(R.id.profile_active_tile_allergies))
        val rows = v<RecyclerView>(R.id.allergies_recycler)
        // The code-only allergy's name comes from the knowledge base asynchronously, so the test
        // waits for row 1 to show it.
        waitFor { rows.getChildAt(1)?.findViewById<TextView>(R.id.allergy_row_substance)?.text?.toString() == "Aspirine" }
        // Re-saving the first allergy raises the same conflict warning, which is accepted.
        click(rows.getChildAt(0))
        click(d(R.id.allergy_form_save_btn))
        waitFor { ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<View>(android.R.id.message) != null }
        click(d(android.R.id.button1))
        waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }
        // Both reaction codes remain in order, so editing the first reaction leaves the second
        // intact.
        assertEquals(reactions.map { it.manifestationCode }, repo.get(id)!!.profile.al[0].reactions.map { it.manifestationCode })
    }

    @Test
    fun demoPersonasAndTheGalleryWithAPillarStub() {
        // The personas button creates two demo profiles and makes the first one active.
        click(v(R.id.empty_cta_personas))
        assertEquals("Claire Dubois", v<TextView>(R.id.profile_active_name).text.toString())
        assertEquals("Yuki Tanaka", v<TextView>(R.id.profile_other_name).text.toString())
        // A plain click on the active card opens the pillars gallery, while a long click opens the
        // profile's menu.
        click(card(R.id.profile_active_name))
        assertEquals(R.id.dest_pillars_gallery, activity.navController().currentDestination?.id)
        click(v<View>(R.id.gallery_tile_conditions))
        // The conditions tile leads to the stub destination, whose title and field label show the
        // pillar's French names.
        assertEquals(R.id.dest_pillar_stub, activity.navController().currentDestination?.id)
        assertEquals("Problèmes actuels", v<TextView>(R.id.stub_hero_title).text.toString())
        assertEquals("Problème", v<TextView>(R.id.ips_field_name).text.toString())
    }
}
