// Stand-in for androidx.camera.core.UseCase (CameraX): the common base of the use cases that
// ProcessCameraProvider binds. The stand-in camera hands each bound use case its frames.
package androidx.camera.core

import android.graphics.Bitmap
import java.io.File

/** A use case bound to the stand-in camera; [onFrame] receives each still image it reads. */
abstract class UseCase {

    /** The latest frame and the file it came from, kept for capture. */
    @Volatile internal var lastFrame: Pair<Bitmap, File>? = null

    internal open fun onFrame(bitmap: Bitmap, source: File) {
        lastFrame = bitmap to source
    }
}
