// Stand-in for androidx.camera.core.ImageProxy (CameraX): one frame of the stand-in camera, which is
// a still image read from the camera folder (see androidx.camera.lifecycle.ProcessCameraProvider).
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.media.Image
import java.io.File

/** A camera frame. Close it when done: the analyzer gets no new frame while one is open. */
interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val format: Int
    val imageInfo: ImageInfo

    /** The frame as a media image (ML Kit's InputImage.fromMediaImage reads it). */
    @get:ExperimentalGetImage
    val image: Image?

    fun toBitmap(): Bitmap

    override fun close()
}

/** A frame made from one still image; [onClose] runs once, on the first close. */
internal class BitmapImageProxy(
    private val bitmap: Bitmap,
    val source: File?,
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

    @get:ExperimentalGetImage
    override val image: Image get() = FrameImage(bitmap, source)

    override fun toBitmap(): Bitmap = bitmap

    override fun close() {
        if (closed) return
        closed = true
        onClose()
    }
}

/**
 * The media image behind a stand-in frame. It has no planes: ML Kit's stand-in reads [bitmap]
 * (or the still image [source]) instead.
 */
class FrameImage internal constructor(val bitmap: Bitmap, val source: File?) : Image() {
    override fun getFormat() = PixelFormat.RGBA_8888
    override fun getWidth() = bitmap.width
    override fun getHeight() = bitmap.height
    override fun getTimestamp() = System.nanoTime()
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = emptyArray()
    override fun close() {}
}
