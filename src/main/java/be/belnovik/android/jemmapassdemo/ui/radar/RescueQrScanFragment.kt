/*
 * Reads a profile QR through the back camera and, once the rescuer confirms, adds that profile to
 * the radar. onCreateView builds the layout in code and passes the PreviewView to onViewCreated
 * through the root's tag. onViewCreated binds a preview and an analysis use case. The analyzer
 * runs on one background thread: it decodes each frame, passes the text to the frame assembler,
 * and posts a non-null result to the main thread. The volatile flags handled and rejected are
 * shared by that thread and the main thread. They keep one QR in flight at a time and stop a
 * refused text from coming back.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.qr.JemmaPayloadCodec
import be.belnovik.android.jemmapassdemo.radar.RadarController
import be.belnovik.android.jemmapassdemo.ui.profiles.import_qr.QrImportScanFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executors
import javax.inject.Inject

private const val TAG = "JEMMA-RESCUE-QR"

/**
 * For a victim whose phone does not broadcast: the rescuer scans the profile QR (the JSON profile
 * that the QR viewer shows) with the camera, and after a confirmation the victim joins the radar
 * like one heard over Bluetooth ([RadarController.addPeerFromProfile]).
 */
@AndroidEntryPoint(Fragment::class)
class RescueQrScanFragment : Hilt_RescueQrScanFragment() {

    @Inject
    lateinit var radar: RadarController

    /**
     * One thread runs each frame's analysis in turn. It is a field, so a new view reuses it, and
     * it is shut down only in onDestroy.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()
    /**
     * Its state lives across frames for the fragment's whole life. A null from add means no text
     * is ready yet.
     */
    private val assembler = JemmaPayloadCodec.FrameAssembler()

    /** Set once a QR was read, so the frames that follow are ignored. */
    @Volatile
    private var handled = false

    /** The last text that is not a profile QR: refused once, not again at every frame that shows it. */
    @Volatile
    private var rejected: String? = null
    /**
     * Kept so onDestroyView can detach the analyzer; null while there is no view.
     */
    private var analysis: ImageAnalysis? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val preview = PreviewView(ctx)
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 24, 24, 24)
            addView(TextView(ctx).apply { setText(R.string.rescue_qr_title); textSize = 20f })
            addView(TextView(ctx).apply { setText(R.string.rescue_qr_h) })
            // A height of 0 with weight 1 gives the preview all the height left under the two
            // texts.
            addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            // The root's tag carries the preview to onViewCreated, which casts it back.
            tag = preview
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val previewView = view.tag as PreviewView
        val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
        // KEEP_ONLY_LATEST drops frames that arrive while one is still being decoded, so a slow
        // decode never builds a queue of old frames.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        analysis.setAnalyzer(analysisExecutor) { image ->
            val text = image.use { QrImportScanFragment.decodeQr(it.toBitmap()) }?.let(assembler::add)
            // These checks run on the analysis thread. Setting handled before the post blocks
            // further posts until onQrRead or the dialog clears it.
            if (text != null && !handled && text != rejected) {
                handled = true
                // isAdded skips a post that runs after the fragment has left its host.
                view.post { if (isAdded) onQrRead(text) }
            }
        }
        this.analysis = analysis
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            // The provider future can complete after this view was destroyed or replaced; binding
            // then would tie the camera to a lifecycle that is gone.
            if (this.view !== view) return@addListener
            // Bound to the view's lifecycle, so the camera stops and unbinds with the view.
            future.get().bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun onQrRead(text: String) {
        // The app's own QR payload only, as the profile import reads it.
        val profile = (JemmaPayloadCodec.decode(text) as? JemmaPayloadCodec.DecodeResult.Success)?.profile
        // A text that is not a profile is refused once. rejected remembers it so its later frames
        // are ignored, and clearing handled lets other QR codes through.
        if (profile == null) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ not a profile QR")
            // Only the first 40 characters of the text go into the message.
            Toast.makeText(requireContext(), getString(R.string.rescue_qr_relay_error_template, text.take(40)), Toast.LENGTH_LONG).show()
            rejected = text
            handled = false
            return
        }
        // Falls back to the anonymous label when p or gn is null or gn is blank.
        val name = profile.p?.gn?.takeIf { it.isNotBlank() } ?: getString(R.string.victim_anon)
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 📷 profile QR read · ${profile.al.size} allergies")
        // handled stays true while the dialog is up, so no other QR is taken meanwhile.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.rescue_qr_confirm_title)
            .setMessage(getString(R.string.rescue_qr_confirm_relay_explain, name))
            .setPositiveButton(R.string.rescue_qr_confirm_action) { _, _ ->
                radar.addPeerFromProfile(profile)
                Toast.makeText(requireContext(), getString(R.string.rescue_qr_relayed_template, name), Toast.LENGTH_SHORT).show()
                findNavController().navigateUp()
            }
            .setNegativeButton(R.string.triage_confirm_no, null)
            .setOnDismissListener { rejected = text; handled = false }
            .show()
    }

    override fun onDestroyView() {
        // Detaching the analyzer stops frames from posting to a view that no longer exists.
        analysis?.clearAnalyzer()
        analysis = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is released only here, after the last view is gone.
        analysisExecutor.shutdown()
    }
}
