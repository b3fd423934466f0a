/*
 * Drives the identity-document screen. onViewCreated titles the five step rows, marks them pending
 * and starts a camera still. When the photo arrives, it is previewed, added to the thumbnail strip
 * and handed to run on the view lifecycle scope. run goes through OCR, the Gemma call with the
 * agent tools, the birth-date row and the ready row in order, and stops at the first failure, so
 * the later rows stay pending. The values read are kept in fields, which openForm packs into the
 * navigation bundle; the open-form button is enabled only once run has filled it.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.PipelineStepState
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.patient.PatientAgentTools
import be.belnovik.android.jemmapassdemo.databinding.FragmentAssistantPatientPipelineBinding
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.ai.edge.litertlm.tool
import com.google.mlkit.vision.text.TextRecognizer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Log tag for this screen's pipeline messages.
 */
private const val TAG = "JEMMA-ASSISTANT-PATIENT"

/**
 * The identity-document pipeline for one profile (argument [ARG_PROFILE_ID]), in five steps shown as
 * they run: 0. photo of the document; 1. OCR ([textRecognizer]); 2. Gemma reads the identity and
 * sets it through [agentTools]; 3. the birth date, checked and put in ISO form (skipped when none
 * was read); 4. the fields are ready: "open the form" returns to the identity editor with them
 * filled in ([ARG_ASSISTANT_FIELDS]), where the user reviews and saves them.
 */
@AndroidEntryPoint(Fragment::class)
class AssistantPatientPipelineFragment : Hilt_AssistantPatientPipelineFragment() {

