// Stand-in for androidx.camera.core.ImageCapture and ImageCaptureException (CameraX): a capture
// returns the stand-in camera's latest frame.
package androidx.camera.core

import java.util.concurrent.Executor

/** Still capture: [takePicture] hands over the latest frame the stand-in camera read. */
class ImageCapture private constructor() : UseCase() {

    class Builder {
        fun setCaptureMode(mode: Int) = this
        fun build() = ImageCapture()
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) = image.close()
        open fun onError(exception: ImageCaptureException) {}
    }

    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val frame = lastFrame
        executor.execute {
            if (frame == null) {
                callback.onError(ImageCaptureException(ERROR_CAPTURE_FAILED, "no camera frame yet", null))
            } else {
                callback.onCaptureSuccess(BitmapImageProxy(frame))
            }
        }
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val ERROR_CAPTURE_FAILED = 2
    }
}

/** A failed capture. */
class ImageCaptureException(imageCaptureError: Int, message: String, cause: Throwable?) :
    Exception(message, cause)
