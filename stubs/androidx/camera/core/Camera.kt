// Stand-in for androidx.camera.core.Camera (CameraX): what bindToLifecycle returns.
package androidx.camera.core

/** The bound camera. */
interface Camera
