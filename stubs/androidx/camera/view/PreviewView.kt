// Stand-in for androidx.camera.view.PreviewView (CameraX): shows the frames of the stand-in camera
// (see androidx.camera.lifecycle.ProcessCameraProvider) in an image view.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.Preview

/** The camera preview: draws each frame that the bound Preview hands to [surfaceProvider]. */
class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val frameView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    /** The frame on screen, if any. */
    @Volatile var bitmap: Bitmap? = null
        private set

    val surfaceProvider = Preview.SurfaceProvider { request ->
        bitmap = request.frame
        post { frameView.setImageBitmap(request.frame) }
    }

    init {
        addView(frameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
