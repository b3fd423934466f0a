/*
 * Checks the knowledge-base layer against the sample KB: code and name resolution, drug-drug,
 * drug-food and drug-disease queries, search, the allergy cross-check, and the hydrator that
 * combines them for one profile. The service and the manager built below are handed on to
 * JemmaProfileHydrator and KbCrossCheck, so every test runs on the same pair. Calls are wrapped in
 * runBlocking so each assertion sees a finished result.
 */
package be.belnovik.android.jemmapassdemo.kb

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JCondition
import be.belnovik.android.jemmapassdemo.qr.JMedication
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The knowledge base on the sample KB that ships with the app. */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseTest {

    /**
     * JUnit 4 creates a new instance of the test class for each test method, so these fields are
     * built fresh for every test and no KB state carries over between tests.
     */
    private val ctx: Context = ApplicationProvider.getApplicationContext()
    private val manager = KnowledgeBaseManager(ctx, JemmaDownloadStorage(ctx))
    private val kb = KnowledgeBaseService(manager)

    @Test
    fun profileHydratesWithDdiAllergyAndDrugDiseaseAlerts() {
        val hydrator = JemmaProfileHydrator(kb, manager, IpsTranslationsRepository(ctx))
        // The medications are given three ways: by ATC code, by a label alone ("Advil") and by an
        // RxNorm code, which the alias test below shows resolves to J01CA04.
        val profile = JemmaProfileJ(
            al = listOf(JAllergy(c = "91936005", codeSystem = KnowledgeBaseService.SNOMED_SYSTEM, criticality = "high")),
            md = listOf(
                JMedication(c = "B01AA03", codeSystem = KnowledgeBaseService.ATC_SYSTEM),
                JMedication(displayLabel = "Advil"),
                JMedication(c = "723", codeSystem = KnowledgeBaseService.RXNORM_SYSTEM),
            ),
            cn = listOf(JCondition(c = "13200003", d = "Peptic ulcer")),
        )
        // Hydrating with "fr" is why the medication and condition names below come back in French.
        val h = runBlocking { hydrator.hydrate(profile, "fr") }
        // assertSame, not assertEquals: the result must hold the very instance passed in, not a
        // copy of it.
        assertSame(profile, h.raw)
        // Names keep the order of the profile's medications, and each form of input is resolved:
        // the label-only "Advil" comes back as Ibuprofène.
        assertEquals(listOf("Warfarine", "Ibuprofène", "Amoxicilline"), h.medications.map { it.displayLocalized })
        // warfarin × ibuprofen (Major) first, then warfarin × amoxicillin (Minor).
        assertEquals(listOf(DDIResult.Severity.MAJOR, DDIResult.Severity.MINOR), h.ddiAlerts.map { it.severity })
        // take(7) keeps the first seven characters, the length of an ATC code, so any text after
        // the code in alternativeUsed does not affect the check.
        assertEquals("N02BE01", h.ddiAlerts[0].alternativeUsed?.take(7))
        // Warfarin takes part in both alerts, Major with ibuprofen and Minor with amoxicillin,
        // which gives its count of 2.
        assertEquals(2, h.medications[0].ddiAlertCount)
        // single() fails on zero or several alerts, so exactly one allergy alert is allowed,
        // matched to amoxicillin through the ATC class J01C.
        val alert = h.allergyAlerts.single()
        assertEquals("J01CA04" to "ATC J01C", alert.medication.atcCode to alert.matchedOn)
        assertEquals(AllergyCriticality.HIGH, alert.criticality)
        assertEquals("Ulcère peptique", h.conditions.single().displayLocalized)
        // Compared as a set, so the order of the drug-disease alerts does not matter for this
        // check, although the next line reads the first one.
        assertEquals(setOf("M01AE01", "B01AA03"), h.drugDiseaseAlerts.map { it.medication.atcCode }.toSet())
        assertEquals("Peptic ulcer disease", h.drugDiseaseAlerts[0].rxcondProfileName)
    }

    @Test
    fun codeResolvesThroughEachAlias() = runBlocking {
        // The code is passed as the assertion message so a failure names the input; the lowercase
        // ATC code and the empty system both still resolve.
        for ((system, code) in listOf(
            KnowledgeBaseService.ATC_SYSTEM to "j01ca04", KnowledgeBaseService.RXNORM_SYSTEM to "723",
            KnowledgeBaseService.SNOMED_SYSTEM to "372687004", KnowledgeBaseService.UMLS_SYSTEM to "C0002645",
            "" to "723",
        )) assertEquals(code, "J01CA04", kb.resolveByCode(code, system).concept?.code)
        // A known system narrows the match: an RxNorm code is not a SNOMED CT code.
        assertEquals(null, kb.resolveByCode("723", KnowledgeBaseService.SNOMED_SYSTEM).concept)
    }

    @Test
    fun drugNamesResolveForDdi() = runBlocking {
        // A French generic name and a brand name both resolve; drugA echoes the name as given,
        // with the resolved ATC code in parentheses.
        val found = kb.queryDDI("clarithromycine", "Zocor") as DDIResult.Found
        assertEquals(DDIResult.Severity.MAJOR to "J01FA10", found.severity to found.alternativeAtc)
        assertEquals("clarithromycine (J01FA09)", found.drugA)
        assertTrue(kb.queryDDI("paracetamol", "warfarin") is DDIResult.None)
        // An empty drug name gives Error rather than None, which keeps bad input apart from "no
        // interaction found".
        assertTrue(kb.queryDDI("", "warfarin") is DDIResult.Error)
    }

    @Test
    fun foodInteractionFoundNoneOrBlank() = runBlocking {
        // The lowercase ATC code is accepted.
        val found = kb.queryDFI("c10aa01", "grapefruit") as DFIResult.Found
        assertEquals(DDIResult.Severity.MAJOR, found.severity)
        assertTrue(kb.queryDFI("N02BE01", "grapefruit") is DFIResult.None)
        // A food made only of whitespace counts as blank and gives Error.
        assertTrue(kb.queryDFI("N02BE01", " ") is DFIResult.Error)
    }

    @Test
    fun drugDiseaseFoundNoneOrBlank() = runBlocking {
        // The disease matches regardless of case, and diseaseName comes back as stored,
        // capitalized.
        val found = kb.queryDrugDisease("M01AE01", "asthma") as DrugDiseaseResult.Found
        assertEquals(DDIResult.Severity.MODERATE to "Asthma", found.severity to found.diseaseName)
        assertTrue(kb.queryDrugDisease("N02BE01", "Asthma") is DrugDiseaseResult.None)
        // A null ATC code gives Error.
        assertTrue(kb.queryDrugDisease(null, "Asthma") is DrugDiseaseResult.Error)
    }

    @Test
    fun searchFindsPartialNames() = runBlocking {
        val hits = (kb.search("amoxi", "fr") as KbSearchResult.Success).hits
        assertEquals("Amoxicilline", hits.first().display)
        // pillarHint "condition" limits the hits to conditions, so only one condition matches the
        // partial "ulc".
        val conditions = (kb.search("ulc", "en", pillarHint = "condition") as KbSearchResult.Success).hits
        assertEquals(listOf("Peptic ulcer"), conditions.map { it.display })
    }

    @Test
    fun penicillinAllergyRulesOutAmoxicillinNotAzithromycin() = runBlocking {
        val xcheck = KbCrossCheck(kb, manager)
        // The allergy is given only by its French name, with no code, yet it still matches through
        // the penicillin class.
        val allergies = listOf(JAllergy(d = "Pénicilline", criticality = "high"))
        val hit = xcheck.allergyHits(allergies, "J01CA04", "Amoxicilline").single()
        assertEquals("ATC J01C · Beta-lactam antibacterials, penicillins", hit.matchedOn)
        // J01FA10 lies outside J01C, so there is no hit.
        assertTrue(xcheck.allergyHits(allergies, "J01FA10", "Azithromycine").isEmpty())
    }
}
