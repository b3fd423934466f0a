package be.belnovik.android.jemmapassdemo.ai.audio

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.sqrt

private const val TAG = "JEMMA-AUDIO"
private const val SAMPLE_RATE = 16_000

/**
 * The microphone level while the user speaks to a chat, for its waveform: [AudioRecord] in 16 kHz
 * mono PCM, read on a thread of its own; each buffer's RMS, scaled to 0..1, goes to the listener on
 * the main thread. Nothing is kept: the words themselves go through the speech recognizer.
 */
@Singleton
class JemmaAudioRecorder @Inject constructor(
    @ApplicationContext private val appContext: Context,
) {

    private val main = Handler(Looper.getMainLooper())

    @Volatile private var running: Thread? = null

    /** True while the microphone is read. */
    val isRecording: Boolean get() = running != null

    /**
     * Starts reading the microphone; [onLevel] gets each buffer's level (0..1). Returns false without
     * the RECORD_AUDIO permission or when the microphone cannot be opened.
     */
    @SuppressLint("MissingPermission")
    fun start(onLevel: (Float) -> Unit): Boolean {
        stop()
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] 🚫 pas de permission micro")
            return false
        }
        val size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            .coerceAtLeast(2048)
        var opened: AudioRecord? = null
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size)
                .also { opened = it; it.startRecording() }
        } catch (e: Exception) {
            opened?.release()
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ micro indisponible : ${e.message}")
            return false
        }
        val thread = Thread({
            val buf = ShortArray(size / 2)
            while (running === Thread.currentThread()) {
                val n = record.read(buf, 0, buf.size)
                if (n <= 0) { Thread.sleep(20); continue }
                var sum = 0.0
                for (i in 0 until n) sum += buf[i].toDouble() * buf[i]
                val level = (sqrt(sum / n) / Short.MAX_VALUE).toFloat().coerceIn(0f, 1f)
                main.post { if (running != null) onLevel(level) }
            }
            record.stop()
            record.release()
        }, "jemma-audio")
        running = thread
        thread.start()
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🎙️ micro ouvert")
        return true
    }

    /** Stops reading and frees the microphone. */
    fun stop() {
        running ?: return
        running = null
        Log.d(TAG, "[t=${System.currentTimeMillis()}] ⏹️ micro fermé")
    }
}
