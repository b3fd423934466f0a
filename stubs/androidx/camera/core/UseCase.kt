// Stand-in for androidx.camera.core.UseCase (CameraX): the common base of the use cases that
// ProcessCameraProvider binds. The stand-in camera hands each bound use case its frames.
package androidx.camera.core

import android.graphics.Bitmap

/** A use case bound to the stand-in camera; [onFrame] receives each still image it reads. */
abstract class UseCase {

    /** The latest frame, kept for capture. */
    @Volatile internal var lastFrame: Bitmap? = null

    internal open fun onFrame(bitmap: Bitmap) {
        lastFrame = bitmap
    }
}
