// Stand-in for androidx.camera.core.Camera and CameraControl (CameraX): what bindToLifecycle returns.
package androidx.camera.core

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** The bound camera. */
interface Camera {
    val cameraControl: CameraControl
}

/** Camera controls: the stand-in camera has no torch, so turning it on or off always succeeds. */
interface CameraControl {
    fun enableTorch(torch: Boolean): ListenableFuture<Void?> = Futures.immediateFuture(null)
}
