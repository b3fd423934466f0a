// Stand-in for androidx.camera.core.ImageAnalysis (CameraX): hands the stand-in camera's frames to
// the analyzer the app sets, one at a time, on the executor the app gives.
package androidx.camera.core

import android.graphics.Bitmap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Frame analysis. A frame arriving while the analyzer still holds the previous one (not closed)
 * is dropped, as with [STRATEGY_KEEP_ONLY_LATEST].
 */
class ImageAnalysis private constructor() : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        fun setBackpressureStrategy(strategy: Int) = this
        fun build() = ImageAnalysis()
    }

    @Volatile private var target: Pair<Executor, Analyzer>? = null
    private val busy = AtomicBoolean(false)

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        target = executor to analyzer
    }

    fun clearAnalyzer() {
        target = null
    }

    override fun onFrame(bitmap: Bitmap) {
        super.onFrame(bitmap)
        val (executor, analyzer) = target ?: return
        if (!busy.compareAndSet(false, true)) return
        val proxy = BitmapImageProxy(bitmap) { busy.set(false) }
        executor.execute { analyzer.analyze(proxy) }
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
