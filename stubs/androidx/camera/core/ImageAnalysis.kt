// Stand-in for androidx.camera.core.ImageAnalysis (CameraX): hands the stand-in camera's frames to
// the analyzer the app sets, one at a time, on the executor the app gives.
package androidx.camera.core

import android.graphics.Bitmap
import android.util.Size
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Frame analysis. A frame arriving while the analyzer still holds the previous one (not closed)
 * is dropped, as with [STRATEGY_KEEP_ONLY_LATEST].
 */
class ImageAnalysis private constructor(val backpressureStrategy: Int) : UseCase() {

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        private var strategy = STRATEGY_KEEP_ONLY_LATEST
        fun setBackpressureStrategy(strategy: Int) = apply { this.strategy = strategy }
        fun setTargetResolution(resolution: Size) = this
        fun setOutputImageFormat(format: Int) = this
        fun build() = ImageAnalysis(strategy)
    }

    @Volatile private var target: Pair<Executor, Analyzer>? = null
    private val busy = AtomicBoolean(false)

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        target = executor to analyzer
    }

    fun clearAnalyzer() {
        target = null
    }

    override fun onFrame(bitmap: Bitmap, source: File) {
        super.onFrame(bitmap, source)
        val (executor, analyzer) = target ?: return
        if (!busy.compareAndSet(false, true)) return
        val proxy = BitmapImageProxy(bitmap, source) { busy.set(false) }
        executor.execute { analyzer.analyze(proxy) }
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val STRATEGY_BLOCK_PRODUCER = 1
        const val OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1
        const val OUTPUT_IMAGE_FORMAT_RGBA_8888 = 2
    }
}
