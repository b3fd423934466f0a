package be.belnovik.android.jemmapassdemo.ai.assistant

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService

/**
 * Appends successive partial strings to a target [TextView] with a minimum interval
 * of [intervalMs] between visual refreshes.
 *
 * This smooths out the text-transition animation when the stream delivers many small
 * chunks in rapid succession.
 *
 * Optionally also feeds the same partials to a [JemmaTtsService.StreamSession] so that
 * TTS starts speaking as soon as enough text has arrived, while the display catches up
 * independently on the UI throttle.
 *
 * Behaviour:
 *  - Chunks are buffered; a flush is scheduled [intervalMs] after the first chunk
 *    arriving while no flush is pending.
 *  - Chunks arriving while an update is pending are flushed in a single batch.
 *  - [end] lets the TTS session finish reading.
 *  - [cancel] clears the buffer, cancels any pending posts (e.g. on activity pause)
 *    and cancels TTS.
 */
class ThrottledTextAppender(
    private val anchorView: View,
    private val target: TextView,
    private val intervalMs: Long = 150L,
    private val ttsStream: JemmaTtsService.StreamSession? = null
) {

    private val buffer = StringBuilder()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Volatile because append may run off the main thread while the flush clears this flag on the
     * main looper.
     */
    @Volatile private var pending = false
    private val lock = Any()

    private val flushRunnable = Runnable {
        // If the view is detached, buffered text is kept but not shown until a later append
        // schedules another flush.
        if (!anchorView.isAttachedToWindow) {
            pending = false
            return@Runnable
        }
        // The buffer is taken and cleared under the lock. The TextView append happens outside it,
        // so producers are not blocked by view work.
        val toAppend: String? = synchronized(lock) {
            if (buffer.isEmpty()) null else buffer.toString().also { buffer.clear() }
        }
        pending = false
        if (toAppend != null) {
            target.append(toAppend)
        }
    }

    fun append(partial: String) {
        if (partial.isEmpty()) return
        // TTS gets each partial immediately, not on the display throttle.
        ttsStream?.feed(partial)
        synchronized(lock) { buffer.append(partial) }
        // Only the first chunk after a flush posts a runnable. For example, chunks at 0, 40 and 90
        // ms with the default 150 ms are shown as one append at 150 ms.
        if (!pending) {
            pending = true
            handler.postDelayed(flushRunnable, intervalMs)
        }
    }

    fun cancelUI() {
        handler.removeCallbacks(flushRunnable)
        synchronized(lock) { buffer.clear() }
        pending = false
    }

    /** Stream ended normally — let TTS finish reading. */
    fun end() {
        // This does not flush. Already buffered text is still shown by the pending runnable.
        ttsStream?.end()
    }

    /** Stream interrupted or cancelled — clear pending display text and cancel TTS immediately. */
    fun cancel() {
        cancelUI()
        ttsStream?.cancel()
    }
}
