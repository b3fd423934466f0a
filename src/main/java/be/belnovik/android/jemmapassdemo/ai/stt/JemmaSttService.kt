package be.belnovik.android.jemmapassdemo.ai.stt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-STT"

/**
 * Speech input of the chats, on Android's [SpeechRecognizer]: one utterance per [listen], partial
 * transcripts while the user speaks, then the final one. The recognizer lives on the main thread, so
 * every call and callback does too. One recognition at a time: a new [listen] cancels the previous one.
 */
@Singleton
class JemmaSttService @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private var recognizer: SpeechRecognizer? = null

    /** True when the device has a speech recognition service. */
    fun isAvailable(): Boolean = SpeechRecognizer.isRecognitionAvailable(context)

    /**
     * Listens to one utterance in [languageTag] (BCP 47). [onPartial] gets the transcript so far,
     * [onFinal] the best final transcript, [onError] a [SpeechRecognizer] error code; after either of
     * the last two the recognition is over.
     */
    fun listen(
        languageTag: String,
        onPartial: (String) -> Unit,
        onFinal: (String) -> Unit,
        onError: (Int) -> Unit,
    ) {
        cancel()
        val t0 = System.currentTimeMillis()
        val r = SpeechRecognizer.createSpeechRecognizer(context)
        recognizer = r
        r.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                Log.d(TAG, "[t=${System.currentTimeMillis()}] 🎙️ à l'écoute ($languageTag)")
            }
            override fun onBeginningOfSpeech() = Unit
            override fun onRmsChanged(rmsdB: Float) = Unit
            override fun onBufferReceived(buffer: ByteArray?) = Unit
            override fun onEndOfSpeech() = Unit
            override fun onEvent(eventType: Int, params: Bundle?) = Unit
            override fun onPartialResults(partialResults: Bundle?) {
                best(partialResults)?.let(onPartial)
            }
            override fun onResults(results: Bundle?) {
                val text = best(results).orEmpty()
                Log.i(TAG, "[t=${System.currentTimeMillis()}] ✅ « $text » · ${System.currentTimeMillis() - t0}ms")
                release(r)
                onFinal(text)
            }
            override fun onError(error: Int) {
                Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ erreur de reconnaissance $error")
                release(r)
                onError(error)
            }
        })
        r.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageTag)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true),
        )
    }

    /** Ends the utterance now: the recognizer still delivers what it heard. */
    fun stop() {
        recognizer?.stopListening()
    }

    /** Drops the current recognition without a result. */
    fun cancel() {
        recognizer?.let { it.cancel(); release(it) }
    }

    private fun best(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()?.takeIf { it.isNotBlank() }

    private fun release(r: SpeechRecognizer) {
        r.destroy()
        if (recognizer === r) recognizer = null
    }
}
