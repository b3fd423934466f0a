/*
 * Runs the prescription screen. onViewCreated sets up the toolbar, the buttons, the page strip and
 * four pending step rows. It then either captures a page or, when pages already holds one, reruns
 * the steps on the last. run chains OCR, the Gemma extraction with its reason streamed into the
 * voice card, the knowledge-base lookup and the hand-off, and returns at the first failure. pages
 * is a fragment field and survives view recreation, which is what lets a return from the preview
 * rerun without a new photo. The preview button is enabled only after AssistantHandoff holds the
 * resolved medications.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.PipelineStepState
import be.belnovik.android.jemmapassdemo.ai.assistant.AssistantHandoff
import be.belnovik.android.jemmapassdemo.ai.assistant.AssistantMedicationsExtractor
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService
import be.belnovik.android.jemmapassdemo.databinding.FragmentAssistantPipelineBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemAssistantPageBinding
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.mlkit.vision.text.TextRecognizer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject

private const val TAG = "JEMMA-ASSISTANT-PIPE"

/**
 * The prescription pipeline for one profile (argument [ARG_PROFILE_ID]): a photo of the prescription
 * (the camera's still capture) goes through four steps shown as they run:
 *  1. OCR of the page ([textRecognizer]);
 *  2. Gemma reads the text into medications, its `reason` streamed into the voice card and read
 *     aloud ([extractor], [tts]);
 *  3. each medication is looked up in the knowledge base;
 *  4. the preview is ready: the medications wait in [AssistantHandoff] (no target profile yet) and
 *     the preview button opens [AssistantMultiPreviewFragment].
 * A step that fails ends in FAIL with its reason; the steps after it stay pending.
 */
@AndroidEntryPoint(Fragment::class)
class AssistantPipelineFragment : Hilt_AssistantPipelineFragment() {

    /**
     * Set by Hilt on attach, before onViewCreated uses them.
     */
    @Inject lateinit var textRecognizer: TextRecognizer
    @Inject lateinit var extractor: AssistantMedicationsExtractor
    @Inject lateinit var tts: JemmaTtsService

