/*
 * Tests GemmaSession against a rule-based model text written into the download storage's model
 * file, and tests the download coordinator that fetches that file. Lines of the form "trigger =>
 * reply" or "trigger => tool name {json} => template" set the answer each test expects for its
 * prompt. Tool tests build the KB stack (manager, service, cross-check) and pass
 * JemmaToolsModule's providers to ask, and the assertions show placeholders such as {atc} filled
 * from the tool's result. Download tests serve bytes from a local HttpServer and check the stored
 * file, the coordinator's state and the session's readiness together.
 */
package be.belnovik.android.jemmapassdemo.ai

import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator.State
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator.Target
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadUrls
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import com.google.ai.edge.gallery.data.DownloadRepository
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class GemmaSessionTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val storage = JemmaDownloadStorage(app)
    /**
     * The header line is what aFileThatIsNotAModelDoesNotStart leaves out, and there start()
     * returns false; the "*" line supplies the reply for any prompt the paracétamol line does not
     * match.
     */
    private val model = """
        LITERTLM-STANDIN 1
        # stand-in model of the tests
        paracétamol => Le paracétamol soulage la douleur et la fièvre.
        * => Je ne sais pas.
    """.trimIndent()

    /** Serves [body] at /f on 127.0.0.1 with [status] while [block] runs. */
    private fun <T> served(body: String, status: Int = 200, block: (String) -> T): T {
        // Port 0 lets the system pick a free port, and the URL handed to block reads the real one
        // back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/f") { ex ->
            val bytes = body.toByteArray()
            // The content length is set to the body's byte count, so the 404 case still sends its
            // body "absent" in full.
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            return block("http://127.0.0.1:${server.address.port}/f")
        } finally {
            // Stopping in finally frees the port even when block throws; block runs synchronously,
            // so the server stays up for the whole download.
            server.stop(0)
        }
    }

    @Test
    fun askStreamsTheReplyAndReturnsItWhole() = runBlocking {
        // The rules are written before the session is created and asked, so ask answers from this
        // text.
        storage.modelFile().writeText(model)
        val parts = mutableListOf<String>()
        val reply = GemmaSession(app).ask(
            userPrompt = "À quoi sert le paracétamol ?",
            systemPrompt = "Réponds simplement.",
            onPartial = { parts += it },
        )
        assertEquals("Le paracétamol soulage la douleur et la fièvre.", reply)
        // More than one partial shows the reply arrived in pieces; joined with no separator, they
        // must equal the returned reply exactly.
        assertTrue(parts.size > 1)
        assertEquals(reply, parts.joinToString(""))
    }

    /** The model calls the app's tool through JemmaToolsModule's providers and quotes its result. */
    @Test
    fun aRuleThatCallsResolveByCodeAnswersWithTheToolsResult() = runBlocking {
        // The prompt "Un code inconnu" contains "inconnu" but not "ce code", so it reaches the
        // second rule, whose tool result is expected to carry reason code_not_found.
        storage.modelFile().writeText(
            "LITERTLM-STANDIN 1\n" +
                "ce code => tool resolveByCode {\"code\":\"387207008\",\"system\":\"sct\"} => C'est {localized_display}, ATC {atc}.\n" +
                "inconnu => tool resolveByCode {\"code\":\"0\",\"system\":\"sct\"} => Introuvable : {reason}",
        )
        val manager = KnowledgeBaseManager(app, storage)
        val kb = KnowledgeBaseService(manager)
        // The same provider list the app's module builds, so the session sees the tools as the app
        // wires them.
        val tools = JemmaToolsModule.provideJemmaToolProviders(JemmaTools(kb, KbCrossCheck(kb, manager)))
        val session = GemmaSession(app)
        assertEquals("C'est Ibuprofen, ATC M01AE01.", session.ask("Que veut dire ce code ?", "", {}, tools))
        assertEquals("Introuvable : code_not_found", session.ask("Un code inconnu", "", {}, tools))
    }

    /** Two drugs, a drug and a food, a drug and a disease: each question reaches the KB through its tool. */
    @Test
    fun rulesThatCallTheInteractionToolsAnswerWithTheKbsResults() = runBlocking {
        storage.modelFile().writeText(
            "LITERTLM-STANDIN 1\n" +
                "ensemble => tool queryDDI {\"drugA\":\"clarithromycin\",\"drugB\":\"simvastatin\"} => {drug_a} + {drug_b} : {severity}, sinon {alternative_atc}\n" +
                "pamplemousse => tool queryDFI {\"atc\":\"C10AA01\",\"foodName\":\"grapefruit\"} => {severity} : {management}\n" +
                "asthme => tool queryDrugDisease {\"atc\":\"M01AE01\",\"diseaseName\":\"asthma\"} => {disease} : {severity}",
        )
        val manager = KnowledgeBaseManager(app, storage)
        val kb = KnowledgeBaseService(manager)
        val tools = JemmaToolsModule.provideJemmaToolProviders(JemmaTools(kb, KbCrossCheck(kb, manager)))
        val session = GemmaSession(app)
        // The expected text shows the tool's result carries each drug's ATC code next to its name
        // and an alternative ATC code.
        assertEquals(
            "clarithromycin (J01FA09) + simvastatin (C10AA01) : major, sinon J01FA10",
            session.ask("Les deux ensemble ?", "", {}, tools),
        )
        assertEquals("major : Avoid grapefruit juice during treatment.", session.ask("Et le pamplemousse ?", "", {}, tools))
        // The reply reads "Asthma" although the argument was "asthma", so {disease} comes from the
        // KB's result and not from the call's arguments.
        assertEquals("Asthma : moderate", session.ask("Et l'asthme ?", "", {}, tools))
    }

    @Test
    fun downloadedModelLandsInStorageAndTheSessionBecomesReady() = runBlocking {
        val coordinator = JemmaDownloadCoordinator(DownloadRepository(), storage)
        val session = GemmaSession(app)
        // No model file has been downloaded yet, so the session cannot start.
        assertFalse(session.start())
        val urls = JemmaDownloadUrls(app)
        val done = served(model) { url ->
            urls.set(Target.MODEL, url)
            // served's block is not a coroutine, so the suspending download runs in its own
            // runBlocking; its Boolean becomes done.
            runBlocking { coordinator.download(Target.MODEL, urls.get(Target.MODEL)) }
        }
        assertTrue(done)
        assertEquals(model, storage.modelFile().readText())
        assertEquals(State.Present, coordinator.state(Target.MODEL).value)
        assertTrue(session.start())
        assertTrue(session.ready.value)

        // Deleting through the coordinator sets the state to Absent, and start() then returns
        // false again.
        coordinator.delete(Target.MODEL)
        assertEquals(State.Absent, coordinator.state(Target.MODEL).value)
        assertFalse(session.start())
    }

    @Test
    fun failedDownloadLeavesNothingAndSaysWhy() = runBlocking {
        val coordinator = JemmaDownloadCoordinator(DownloadRepository(), storage)
        // A 404 makes download return false, sets Failed with the status in its message and leaves
        // no KB file behind.
        assertFalse(served("absent", status = 404) { url -> runBlocking { coordinator.download(Target.KB, url) } })
        assertEquals(State.Failed("HTTP 404"), coordinator.state(Target.KB).value)
        assertFalse(storage.kbFile().exists())
        // A retry with the KB URL that JemmaDownloadUrls holds, which this test never set, also
        // returns false.
        assertFalse(coordinator.download(Target.KB, JemmaDownloadUrls(app).get(Target.KB)))
    }

    @Test
    fun aFileThatIsNotAModelDoesNotStart() = runBlocking {
        storage.modelFile().writeText("pas un modèle")
        val session = GemmaSession(app)
        assertFalse(session.start())
        // Asking a session that did not start throws IllegalStateException rather than returning a
        // reply.
        val error = runCatching { session.ask("Bonjour", "", {}) }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
    }
}
