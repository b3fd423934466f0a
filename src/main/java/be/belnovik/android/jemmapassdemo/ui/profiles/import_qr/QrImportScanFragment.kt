package be.belnovik.android.jemmapassdemo.ui.profiles.import_qr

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
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentQrImportScanBinding
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JemmaPayloadCodec
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.ui.profiles.nameOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

private const val TAG = "JEMMA-QR-IMPORT"

/**
 * Imports a profile from another JEMMA app's "pruned" QR code. Camera frames are decoded with
 * ZXing; a payload spread over several frames is collected until complete
 * ([JemmaPayloadCodec.FrameAssembler]). A JEMMA profile is shown for confirmation, then stored
 * through [ProfilesRepository]: a profile already here with the same `sid` is updated, any other
 * is added. A QR code that is not the app's is refused with a message, and scanning goes on.
 */
@AndroidEntryPoint(Fragment::class)
class QrImportScanFragment : Hilt_QrImportScanFragment() {

    @Inject lateinit var profilesRepository: ProfilesRepository

    private var _binding: FragmentQrImportScanBinding? = null
    private val binding get() = _binding!!

    private val assembler = JemmaPayloadCodec.FrameAssembler()
    private var analysisExecutor: ExecutorService? = null
    private var cameraProvider: ProcessCameraProvider? = null

    /** True while a dialog is up: frames are ignored until the user answers. */
    @Volatile private var paused = false
    /** The payload last offered: while the camera still sees it, it is not offered again. */
    @Volatile private var offered: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQrImportScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.qrHintText.setText(R.string.qr_import_hint)
        binding.qrCancelBtn.setText(R.string.qr_import_cancel_action)
        binding.qrCancelBtn.setOnClickListener { findNavController().navigateUp() }
        // The permissions onboarding asks for the camera; without it there is nothing to scan.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] 🚫 no camera permission")
            binding.qrHintText.setText(R.string.qr_import_perm_missing)
            return
        }
        startCamera()
    }

    private fun startCamera() {
        val executor = Executors.newSingleThreadExecutor().also { analysisExecutor = it }
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            val b = _binding ?: return@addListener
            val provider = future.get().also { cameraProvider = it }
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(b.qrPreviewView.surfaceProvider) }
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
            analysis.setAnalyzer(executor) { image -> analyze(image) }
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            Log.i(TAG, "[t=${System.currentTimeMillis()}] 📷 scanning for a JEMMA QR code")
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /** Runs on the analysis thread: one frame, at most one QR code. */
    private fun analyze(image: ImageProxy) {
        try {
            if (paused) return
            val text = decodeQr(image.toBitmap()) ?: return
            val payload = assembler.add(text)
            if (payload == null) {
                val (seen, total) = assembler.progress
                view?.post { _binding?.qrHintText?.text = "${getString(R.string.qr_import_hint)} ($seen/$total)" }
                return
            }
            if (payload == offered) return
            paused = true
            view?.post { onPayload(payload) } ?: run { paused = false }
        } finally {
            image.close()
        }
    }

    private fun onPayload(payload: String) {
        if (_binding == null) return
        offered = payload
        when (val result = JemmaPayloadCodec.decode(payload)) {
            is JemmaPayloadCodec.DecodeResult.Success -> confirmImport(result.profile)
            is JemmaPayloadCodec.DecodeResult.NotJemma -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.qr_import_error_title)
                    .setMessage(getString(R.string.qr_import_error_message_template, result.reason))
                    .setPositiveButton(android.R.string.ok, null)
                    .setOnDismissListener { paused = false }
                    .show()
            }
        }
    }

    private fun confirmImport(profile: JemmaProfileJ) {
        val name = nameOf(profile)
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 📥 JEMMA profile scanned: ${profile.al.size} allergies, ${profile.md.size} medications")
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.qr_import_confirm_title)
            .setMessage(name)
            .setNegativeButton(R.string.qr_import_cancel_action) { _, _ -> paused = false }
            .setPositiveButton(R.string.qr_import_confirm_action) { _, _ -> store(profile, name) }
            .setCancelable(false)
            .show()
    }

    /** Updates the profile with the same `sid` when there is one, else adds the profile. */
    private fun store(profile: JemmaProfileJ, name: String) {
        val same = profile.sid?.let { sid -> profilesRepository.list().firstOrNull { it.profile.sid == sid } }
        val message = if (same != null) {
            profilesRepository.save(same.id, profile)
            getString(R.string.qr_import_updated_template, name)
        } else {
            profilesRepository.create(profile)
            getString(R.string.qr_import_done_template, name)
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ✅ $message")
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        cameraProvider?.unbindAll()
        analysisExecutor?.shutdown()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val HINTS = mapOf(
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.CHARACTER_SET to "UTF-8",
            DecodeHintType.TRY_HARDER to true,
        )

        /** The text of the QR code in [bitmap], or null when there is none (the rescue QR scan reads with it too). */
        internal fun decodeQr(bitmap: Bitmap): String? {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            return try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), HINTS).text
            } catch (e: NotFoundException) {
                null
            } catch (e: Exception) {
                Log.d(TAG, "[t=${System.currentTimeMillis()}] 🔍 unreadable code: ${e.javaClass.simpleName}")
                null
            }
        }
    }
}
