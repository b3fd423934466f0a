// Stand-in for androidx.camera.core.Preview, Preview.SurfaceProvider and SurfaceRequest (CameraX):
// the preview shows each frame of the stand-in camera on the view that provides the surface.
package androidx.camera.core

import android.graphics.Bitmap

/** Camera preview: each frame goes to the [SurfaceProvider] set (a PreviewView's). */
class Preview private constructor() : UseCase() {

    /** Where the preview draws; PreviewView is one. */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    class Builder {
        fun build() = Preview()
    }

    @Volatile private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    override fun onFrame(bitmap: Bitmap) {
        super.onFrame(bitmap)
        surfaceProvider?.onSurfaceRequested(SurfaceRequest(bitmap))
    }
}

/** A request to draw one frame: the stand-in carries the frame itself. */
class SurfaceRequest internal constructor(val frame: Bitmap)
