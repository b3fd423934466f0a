/*
 * Turns the loaded profile into a payload for the chosen channel, splits it into frames, and draws
 * each frame as a QR bitmap off the main thread. render owns each rebuild: it stops playback,
 * cancels the previous build and clears payload, frames and bitmap. It fills them again only when
 * encoding succeeds, then shows frame 0. showFrame wraps the index, updates the text and counter,
 * and draws in its own coroutine, dropping the image if another frame became current meanwhile.
 * Playback is a main-thread Handler that reposts playStep until stopPlaying clears the flag and
 * the callback. Copy, share and save use whatever payload or bitmap was stored last.
 */
package be.belnovik.android.jemmapassdemo.ui.export

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentQrViewerBinding
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JemmaPayloadCodec
import be.belnovik.android.jemmapassdemo.qr.JemmaPayloadCodec.EncodeResult
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import be.belnovik.android.jemmapassdemo.qr.JemmaQrBitmapEncoder
import be.belnovik.android.jemmapassdemo.qr.JemmaTextPayloadBuilder.Lang
import be.belnovik.android.jemmapassdemo.qr.buildEnglishText
import be.belnovik.android.jemmapassdemo.qr.buildLocalText
import be.belnovik.android.jemmapassdemo.qr.compactQrBitmap
import be.belnovik.android.jemmapassdemo.qr.encodeEnglishQr
import be.belnovik.android.jemmapassdemo.qr.encodeLocalQr
import be.belnovik.android.jemmapassdemo.qr.hydrateEnglish
import be.belnovik.android.jemmapassdemo.qr.hydrateLocal
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

private const val TAG = "JEMMA-QR"

/** Delay between two frames while a multi-frame code plays. */
private const val FRAME_PLAY_MS = 800L

/**
 * Shows a profile (argument [ARG_PROFILE_ID], else the active profile) as QR codes, in three
 * channels:
 * - FHIR: the profile as a FHIR R4 Bundle, for health-care software;
 * - pruned: the app's short-key JSON, the one another JEMMA app imports (QrImportScanFragment);
 * - text: a plain emergency card any phone camera reads, in English, French or Japanese (chips).
 * A payload that one code cannot hold is shown as several frames: step through them, or play them
 * in a loop for the scanning phone. The toolbar copies the whole payload; save writes the code on
 * screen as a PNG; share sends the payload as text.
 */
@AndroidEntryPoint(Fragment::class)
class QrViewerFragment : Hilt_QrViewerFragment() {

    /**
     * Source of the profile: looked up by the argument id, else the active one.
     */
    @Inject lateinit var repository: ProfilesRepository
    /**
     * Used only by the text channel, to hydrate the profile before the English or local card text
     * is built.
     */
    @Inject lateinit var hydrator: JemmaProfileHydrator

    /**
     * Selects both the encoding render builds and the bitmap encoder showFrame uses; the checked
     * tab sets it, PRUNED by default.
     */
    private enum class Channel { FHIR, PRUNED, TEXT }