    /**
     * Valid only between onCreateView and onDestroyView; binding throws outside that window.
     */
    private var _binding: FragmentAssistantPipelineBinding? = null
    private val binding get() = _binding!!
    /**
     * Taken from the arguments and forwarded to the preview screen.
     */
    private lateinit var profileId: String
    /**
     * capture runs only while this list is empty, so it holds at most one page, which matches the
     * chip's single-page text.
     */
    private val pages = mutableListOf<Bitmap>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAssistantPipelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a missing profile id fail as soon as the screen opens.
        profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        binding.assistantPipelineToolbar.setTitle(R.string.assistant_pipeline_title_medications)
        binding.assistantPipelineToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.aiEngineModelLabel.setText(R.string.assistant_ai_engine_model)
        binding.aiEngineHardwareLabel.setText(R.string.assistant_ai_engine_hardware)
        binding.assistantPipelineDisclaimer.setText(R.string.assistant_pipeline_disclaimer)
        binding.jemmaNotificationTitle.setText(R.string.assistant_voice_notif_title)
        binding.jemmaVoiceNotification.isVisible = false
        // Speech is stopped first so the voice card does not keep talking after the screen is
        // left.
        binding.assistantPipelineBtnCancel.setOnClickListener { tts.stop(); findNavController().navigateUp() }
        // Enabled only at the end of a successful run, once the hand-off holds the medications.
        binding.assistantPipelineBtnPreview.isEnabled = false
        binding.assistantPipelineBtnPreview.setOnClickListener {
            findNavController().navigate(R.id.action_pipeline_to_multi_preview, bundleOf(ARG_PROFILE_ID to profileId))
        }
        // A horizontal strip whose adapter reads pages directly, so it needs only a refresh after
        // a capture.
        binding.assistantPagesPager.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.assistantPagesPager.adapter = pagesAdapter
        val titles = listOf(R.string.assistant_step_1_title, R.string.assistant_step_2_title, R.string.assistant_step_3_title, R.string.assistant_step_4_title)
        // zip pairs the four rows with the four titles by position.
        steps().zip(titles).forEach { (step, title) -> step.stepTitle.setText(title); step.show(PipelineStepState.PENDING) }
        showPages()
        // A new view of this screen (back from the preview) runs the steps again on the page already taken.
        if (pages.isEmpty()) capture() else viewLifecycleOwner.lifecycleScope.launch { run(pages.last()) }
    }

    private fun steps() = listOf(binding.assistantStep1, binding.assistantStep2, binding.assistantStep3, binding.assistantStep4)

    private fun showPages() {
        // Exactly one of the empty-state text and the page chip is visible, depending on whether a
        // page exists.
        binding.assistantCaptureEmptyState.isVisible = pages.isEmpty()
        binding.assistantPagesChip.isVisible = pages.isNotEmpty()
        binding.assistantPagesChip.setText(R.string.assistant_pages_chip_single)
        // A full refresh; with at most one page there is no finer change to report.
        pagesAdapter.notifyDataSetChanged()
    }

    /** Takes the page with the camera, then runs the steps on it. */
    private fun capture() {
        // The first row shows running while the camera works, using the capture text until OCR
        // takes over.
        binding.assistantStep1.show(PipelineStepState.RUNNING, getString(R.string.assistant_capture_empty))
        captureStill(
            onPage = { bitmap ->
                pages += bitmap
                showPages()
                Log.i(TAG, "[t=${System.currentTimeMillis()}] 📸 page ${pages.size} : ${bitmap.width}×${bitmap.height}")
                viewLifecycleOwner.lifecycleScope.launch { run(bitmap) }
            },
            onFail = { binding.assistantStep1.show(PipelineStepState.FAIL, getString(R.string.assistant_photo_capture_failed)) },
        )
    }

    /** Steps 1 to 4 on the captured [page]. */
    private suspend fun run(page: Bitmap) {
        // The names follow the order of steps(): OCR, Gemma, knowledge base, ready.
        val (ocr, gemma, kbStep, ready) = steps()
        ocr.show(PipelineStepState.RUNNING, getString(R.string.assistant_step_ocr_running))
        val text = try {
            textRecognizer.readText(page)
        } catch (e: Exception) {
            ocr.show(PipelineStepState.FAIL, getString(R.string.assistant_step_ocr_failed, e.message.orEmpty()))
            return
        }
        // Whitespace-only text is treated as an empty read, and the later rows stay pending.
        if (text.isBlank()) {
            ocr.show(PipelineStepState.FAIL, getString(R.string.assistant_step_ocr_empty))
            return
        }
        ocr.show(PipelineStepState.OK, getString(R.string.assistant_step_ocr_done_chars, text.length))

        gemma.show(PipelineStepState.RUNNING, getString(R.string.assistant_step_gemma_running))
        // The card is cleared and re-stamped so a rerun does not append to the previous reason.
        binding.jemmaNotificationBody.text = ""
        binding.jemmaNotificationTime.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date())
        binding.jemmaVoiceNotification.isVisible = true
        val read = try {
            // The callback goes through _binding?, so a chunk that arrives after the view is gone
            // is dropped instead of throwing.
            extractor.askGemma(text, onReason = { part -> _binding?.jemmaNotificationBody?.append(part) })
        } catch (e: AssistantMedicationsExtractor.ExtractionException) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ❌ ${e.message}")
            gemma.show(PipelineStepState.FAIL, getString(R.string.assistant_step_gemma_failed, e.message.orEmpty()))
            tts.speak(getString(R.string.assistant_step_announce_error))
            return
        }
        // No candidates is WARN and stops here, so the lookup and ready rows stay pending and the
        // preview stays disabled.
        if (read.isEmpty()) {
            gemma.show(PipelineStepState.WARN, getString(R.string.assistant_step_no_candidates))
            return
        }
        // The row lists the names as read, e.g. "A, B".
        gemma.show(PipelineStepState.OK, read.joinToString(", ") { it.rawName })

        kbStep.show(PipelineStepState.RUNNING, getString(R.string.assistant_step_kb_running))
        // The row is OK only if every medication got an ATC code; with three medications and one
        // unresolved, it is WARN and that line shows the no-code text.
        val meds = extractor.resolve(read)
        kbStep.show(
            if (meds.all { it.atc != null }) PipelineStepState.OK else PipelineStepState.WARN,
            meds.joinToString("\n") { m ->
                "${m.displayName} · " + (m.atc?.let { getString(R.string.assistant_multi_row_resolved_atc, it) }
                    ?: getString(R.string.assistant_multi_row_resolved_none))
            },
        )

        // No target yet: the medications screen takes them only once the preview has saved them.
        AssistantHandoff.clearAll()
        // Cleared before set, so the hand-off carries only this run's list.
        AssistantHandoff.set(meds)
        ready.show(PipelineStepState.OK, getString(R.string.assistant_step_announce_done, meds.size))
        // The preview can now read the medications from AssistantHandoff.
        binding.assistantPipelineBtnPreview.isEnabled = true
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ✅ ${meds.size} médicament(s) prêts pour l'aperçu")
    }

    /**
     * Releases the view; pages stays with the fragment for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Built with the fragment, so it survives view recreation, and it reads pages live, so the
     * count follows the list.
     */
    private val pagesAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pages.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemAssistantPageBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each bind re-wraps the item view to reach its image.
            ItemAssistantPageBinding.bind(holder.itemView).pageImage.setImageBitmap(pages[position])
        }
    }
}
