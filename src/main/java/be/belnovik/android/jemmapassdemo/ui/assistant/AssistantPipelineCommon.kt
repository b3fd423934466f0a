package be.belnovik.android.jemmapassdemo.ui.assistant

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.PipelineStepState
import be.belnovik.android.jemmapassdemo.databinding.ViewAssistantProgressStepBinding
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Helpers shared by the assistant's pipelines (prescription, identity document). */

private const val CAPTURE_ATTEMPTS = 40
private const val CAPTURE_RETRY_MS = 250L

/**
 * Shows one step of an assistant pipeline ([ViewAssistantProgressStepBinding]) in [state]: an icon,
 * a spinner while it runs, a status word and, when given, a [body] (what it found, or why it failed).
 */
internal fun ViewAssistantProgressStepBinding.show(state: PipelineStepState, body: CharSequence? = null) {
    val res = root.resources
    stepIcon.text = when (state) {
        PipelineStepState.PENDING -> "⏳"
        PipelineStepState.RUNNING -> "⚙️"
        PipelineStepState.OK -> "✅"
        PipelineStepState.WARN -> "⚠️"
        PipelineStepState.FAIL -> "❌"
    }
    stepSpinner.isVisible = state == PipelineStepState.RUNNING
    stepStatus.text = res.getString(
        when (state) {
            PipelineStepState.PENDING -> R.string.assistant_step_status_waiting
            PipelineStepState.RUNNING -> R.string.assistant_step_status_running
            PipelineStepState.OK, PipelineStepState.WARN -> R.string.assistant_step_status_done
            PipelineStepState.FAIL -> R.string.assistant_step_status_error
        },
    )
    if (body != null) stepBody.text = body
    stepBody.isVisible = stepBody.text.isNotEmpty()
    stepRoot.tag = state
}

/**
 * Takes one still picture with the back camera for this screen: [onPage] gets it, or [onFail] once the
 * camera has given no frame after [CAPTURE_ATTEMPTS] tries (right after binding it may have none yet).
 * The camera is released either way.
 */
internal fun Fragment.captureStill(onPage: (Bitmap) -> Unit, onFail: () -> Unit) {
    val future = ProcessCameraProvider.getInstance(requireContext())
    future.addListener({
        if (view == null) return@addListener
        val provider = future.get()
        val still = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build()
        provider.unbindAll()
        provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, still)
        fun attempt(left: Int) {
            still.takePicture(ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageCapturedCallback() {
                override fun onCaptureSuccess(image: ImageProxy) {
                    // The frame comes as the sensor gives it: turn it upright by the rotation it carries.
                    val turn = image.imageInfo.rotationDegrees
                    val bitmap = image.toBitmap().let {
                        if (turn == 0) it else Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(turn.toFloat()) }, true)
                    }
                    image.close()
                    provider.unbindAll()
                    if (view != null) onPage(bitmap)
                }

                override fun onError(exception: ImageCaptureException) {
                    val root = view ?: return
                    if (left > 0) root.postDelayed({ if (view != null) attempt(left - 1) }, CAPTURE_RETRY_MS)
                    else { provider.unbindAll(); onFail() }
                }
            })
        }
        attempt(CAPTURE_ATTEMPTS)
    }, ContextCompat.getMainExecutor(requireContext()))
}

/** The text of [page], line by line. */
internal suspend fun TextRecognizer.readText(page: Bitmap): String = suspendCancellableCoroutine { cont ->
    process(InputImage.fromBitmap(page, 0))
        .addOnSuccessListener { cont.resume(it.text) }
        .addOnFailureListener { cont.resumeWithException(it) }
}