    /**
     * Hilt sets these three when the fragment attaches, so they are ready before onViewCreated
     * starts the pipeline.
     */
    @Inject lateinit var textRecognizer: TextRecognizer
    @Inject lateinit var gemma: GemmaSession
    @Inject lateinit var agentTools: PatientAgentTools

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentAssistantPatientPipelineBinding? = null
    private val binding get() = _binding!!
    /**
     * Read from the arguments in onViewCreated and passed back unchanged by openForm.
     */
    private lateinit var profileId: String
    /**
     * Keys are PatientAgentTools constants. The open-form button is enabled only at the end of a
     * run that filled this map, so openForm never sends the result of a failed read.
     */
    private var fields: Map<String, String> = emptyMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAssistantPatientPipelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a missing profile id fail here, when the screen opens, rather than later in
        // openForm.
        profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        binding.patientPipelineToolbar.setTitle(R.string.assistant_patient_title)
        binding.patientPipelineToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.aiEngineModelLabel.setText(R.string.assistant_ai_engine_model)
        binding.aiEngineHardwareLabel.setText(R.string.assistant_ai_engine_hardware)
        binding.patientPipelineEmptyState.setText(R.string.assistant_patient_no_image)
        binding.patientPipelineBtnCancel.setOnClickListener { findNavController().navigateUp() }
        // Stays disabled until run has fields to hand over.
        binding.patientPipelineBtnOpenForm.isEnabled = false
        binding.patientPipelineBtnOpenForm.setOnClickListener { openForm() }
        val titles = listOf(R.string.assistant_patient_step_0, R.string.assistant_patient_step_1, R.string.assistant_patient_step_2,
            R.string.assistant_patient_step_3, R.string.assistant_patient_step_4)
        // zip pairs rows and titles by position, five of each, so row n gets the title of step n.
        steps().zip(titles).forEach { (step, title) -> step.stepTitle.setText(title); step.show(PipelineStepState.PENDING) }
        // The photo row is marked running before capture starts, because captureStill reports back
        // asynchronously.
        binding.patientStep0.show(PipelineStepState.RUNNING, getString(R.string.assistant_patient_step_0_running))
        // The pipeline is launched in the view lifecycle scope, so it is cancelled if the view is
        // destroyed while OCR or Gemma is still working.
        captureStill(
            onPage = { page ->
                showPage(page)
                binding.patientStep0.show(PipelineStepState.OK, getString(R.string.assistant_patient_step_0_done_fmt, page.width, page.height))
                viewLifecycleOwner.lifecycleScope.launch { run(page) }
            },
            onFail = { binding.patientStep0.show(PipelineStepState.FAIL, getString(R.string.assistant_photo_capture_failed)) },
        )
    }

    /**
     * The order matches the step numbers 0 to 4, which the destructuring in run relies on.
     */
    private fun steps() = with(binding) { listOf(patientStep0, patientStep1, patientStep2, patientStep3, patientStep4) }

    private fun showPage(page: Bitmap) {
        binding.patientPipelineEmptyState.isVisible = false
        binding.patientPipelinePreview.setImageBitmap(page)
        binding.patientPipelinePreview.contentDescription = getString(R.string.assistant_patient_preview_desc)
        // Each capture adds one thumbnail, capped at 160 pixels high, and the count label then
        // reads childCount, e.g. 1 after the first photo.
        binding.patientPipelineThumbsStrip.addView(ImageView(requireContext()).apply { setImageBitmap(page); adjustViewBounds = true; maxHeight = 160 })
        binding.patientPipelineStripCount.text = getString(R.string.assistant_patient_strip_count_fmt, binding.patientPipelineThumbsStrip.childCount)
    }

    /** Steps 1 to 4 on the document's [page]. */
    private suspend fun run(page: Bitmap) {
        // The first row, the photo, is skipped because onViewCreated has already finished it.
        val (_, ocr, read, date, ready) = steps()
        ocr.show(PipelineStepState.RUNNING)
        // runCatching turns any recognizer failure into a FAIL row with the message, and the
        // return leaves steps 2 to 4 pending.
        val text = runCatching { textRecognizer.readText(page) }.getOrElse { e ->
            ocr.show(PipelineStepState.FAIL, getString(R.string.assistant_step_ocr_failed, e.message.orEmpty()))
            return
        }
        // Text made only of whitespace counts as nothing read.
        if (text.isBlank()) {
            ocr.show(PipelineStepState.FAIL, getString(R.string.assistant_step_ocr_empty))
            return
        }
        ocr.show(PipelineStepState.OK, getString(R.string.assistant_patient_step_1_done_fmt, text.length))

        read.show(PipelineStepState.RUNNING, getString(R.string.assistant_patient_step_2_running))
        // Clears whatever an earlier call set, so fields reflects only this document.
        agentTools.reset()
        val reply = runCatching {
            // Partial output is ignored. The identity arrives through the tool calls on
            // agentTools, and the reply text is used only as a failure reason.
            gemma.ask(userPrompt = "Texte de la pièce d'identité :\n$text", systemPrompt = SYSTEM_PROMPT, onPartial = {}, tools = listOf(tool(agentTools)))
        }.getOrElse { e ->
            read.show(PipelineStepState.FAIL, getString(R.string.assistant_step_gemma_failed, e.message.orEmpty()))
            return
        }
        // The fields come from what the model passed to the tool, not from parsing its reply.
        fields = agentTools.fields()
        if (fields.isEmpty()) {
            // If the model answered without calling the tool, its reply is shown as the reason.
            read.show(PipelineStepState.FAIL, getString(R.string.assistant_step_gemma_failed, reply))
            return
        }
        // Missing names are dropped before joining, e.g. with only a family name of Dupont the row
        // reads Dupont, with no stray space.
        read.show(PipelineStepState.OK, getString(R.string.assistant_patient_step_2_done_fmt,
            listOfNotNull(fields[PatientAgentTools.GIVEN], fields[PatientAgentTools.FAMILY]).joinToString(" ")))

        val birthDate = fields[PatientAgentTools.BIRTH_DATE]
        // A missing birth date is WARN, not FAIL, so the pipeline still reaches the ready step.
        if (birthDate == null) date.show(PipelineStepState.WARN, getString(R.string.assistant_patient_step_3_skipped))
        else date.show(PipelineStepState.OK, getString(R.string.assistant_patient_step_3_done_fmt, birthDate))

        // The count covers every key the tool set, e.g. 4 when given name, family name, birth date
        // and gender were all read.
        ready.show(PipelineStepState.OK, getString(R.string.assistant_patient_step_4_done_fmt, fields.size))
        binding.patientPipelineBtnOpenForm.setText(R.string.assistant_patient_btn_open_form)
        binding.patientPipelineBtnOpenForm.isEnabled = true
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ✅ ${fields.size} champ(s) prêts pour le formulaire")
    }

    /** Back to the identity editor with the fields read, to review and save. */
    private fun openForm() {
        // The fields go as a nested Bundle of strings under ARG_ASSISTANT_FIELDS, next to the
        // profile id, so the editor can fill its inputs from the same keys.
        findNavController().navigate(R.id.action_patient_pipeline_to_perso, bundleOf(
            ARG_PROFILE_ID to profileId,
            ARG_ASSISTANT_FIELDS to Bundle().apply { fields.forEach { (k, v) -> putString(k, v) } },
        ))
    }

    /**
     * Dropping the binding lets the view hierarchy be collected while the fragment itself may live
     * on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /** Bundle of the fields read ([PatientAgentTools] keys) handed to the identity editor. */
        const val ARG_ASSISTANT_FIELDS = "assistantFields"

        /**
         * Asks the model, in French, to call setPatientIdentity with the given name, family name,
         * birth date and gender it reads, and to invent nothing.
         */
        private const val SYSTEM_PROMPT = "Tu lis le texte d'une pièce d'identité. Appelle l'outil setPatientIdentity avec " +
            "le prénom, le nom de famille, la date de naissance et le genre que tu lis. N'invente rien."
    }
}
