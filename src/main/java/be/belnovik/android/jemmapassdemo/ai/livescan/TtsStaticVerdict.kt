package be.belnovik.android.jemmapassdemo.ai.livescan

import android.content.Context
import android.speech.tts.TextToSpeech
import android.util.Log
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.kb.AllergyHit
import be.belnovik.android.jemmapassdemo.kb.DDIResult
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-LIVESCAN-TTS"

/**
 * Reads the live-scan verdict aloud as a fixed French sentence, at once, without waiting for the
 * model: the rescuer hears "danger" or "compatible" while the explanation is still being written.
 */
@Singleton
class TtsStaticVerdict @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private var tts: TextToSpeech? = null
    private var ready = false
    private var pending: String? = null

    /** The sentence read for [state]; null for the states that are not a verdict. */
    fun sentenceFor(state: LiveScanState): String? = when (state) {
        is LiveScanState.RenderedWithVerdict -> if (state.safe) {
            context.getString(R.string.tts_safe, state.display)
        } else {
            danger(state.display, state.allergyHits, state.interactions) +
                (state.alternative?.let { " " + context.getString(R.string.livescan_safe_alt, it.displayName, it.atc) } ?: "")
        }
        is LiveScanState.NoSafeFound ->
            danger(state.display, state.allergyHits, state.interactions) + " " + context.getString(R.string.livescan_no_safe_found)
        else -> null
    }

    /** The allergy when there is one (the worst case), else the first major interaction. */
    private fun danger(display: String, hits: List<AllergyHit>, interactions: List<DDIResult.Found>): String =
        if (hits.isNotEmpty()) context.getString(R.string.tts_major_allergy, display, hits.joinToString(", ") { it.allergyDisplay })
        else context.getString(R.string.tts_major_ddi, display, interactions.firstOrNull()?.drugB.orEmpty())

    /** Reads the sentence of [state] aloud, replacing what was being read. */
    @Synchronized
    fun speak(state: LiveScanState) {
        val text = sentenceFor(state) ?: return
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🔊 $text")
        val engine = tts ?: TextToSpeech(context) { status -> onInit(status) }.also { tts = it }
        if (ready) engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "jemma-verdict") else pending = text
    }

    /** Stops reading (the scan was cancelled or left). */
    @Synchronized
    fun stop() {
        pending = null
        tts?.stop()
    }

    @Synchronized
    private fun onInit(status: Int) {
        val engine = tts ?: return
        if (status != TextToSpeech.SUCCESS) {
            Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ TextToSpeech indisponible ($status)")
            return
        }
        engine.language = Locale.FRENCH
        ready = true
        pending?.let { engine.speak(it, TextToSpeech.QUEUE_FLUSH, null, "jemma-verdict") }
        pending = null
    }
}
