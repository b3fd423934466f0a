package be.belnovik.android.jemmapassdemo.ai.assistant

import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.patient.PatientAgentTools
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the assistant's pipelines rest on: reading the model's reply, the reason stream, identity dates. */
@RunWith(RobolectricTestRunner::class)
class AssistantRulesTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val extractor = AssistantMedicationsExtractor(
        GemmaSession(app), KnowledgeBaseService(KnowledgeBaseManager(app, JemmaDownloadStorage(app))), JemmaTtsService(app))

    /** Prose or a code fence around the JSON is skipped; an entry without a name is dropped; a JSON null is no value. */
    @Test
    fun replyInACodeFenceIsReadAndNamelessEntriesDropped() {
        val meds = extractor.parse("Voici :\n```json\n{\"reason\": \"r\", \"medications\": [{\"name\": \" Doliprane \", \"dose\": \"1 g\", \"timing\": null}, {\"name\": null, \"dose\": \"5 mg\"}]}\n```", page = 2)
        assertEquals(listOf(ExtractedMedication(rawName = "Doliprane", dose = "1 g", page = 2)), meds)
        val noList = runCatching { extractor.parse("{\"reason\": \"rien\"}") }.exceptionOrNull()
        assertEquals("Réponse du modèle sans liste de médicaments.", noList?.message)
    }

    /** The reason arrives split anywhere, an escaped quote does not end it, and nothing after it is returned. */
    @Test
    fun reasonSplitAcrossChunksStopsAtItsClosingQuote() {
        val r = StreamingReasonExtractor()
        val parts = listOf("{\"rea", "son\": \"Il dit \\", "\"oui\\\" puis", " part\", \"medications\": []}").map { r.feed(it) }
        assertEquals(listOf(null, "Il dit \\", "\"oui\\\" puis", " part"), parts)
    }

    /** Birth dates come back in ISO form from the forms identity documents use; an unreadable one is not set. */
    @Test
    fun identityDatesAreReadInTheirUsualFormsOnly() {
        val tools = PatientAgentTools()
        assertEquals(mapOf("ok" to false, "fields" to "family"), tools.setPatientIdentity(familyName = "Dupont", birthDate = "mars 85"))
        tools.setPatientIdentity(birthDate = "14/03/1985")
        assertEquals("1985-03-14", tools.fields()[PatientAgentTools.BIRTH_DATE])
        assertNull(PatientAgentTools.isoDate("1985-14-03"))
    }
}
