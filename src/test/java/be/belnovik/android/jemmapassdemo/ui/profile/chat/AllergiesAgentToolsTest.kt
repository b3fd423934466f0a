/*
 * Checks, under Robolectric, that the allergies agent tools keep a substance the knowledge base
 * cannot code. The tools are built on the same knowledge base, manager, profiles repository and
 * translations as the repository's hydrator. recordAllergy fills the observable card and save
 * writes the card into the stored profile. The manager is closed after each test.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.chat

import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.AllergiesAgentTools
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the allergies chat's tool: what it makes of a substance the KB lacks, of a severe reaction. */
@RunWith(RobolectricTestRunner::class)
class AllergiesAgentToolsTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val manager = KnowledgeBaseManager(app, JemmaDownloadStorage(app))
    private val kb = KnowledgeBaseService(manager)
    private val translations = IpsTranslationsRepository(app)
    private val repo = ProfilesRepository(app, JemmaProfileHydrator(kb, manager, translations))
    private val tools = AllergiesAgentTools(kb, manager, repo, translations, app)

    @After
    fun close() = manager.close()

    @Test
    fun unknownSubstanceWithAnaphylaxisIsKeptUncodedAndHighlyCritical() {
        val id = repo.create(JemmaProfileJ())
        // A fresh profile with an empty card gives null from save, so nothing is written before a
        // substance is recorded.
        assertNull(tools.save(id))
        // found is false for a substance the knowledge base lacks. The card still keeps the typed
        // text, and the anaphylaxis reaction is coded as 39579001 with high criticality and severe
        // severity.
        val r = tools.recordAllergy(substance = "kiwi", manifestation = "anaphylaxie")
        assertEquals(false, r["found"])
        val card = tools.card.value
        assertEquals(listOf(null, "kiwi", "high", "severe", "active", "39579001"),
            listOf(card.substanceCode, card.substanceDisplay, card.criticality, card.severity, card.status, card.manifestationCode))
        // save returns the stored allergy, whose d field holds the typed substance, and the
        // profile then holds exactly one allergy.
        assertEquals("kiwi", tools.save(id)!!.d)
        assertEquals(1, repo.get(id)!!.profile.al.size)
        // After a save the card is cleared, so its display is null again.
        assertNull(tools.card.value.substanceDisplay)
    }
}
