package be.belnovik.android.jemmapassdemo.ai.ocr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-OCR-WARM"

/**
 * Warms the shared [TextRecognizer] once at start: the first recognition loads the model, so
 * running it on a small blank image during the splash keeps that delay off the first real scan.
 */
@Singleton
class OcrModuleWarmer @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val textRecognizer: TextRecognizer,
) {

    private var warmUp: Task<Text>? = null

    /** True once the warm-up recognition has finished (well or not: either way the model loaded). */
    @Volatile var isWarm = false
        private set

    /** Starts the warm-up on its first call; later calls return the same task. */
    @Synchronized
    fun warmUp(): Task<Text> = warmUp ?: run {
        val startedAt = System.currentTimeMillis()
        Log.d(TAG, "[t=$startedAt] 🔥 warming the text recogniser")
        val blank = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        textRecognizer.process(InputImage.fromBitmap(blank, 0)).also { task ->
            warmUp = task
            task.addOnCompleteListener(ContextCompat.getMainExecutor(appContext)) {
                isWarm = true
                Log.d(TAG, "[t=${System.currentTimeMillis()}] ✅ text recogniser warm in ${System.currentTimeMillis() - startedAt} ms")
            }
        }
    }
}
