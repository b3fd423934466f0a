package be.belnovik.android.jemmapassdemo.ai.livescan

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.medscan.MedScanController
import be.belnovik.android.jemmapassdemo.databinding.FragmentJemmaLiveScanBinding
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JMedication
import be.belnovik.android.jemmapassdemo.radar.RadarController
import be.belnovik.android.jemmapassdemo.sos.PeerInfo
import be.belnovik.android.jemmapassdemo.ui.radar.RadarFragment
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

private const val TAG = "JEMMA-LIVESCAN-UI"

/**
 * The live scan of a drug box for a victim of the radar ([RadarFragment.ARG_SESSION_ID], of this screen or of
 * patient detail below it):
 * each camera frame is read (OCR) and fed to [LiveScanPipelineRunner]; [LiveScanOverlayView] shows
 * the steps and the verdict over the preview. Once a verdict is in, the frame that was read goes
 * through the med scan too, so patient detail shows both cards. The scan runs in the activity's
 * scope: leaving the screen for patient detail does not stop it.
 */
@AndroidEntryPoint(Fragment::class)
class JemmaLiveScanFragment : Hilt_JemmaLiveScanFragment() {

    @Inject lateinit var textRecognizer: TextRecognizer
    @Inject lateinit var liveScanRepo: LiveScanRepository
    @Inject lateinit var radar: RadarController
    @Inject lateinit var medScanController: MedScanController
    @Inject lateinit var patientContextHolder: PatientContextHolder
    @Inject lateinit var ttsStatic: TtsStaticVerdict
    @Inject lateinit var pipelineRunner: LiveScanPipelineRunner

    private var _binding: FragmentJemmaLiveScanBinding? = null
    private val binding get() = _binding!!

    private var analysisExecutor: ExecutorService? = null

    /** The last frame that held text: the one the med scan reads once the verdict is in. */
    @Volatile private var lastFrame: Bitmap? = null
    private var medScanStarted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentJemmaLiveScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Patient detail opens this screen without arguments: its own entry, just below, names the victim.
        val sid = arguments?.getString(RadarFragment.ARG_SESSION_ID)
            ?: findNavController().previousBackStackEntry?.arguments?.getString(RadarFragment.ARG_SESSION_ID)
        val patient = sid?.let { radar.peer(it) }?.let(::patientOf) ?: patientContextHolder.current
        if (patient == null) {
            Toast.makeText(requireContext(), R.string.livescan_victim_not_found, Toast.LENGTH_LONG).show()
            findNavController().navigateUp()
            return
        }
        patientContextHolder.current = patient
        liveScanRepo.reset()
        medScanController.reset()
        medScanStarted = false
        lastFrame = null
        binding.livescanCancelBtn.setText(R.string.livescan_cancel_button)
        binding.livescanCancelBtn.setOnClickListener {
            ttsStatic.stop()
            liveScanRepo.reset()
            findNavController().navigateUp()
        }
        val activityScope = requireActivity().lifecycleScope
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                liveScanRepo.state.collect { state ->
                    binding.livescanOverlay.render(state)
                    val frame = lastFrame
                    if (!medScanStarted && frame != null &&
                        (state is LiveScanState.RenderedWithVerdict || state is LiveScanState.NoSafeFound)
                    ) {
                        medScanStarted = true
                        activityScope.launch { medScanController.scan(frame, patient) }
                    }
                }
            }
        }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] 🚫 no camera permission")
            binding.livescanOverlay.showOcr(getString(R.string.livescan_perm_missing))
            return
        }
        startCamera()
    }

    private fun startCamera() {
        val executor = Executors.newSingleThreadExecutor().also { analysisExecutor = it }
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            val b = _binding ?: return@addListener
            val provider = future.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(b.livescanPreview.surfaceProvider) }
            val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(executor) { image -> analyze(image) }
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            Log.i(TAG, "[t=${System.currentTimeMillis()}] 📷 live scan started")
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Runs on the analysis thread: reads one frame, then hands its text to the pipeline. */
    private fun analyze(image: ImageProxy) {
        try {
            if (liveScanRepo.state.value != LiveScanState.Accumulating) return
            val bitmap = image.toBitmap()
            val text = Tasks.await(textRecognizer.process(InputImage.fromBitmap(bitmap, image.imageInfo.rotationDegrees))).text
            if (text.isNotBlank()) lastFrame = bitmap
            val activity = activity ?: return
            view?.post {
                _binding?.livescanOverlay?.showOcr(text)
                activity.lifecycleScope.launch { pipelineRunner.onFrameText(text) }
            }
        } catch (e: Exception) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ frame not read : ${e.message}")
        } finally {
            image.close()
        }
    }

    /** The victim as the checks need it: the coded allergies and medications of its SOS broadcast. */
    private fun patientOf(peer: PeerInfo) = PatientContextHolder.Patient(
        label = peer.broadcasterName,
        allergies = peer.allergyCodes.map { JAllergy(c = it.code, codeSystem = it.systemName) },
        medications = peer.medCodes.map { JMedication(c = it.code, codeSystem = it.systemName) },
    )

    override fun onDestroyView() {
        super.onDestroyView()
        analysisExecutor?.shutdown()
        analysisExecutor = null
        _binding = null
    }
}
