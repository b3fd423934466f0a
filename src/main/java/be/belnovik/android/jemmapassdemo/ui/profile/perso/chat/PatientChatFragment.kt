package be.belnovik.android.jemmapassdemo.ui.profile.perso.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.patient.PatientAgentTools
import be.belnovik.android.jemmapassdemo.ai.stt.JemmaSttService
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService
import be.belnovik.android.jemmapassdemo.databinding.FragmentPatientChatBinding
import be.belnovik.android.jemmapassdemo.qr.JPatient
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.ChatRow
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.ChatRowsAdapter
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.ai.edge.litertlm.tool
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

private const val TAG = "JEMMA-PATIENT-CHAT"

/** What Gemma is told in the patient chat; the tool does the filling. */
private const val SYSTEM_PROMPT =
    "You are Jemma, a medical assistant that fills a patient's identity. When the patient gives their name, " +
        "birth date or gender, call setIdentity with what they said (birth date as YYYY-MM-DD), then answer in " +
        "French in one short sentence, asking for what is still missing."

/**
 * The patient chat of one profile (argument [ARG_PROFILE_ID]): the user tells Jemma who they are by
 * text or by voice ([JemmaSttService]); Gemma calls [PatientAgentTools] to fill the identity draft
 * shown in the card, answers stream into the chat and are read aloud. A tap on the card hands the
 * draft to the identity form (`action_patient_chat_to_perso`), where the user checks and saves it.
 */
@AndroidEntryPoint(Fragment::class)
class PatientChatFragment : Hilt_PatientChatFragment() {

    @Inject lateinit var tts: JemmaTtsService
    @Inject lateinit var stt: JemmaSttService
    @Inject lateinit var gemma: GemmaSession
    @Inject lateinit var patientAgentTools: PatientAgentTools

    private var _binding: FragmentPatientChatBinding? = null
    private val binding get() = _binding!!
    private val adapter = ChatRowsAdapter()
    private var answering = false
    private var listening = false

    private val micPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) toggleMic() else status(getString(R.string.patient_chat_mic_perm_needed))
    }

    private val input: EditText get() = binding.patientChatInputRow.children.filterIsInstance<EditText>().first()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPatientChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        patientAgentTools.reset()
        binding.patientChatToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        binding.patientChatRecycler.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.patientChatRecycler.adapter = adapter
        adapter.add(ChatRow.Jemma(getString(R.string.patient_chat_greeting)))
        status(getString(R.string.patient_chat_status_idle))
        input.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) && send(v.text.toString())
        }
        binding.patientChatMicButton.setOnClickListener { toggleMic() }
        binding.patientChatDraftCard.setOnClickListener {
            val d = patientAgentTools.draft.value
            if (d == JPatient()) return@setOnClickListener
            tts.stop()
            findNavController().navigate(R.id.action_patient_chat_to_perso, bundleOf(
                ARG_PROFILE_ID to profileId, ARG_DRAFT_GIVEN to d.gn, ARG_DRAFT_FAMILY to d.fn,
                ARG_DRAFT_BIRTH to d.bd, ARG_DRAFT_GENDER to d.gs,
            ))
        }
        viewLifecycleOwner.lifecycleScope.launch { patientAgentTools.draft.collect { showDraft(it) } }
    }

    /** Sends [text] to Gemma; false (nothing sent) for a blank message or while an answer arrives. */
    private fun send(text: String): Boolean {
        val message = text.trim()
        if (message.isEmpty() || answering) return false
        answering = true
        input.text.clear()
        adapter.add(ChatRow.User(message))
        val reply = ChatRow.Jemma("", streaming = true)
        binding.patientChatRecycler.scrollToPosition(adapter.add(reply))
        status(getString(R.string.patient_chat_status_thinking))
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 💬 « $message »")
        val before = patientAgentTools.draft.value
        viewLifecycleOwner.lifecycleScope.launch {
            val stream = tts.startStream()
            try {
                gemma.ask(message, SYSTEM_PROMPT, onPartial = { chunk ->
                    reply.text += chunk
                    adapter.changed(reply)
                    stream.feed(chunk)
                }, tools = listOf(tool(patientAgentTools)))
                stream.end()
                if (reply.text.isBlank()) reply.text = getString(R.string.patient_chat_extract_failed)
            } catch (e: CancellationException) {
                stream.cancel()
                throw e
            } catch (e: Exception) {
                stream.cancel()
                Log.w(TAG, "[t=${System.currentTimeMillis()}] ❌ ${e.message}")
                reply.text = getString(R.string.patient_chat_extract_error_fmt, e.message)
            }
            reply.streaming = false
            adapter.changed(reply)
            answering = false
            val filled = patientAgentTools.draft.value
            status(getString(if (filled != before) R.string.patient_chat_status_done else R.string.patient_chat_status_idle))
        }
        return true
    }

    /** Starts dictation (permission, then the recognizer), or ends it. */
    private fun toggleMic() {
        if (listening) { stt.stop(); return }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            micPermission.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        if (!stt.isAvailable()) { status(getString(R.string.patient_chat_stt_unsupported)); return }
        listening = true
        tts.stop()
        status(getString(R.string.patient_chat_status_recording))
        stt.listen(
            Locale.getDefault().toLanguageTag(),
            onPartial = { _binding?.patientChatTranscriptLive?.text = it },
            onFinal = { text -> listening = false; _binding?.patientChatTranscriptLive?.text = null; send(text) },
            onError = { code -> listening = false; status(getString(R.string.patient_chat_stt_error_fmt, code)) },
        )
    }

    private fun showDraft(p: JPatient) {
        val b = _binding ?: return
        val dash = getString(R.string.perso_blood_type_dash)
        b.patientChatDraftGivenName.text = getString(R.string.patient_chat_draft_given_name_fmt,
            listOfNotNull(p.gn, p.fn).joinToString(" ").ifEmpty { dash })
        b.patientChatDraftBirthDate.text = getString(R.string.patient_chat_draft_birth_date_fmt, p.bd ?: dash)
        b.patientChatDraftGender.text = getString(R.string.patient_chat_draft_gender_fmt, p.gs?.let { g ->
            getString(when (g) { "female" -> R.string.perso_gender_f; "male" -> R.string.perso_gender_m
                "other" -> R.string.perso_gender_o; else -> R.string.perso_gender_u })
        } ?: dash)
    }

    private fun status(text: String) {
        _binding?.patientChatStatusLabel?.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (listening) { stt.cancel(); listening = false }
        tts.stop()
        _binding = null
    }

    companion object {
        private const val ARG_DRAFT_GIVEN = "draftGivenName"
        private const val ARG_DRAFT_FAMILY = "draftFamilyName"
        private const val ARG_DRAFT_BIRTH = "draftBirthDate"
        private const val ARG_DRAFT_GENDER = "draftGender"

        /** [p] with the fields that the patient chat's draft in [args] gives (the identity form opens with them). */
        fun withDraft(args: Bundle?, p: JPatient): JPatient = if (args == null) p else p.copy(
            gn = args.getString(ARG_DRAFT_GIVEN) ?: p.gn,
            fn = args.getString(ARG_DRAFT_FAMILY) ?: p.fn,
            bd = args.getString(ARG_DRAFT_BIRTH) ?: p.bd,
            gs = args.getString(ARG_DRAFT_GENDER) ?: p.gs,
        )
    }
}
