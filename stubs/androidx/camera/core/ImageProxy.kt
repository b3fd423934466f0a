// Stand-in for androidx.camera.core.ImageProxy (CameraX): one frame of the stand-in camera, which is
// a still image read from the camera folder (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.PixelFormat

/** A camera frame. Close it when done: the analyzer gets no new frame while one is open. */
interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val format: Int
    val imageInfo: ImageInfo

    fun toBitmap(): Bitmap

    override fun close()
}

/** A frame made from one still image; [onClose] runs once, on the first close. */
internal class BitmapImageProxy(
    private val bitmap: Bitmap,
    private val onClose: () -> Unit = {},
) : ImageProxy {
    private var closed = false
    override val width get() = bitmap.width
    override val height get() = bitmap.height
    override val format get() = PixelFormat.RGBA_8888
    override val imageInfo: ImageInfo = object : ImageInfo {
        override val rotationDegrees = 0
        override val timestamp = System.nanoTime()
    }

    override fun toBitmap(): Bitmap = bitmap

    override fun close() {
        if (closed) return
        closed = true
        onClose()
    }
}
