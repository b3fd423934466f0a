/*
 * Checks JemmaTtsService's sentence streaming against Robolectric's TextToSpeech shadow, firing
 * the engine's init callback by hand, so the test controls when the engine becomes ready.
 */
package be.belnovik.android.jemmapassdemo.ai

import android.speech.tts.TextToSpeech
import androidx.test.core.app.ApplicationProvider
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class JemmaTtsServiceTest {

    /** A stream speaks each whole sentence as it arrives, the rest on end, and goes quiet on cancel. */
    @Test
    fun streamSpeaksFedTextAndStopsOnCancel() {
        val tts = JemmaTtsService(ApplicationProvider.getApplicationContext())
        val stream = tts.startStream()
        stream.feed("Le paracétamol soulage ")
        stream.feed("la douleur. Il faut")
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        ShadowLooper.idleMainLooper()
        // The shadow does not call onInit itself; text fed before this call is spoken only after
        // it.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        // "Il faut" has no sentence end yet, so it is held back.
        assertEquals(listOf("Le paracétamol soulage la douleur."), engine.spokenTextList)
        assertTrue(tts.speaking.value)

        stream.feed(" respecter les doses")
        stream.end()
        // end() speaks the held remainder even though it has no final period.
        assertEquals("Il faut respecter les doses", engine.lastSpokenText)

        val next = tts.startStream()
        next.feed("Une longue phrase qui se termine ici.")
        next.cancel()
        next.feed("Plus rien après l'arrêt.")
        assertTrue(engine.isStopped)
        assertFalse(tts.speaking.value)
        // Three utterances: the first sentence, the remainder flushed by end(), and the second
        // stream's whole sentence; nothing fed after cancel() is added.
        assertEquals(3, engine.spokenTextList.size)
    }
}
