/*
 * Checks ML Kit text recognition and the camera path under Robolectric's native graphics. printed
 * draws black lines onto a white bitmap, and awaited polls a Task through waitFor until it
 * completes. The first test waits for the app's OcrModuleWarmer to report warm, then reads printed
 * text with a recogniser from OcrModule. The second sets jemma.camera.dir to a folder holding one
 * PNG, binds an ImageAnalysis to the launched activity and checks the first frame it delivers.
 */
package be.belnovik.android.jemmapassdemo.ai.ocr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ActivityScenario
import be.belnovik.android.jemmapassdemo.JemmaApplication
import be.belnovik.android.jemmapassdemo.MainActivity
import be.belnovik.android.jemmapassdemo.waitFor
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrTest {

    private fun printed(vararg lines: String): Bitmap {
        // Height is 120 + 110 per line: two lines give 340 px, with baselines at 120 and 230.
        val bitmap = Bitmap.createBitmap(900, 120 + 110 * lines.size, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 72f; isAntiAlias = true }
        // The y coordinate is the text baseline, so the first line needs the 120 px above it to
        // show in full.
        lines.forEachIndexed { i, line -> Canvas(bitmap).drawText(line, 40f, 120f + 110 * i, paint) }
        return bitmap
    }

    /**
     * aheadMs = 0 runs only main-looper tasks already due, without moving its clock; waitFor
     * asserts completion first, so result is read only from a finished task.
     */
    private fun <T> Task<T>.awaited(): T = also { task -> waitFor(timeoutMs = 30_000, aheadMs = 0, pollMs = 20) { task.isComplete } }.result

    /** The splash warms the shared recogniser; the app's recogniser then reads printed text line by line. */
    @Test
    fun startWarmsTheRecogniserWhichReadsPrintedText() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val warmer = EntryPointAccessors.fromApplication(activity, JemmaApplication.JemmaAppEntryPoint::class.java).ocrModuleWarmer()
                // Polled inside onActivity, while the activity that started the warm-up is still
                // alive.
                waitFor(timeoutMs = 30_000, aheadMs = 0, pollMs = 20) { warmer.isWarm }
            }
        }
        val text = OcrModule.provideTextRecognizer()
            .process(InputImage.fromBitmap(printed("PARACETAMOL", "500 mg comprimés"), 0)).awaited()
        // Lines are flattened across blocks, so the two printed lines must come back in order
        // whether ML Kit groups them in one block or two.
        assertEquals(listOf("PARACETAMOL", "500 mg comprimés"), text.textBlocks.flatMap { it.lines }.map { it.text })
        assertEquals("PARACETAMOL", text.textBlocks[0].lines[0].elements[0].text)
        // A box wider than 300 px shows the first block spans the drawn text and is not a point.
        assertTrue(text.textBlocks[0].boundingBox!!.width() > 300)
    }

    /** A still image of the camera folder reaches the analyzer bound to a started screen, then reads as text. */
    @Test
    fun cameraFrameReachesTheAnalyzer() {
        val dir = Files.createTempDirectory("frames").toFile()
        File(dir, "frame1.png").outputStream().use { printed("IBUPROFENE").compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("jemma.camera.dir", dir.path)
        var seen: InputImage? = null
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { activity ->
                val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                // The executor runs each job on the thread that delivers it, so the analyzer needs
                // no thread of its own.
                analysis.setAnalyzer({ it.run() }) { proxy ->
                    seen = seen ?: InputImage.fromBitmap(proxy.toBitmap(), proxy.imageInfo.rotationDegrees)
                    // CameraX delivers no further frame until the current proxy is closed.
                    proxy.close()
                }
                ProcessCameraProvider.getInstance(activity).get()
                    .bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, analysis)
                waitFor(timeoutMs = 30_000, aheadMs = 0, pollMs = 20) { seen != null }
                // Unbound before the scenario closes, so the camera is no longer bound once the
                // activity is gone.
                ProcessCameraProvider.getInstance(activity).get().unbindAll()
            }
        }
        System.clearProperty("jemma.camera.dir")
        // The frame keeps the PNG's 900 px width.
        assertEquals(900, seen!!.width)
        assertEquals("IBUPROFENE", OcrModule.provideTextRecognizer().process(seen!!).awaited().text)
        dir.deleteRecursively()
    }
}