    private var _binding: FragmentQrViewerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; code that can run later (playback ticks,
     * bitmap results) tests _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Null when no profile was found; render then returns at once.
     */
    private var profile: JemmaProfileJ? = null
    private var channel = Channel.PRUNED
    private var lang = Lang.FR
    /**
     * The whole encoded text of the current channel; null while a build runs or after it fails.
     * Copy and share use it, never a single frame.
     */
    private var payload: String? = null
    /**
     * Chunks of payload from JemmaPayloadCodec.split; empty until a build succeeds, which turns
     * showFrame into a no-op.
     */
    private var frames: List<String> = emptyList()
    private var frameIndex = 0
    /**
     * The image of the current frame, which is what save writes; null during a rebuild or after a
     * failed draw.
     */
    private var bitmap: Bitmap? = null
    /**
     * Kept so a new render cancels a build still running for the previous channel or language.
     */
    private var renderJob: Job? = null
    /**
     * Read by playStep on every tick, so a step already posted does nothing once playback has
     * stopped.
     */
    private var playing = false
    /**
     * Bound to the main looper, so playStep runs on the UI thread and may touch views.
     */
    private val player = Handler(Looper.getMainLooper())
    private val playStep = object : Runnable {
        override fun run() {
            if (!playing || _binding == null) return
            // showFrame wraps past the last frame, so playback loops forever: with 3 frames it
            // shows 0, 1, 2, 0, and so on.
            showFrame(frameIndex + 1)
            player.postDelayed(this, FRAME_PLAY_MS)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQrViewerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * All listeners are wired before the profile loads, so the chip check and render below run
     * with them in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.qrToolbar.setTitle(R.string.qr_viewer_title)
        binding.qrToolbar.inflateMenu(R.menu.menu_qr_viewer)
        // Returns true for every item, consuming the click even though only copy has an action.
        binding.qrToolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_qr_copy) copyPayload()
            true
        }
        binding.qrTabFhir.setText(R.string.qr_tab_fhir)
        binding.qrTabPruned.setText(R.string.qr_tab_pruned)
        binding.qrTabText.setText(R.string.qr_tab_text)
        binding.qrLangEn.setText(R.string.qr_lang_en)
        binding.qrLangFr.setText(R.string.qr_lang_fr)
        binding.qrLangJa.setText(R.string.qr_lang_ja)
        binding.qrBtnSave.setText(R.string.qr_btn_save)
        binding.qrBtnShare.setText(R.string.qr_btn_share)
        binding.qrBtnPrevFrame.contentDescription = getString(R.string.qr_prev_frame)
        binding.qrBtnNextFrame.contentDescription = getString(R.string.qr_next_frame)
        binding.qrBtnPlayPause.contentDescription = getString(R.string.qr_play_pause)
        binding.qrImage.contentDescription = getString(R.string.qr_image_cd)

        // The default tab is checked before its listener is added, so this does not start a
        // render.
        binding.qrChannelTabs.check(R.id.qr_tab_pruned)
        binding.qrChannelTabs.addOnButtonCheckedListener { _, id, checked ->
            if (!checked) return@addOnButtonCheckedListener
            channel = when (id) {
                R.id.qr_tab_fhir -> Channel.FHIR
                R.id.qr_tab_text -> Channel.TEXT
                else -> Channel.PRUNED
            }
            render()
        }
        // With no chip checked, ids is empty and the language falls back to FR. Only the text
        // channel depends on the language, so other channels skip the rebuild.
        binding.qrLangChips.setOnCheckedStateChangeListener { _, ids ->
            lang = when (ids.firstOrNull()) {
                R.id.qr_lang_en -> Lang.EN
                R.id.qr_lang_ja -> Lang.JA
                else -> Lang.FR
            }
            if (channel == Channel.TEXT) render()
        }
        // Manual stepping stops playback first, so a pending tick cannot move the frame right
        // after.
        binding.qrBtnPrevFrame.setOnClickListener { stopPlaying(); showFrame(frameIndex - 1) }
        binding.qrBtnNextFrame.setOnClickListener { stopPlaying(); showFrame(frameIndex + 1) }
        binding.qrBtnPlayPause.setOnClickListener { if (playing) stopPlaying() else startPlaying() }
        binding.qrBtnSave.setOnClickListener { saveBitmap() }
        binding.qrBtnShare.setOnClickListener { sharePayload() }

