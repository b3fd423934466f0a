// Stand-in for androidx.camera.core.CameraSelector (CameraX): the camera is a device, so this
// stand-in only names the back camera the app asks for; it reads the stand-in camera's frame folder.
package androidx.camera.core

/** Which camera to bind: the back one. */
class CameraSelector private constructor() {

    companion object {
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}
