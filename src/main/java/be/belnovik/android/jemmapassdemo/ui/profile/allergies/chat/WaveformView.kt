package be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import be.belnovik.android.jemmapassdemo.R

/**
 * The microphone level while the user dictates to a chat: one vertical bar per level received
 * (0..1, from [be.belnovik.android.jemmapassdemo.ai.audio.JemmaAudioRecorder]), newest on the
 * right, centred on the middle line. Empty when [clear]ed.
 */
class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val levels = ArrayDeque<Float>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.jemma_accent)
        strokeCap = Paint.Cap.ROUND
    }

    /** Adds the latest level and redraws. */
    fun push(level: Float) {
        levels.addLast(level.coerceIn(0f, 1f))
        while (levels.size > MAX_BARS) levels.removeFirst()
        invalidate()
    }

    /** Forgets every level (the microphone is closed). */
    fun clear() {
        levels.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (levels.isEmpty()) return
        val step = width.toFloat() / MAX_BARS
        paint.strokeWidth = step * 0.6f
        val mid = height / 2f
        val x0 = width - levels.size * step
        levels.forEachIndexed { i, level ->
            val half = (0.05f + level * 0.95f) * mid
            val x = x0 + i * step + step / 2
            canvas.drawLine(x, mid - half, x, mid + half, paint)
        }
    }

    private companion object {
        const val MAX_BARS = 48
    }
}