        val id = arguments?.getString(ARG_PROFILE_ID)
        // An id that matches no stored profile also falls back to the active profile.
        val stored = id?.let { repository.get(it) } ?: repository.active()
        profile = stored?.profile
        // With no profile the error shows and render is never called; profile stays null, so tab
        // changes render nothing either.
        if (stored == null) {
            showError(R.string.qr_error_no_profile)
            return
        }
        // The text card starts in the profile's own language when it is one of the three.
        lang = Lang.entries.firstOrNull { it.isoCode == stored.profile.p?.lang } ?: Lang.FR
        // Checking the chip fires the listener above, which sets lang from this id; channel is
        // still PRUNED there, so only the call below renders.
        binding.qrLangChips.check(
            when (lang) { Lang.EN -> R.id.qr_lang_en; Lang.JA -> R.id.qr_lang_ja; Lang.FR -> R.id.qr_lang_fr }
        )
        render()
    }

    /** Builds the payload of the current channel (and language), cuts it into frames, shows the first. */
    private fun render() {
        val raw = profile ?: return
        stopPlaying()
        renderJob?.cancel()
        // Clearing the old results first means copy, share, save and stepping find nothing while
        // the new payload builds, instead of the previous channel's data.
        payload = null
        frames = emptyList()
        bitmap = null
        // The language chips only matter to, and only show for, the text channel.
        binding.qrLangChips.isVisible = channel == Channel.TEXT
        val started = System.currentTimeMillis()
        renderJob = viewLifecycleOwner.lifecycleScope.launch {
            val result = try {
                when (channel) {
                    // FHIR and pruned encodings move to Dispatchers.Default; the text channel's
                    // hydrate and build calls run in this coroutine without a context switch.
                    Channel.FHIR -> withContext(Dispatchers.Default) { JemmaPayloadCodec.encodeFhir(raw) }
                    Channel.PRUNED -> withContext(Dispatchers.Default) { JemmaPayloadCodec.encodeCompact(raw) }
                    Channel.TEXT -> EncodeResult.Success(
                        if (lang == Lang.EN) buildEnglishText(hydrateEnglish(hydrator, raw))
                        else buildLocalText(hydrateLocal(hydrator, raw, lang), lang)
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so a build cancelled by a newer render ends quietly instead of showing
                // the load error.
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ $channel payload not built", e)
                showError(R.string.qr_error_load_failed)
                return@launch
            }
            // Any result other than Success shows the encode error and leaves frames empty.
            if (result !is EncodeResult.Success) {
                showError(R.string.qr_error_encode_failed)
                return@launch
            }
            payload = result.payload
            frames = JemmaPayloadCodec.split(result.payload)
            Log.i(TAG, "[t=${System.currentTimeMillis()}] 🔳 $channel/$lang: ${result.payload.length} chars, " +
                "${frames.size} frame(s) in ${System.currentTimeMillis() - started} ms")
            // The chip counts bytes in UTF-8, the default of toByteArray, so for non-ASCII text
            // such as the Japanese card it differs from the logged character count.
            binding.qrFormatChip.text = getString(
                when (channel) {
                    Channel.FHIR -> R.string.qr_format_chip_fhir
                    Channel.PRUNED -> R.string.qr_format_chip_pruned
                    Channel.TEXT -> R.string.qr_format_chip_text
                },
                result.payload.toByteArray().size,
            )
            // Frame navigation appears only when the payload needs more than one frame.
            binding.qrFrameNav.isVisible = frames.size > 1
            showFrame(0)
        }
    }

    /** Draws frame [index] (wrapping around) with the size and level of its channel. */
    private fun showFrame(index: Int) {
        if (frames.isEmpty()) return
        // Wraps both ways: with 4 frames, index -1 gives (-1 + 4) % 4 = 3 and index 4 gives 0.
        // Callers only ever step one below zero.
        frameIndex = (index + frames.size) % frames.size
        val frame = frames[frameIndex]
        binding.qrPayloadText.text = frame
        binding.qrFrameCounter.text = if (frames.size == 1) getString(R.string.qr_frame_one)
        else getString(R.string.qr_frame_many, frameIndex + 1, frames.size)
        // Channel and language are captured now, so a switch while drawing cannot send this frame
        // to another channel's encoder.
        val current = channel
        val textLang = lang
        viewLifecycleOwner.lifecycleScope.launch {
            val drawn = try {
                withContext(Dispatchers.Default) {
                    when (current) {
                        // Each channel uses its own encoder; FHIR frames go straight to the bitmap
                        // encoder with the size and level given here.
                        Channel.PRUNED -> compactQrBitmap(EncodeResult.Success(frame))
                        Channel.TEXT -> if (textLang == Lang.EN) encodeEnglishQr(frame) else encodeLocalQr(frame)
                        Channel.FHIR -> JemmaQrBitmapEncoder.encode(frame, 600, ErrorCorrectionLevel.Q)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ QR bitmap failed", e)
                null
            }
            // A later frame may have been asked for meanwhile: only the latest one is shown.
            if (_binding == null || frames.getOrNull(frameIndex) != frame) return@launch
            // Reached only when this frame is still the current one, so the saved bitmap matches
            // the text shown.
            bitmap = drawn
            if (drawn == null) showError(R.string.qr_error_bitmap_failed)
            else binding.qrImage.setImageBitmap(drawn)
        }
    }

    private fun startPlaying() {
        // Playing one frame would only redraw it, so fewer than two frames leave playback off.
        if (frames.size < 2) return
        playing = true
        binding.qrBtnPlayPause.setImageResource(R.drawable.ic_stop_24)
        // The first step is delayed too, so the current frame stays on screen for a full interval.
        player.postDelayed(playStep, FRAME_PLAY_MS)
    }

    private fun stopPlaying() {
        playing = false
        player.removeCallbacks(playStep)
        // Uses _binding because this also runs from onDestroyView and from render.
        _binding?.qrBtnPlayPause?.setImageResource(R.drawable.ic_play_arrow_24)
    }

    /**
     * Replaces the frame text with the message and clears the image; payload and frames are left
     * as they are.
     */
    private fun showError(message: Int) {
        binding.qrPayloadText.setText(message)
        binding.qrImage.setImageDrawable(null)
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /** The whole payload (every frame) to the clipboard. */
    private fun copyPayload() {
        val text = payload
        val message = when {
            // Nothing built yet, or a failed build, gives the "empty" toast; clipboard failures
            // are logged and reported instead of thrown.
            text.isNullOrEmpty() -> R.string.qr_copy_empty
            else -> try {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("JEMMA QR", text))
                R.string.qr_copy_done
            } catch (e: Exception) {
                Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ copy failed: ${e.message}")
                R.string.qr_copy_failed
            }
        }
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** The code on screen as a PNG in the app's pictures folder (no storage permission needed). */
    private fun saveBitmap() {
        val shown = bitmap ?: run {
            Toast.makeText(requireContext(), R.string.qr_save_bitmap_failed, Toast.LENGTH_SHORT).show()
            return
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is the fallback.
        val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: requireContext().filesDir
        val file = File(dir, "jemma_qr_${channel.name.lowercase()}_${frameIndex + 1}.png")
        val message = try {
            dir.mkdirs()
            // compress returning false gets its own message, separate from an exception while
            // opening or writing the file.
            val written = FileOutputStream(file).use { shown.compress(Bitmap.CompressFormat.PNG, 100, it) }
            if (written) getString(R.string.qr_save_success, file.absolutePath) else getString(R.string.qr_save_write_failed)
        } catch (e: Exception) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ save failed: ${e.message}")
            getString(R.string.qr_save_file_failed)
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 💾 $message")
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    /** The whole payload as text, through the system chooser. */
    private fun sharePayload() {
        // Nothing is shared until a build has produced a payload.
        val text = payload ?: return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(send, getString(R.string.qr_btn_share)))
    }

    override fun onDestroyView() {
        // Playback stops before the binding goes away, so no posted step runs against a destroyed
        // view.
        stopPlaying()
        super.onDestroyView()
        _binding = null
    }
}
