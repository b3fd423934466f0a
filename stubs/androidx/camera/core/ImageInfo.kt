// Stand-in for androidx.camera.core.ImageInfo (CameraX): metadata of one frame of the stand-in camera.
package androidx.camera.core

/** Metadata of a frame: the still images of the stand-in camera are upright (rotation 0). */
interface ImageInfo {
    val rotationDegrees: Int
    val timestamp: Long
}
