// Stand-in for androidx.camera.core.ExperimentalGetImage (CameraX): the opt-in marker of ImageProxy.image.
package androidx.camera.core

import androidx.annotation.RequiresOptIn

/** Marks [ImageProxy.image], as in CameraX. */
@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class ExperimentalGetImage
