// Stand-in for androidx.camera.core.CameraSelector (CameraX): the camera is a device, so this
// stand-in only names which camera a use case asks for; every selector reads the same frame folder.
package androidx.camera.core

/** Which camera to bind: back or front. */
class CameraSelector private constructor(val lensFacing: Int) {

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)
    }
}
