/*
 * Runs a chat in which Gemma fills a patient's identity through the PatientAgentTools tool. send
 * passes the user's message to GemmaSession.ask with the system prompt and the tool, streams the
 * partial text into a reply row and into a text-to-speech stream, and redraws the draft card from
 * the tool's fields. Dictation through JemmaSttService ends by calling send with the final
 * transcript. The answering and listening flags allow one reply and one recognition at a time, and
 * a tap on the draft card passes the collected fields as a bundle to the identity form.
 */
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
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantPatientPipelineFragment
import be.belnovik.android.jemmapassdemo.databinding.FragmentPatientChatBinding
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
        "birth date or gender, call setPatientIdentity with what they said (birth date as YYYY-MM-DD), then answer in " +
        "French in one short sentence, asking for what is still missing."

/**
 * The patient chat of one profile (argument [ARG_PROFILE_ID]): the user tells Jemma who they are by
 * text or by voice ([JemmaSttService]); Gemma calls [PatientAgentTools] to fill the identity fields
 * shown in the draft card, answers stream into the chat and are read aloud. A tap on the card hands
 * the fields to the identity form (`action_patient_chat_to_perso`, the same way as the assistant's
 * document pipeline), where the user checks and saves them.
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
    /**
     * True from send until its coroutine ends; while it is set, further messages are refused.
     */
    private var answering = false
    /**
     * Set when listening starts and cleared by the recognizer's final or error callback; toggleMic
     * uses it to choose between stopping and starting.
     */
    private var listening = false

    /**
     * Registered when the fragment is constructed, as the activity-result API requires; once
     * permission is granted, toggleMic runs again.
     */
    private val micPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) toggleMic() else status(getString(R.string.patient_chat_mic_perm_needed))
    }

    /**
     * The first EditText in the input row; throws if the row has none.
     */
    private val input: EditText get() = binding.patientChatInputRow.children.filterIsInstance<EditText>().first()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPatientChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        // Clears the tool's fields so the draft starts empty each time the view is created.
        patientAgentTools.reset()
        binding.patientChatToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // stackFromEnd keeps the newest rows at the bottom.
        binding.patientChatRecycler.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.patientChatRecycler.adapter = adapter
        adapter.add(ChatRow.Jemma(getString(R.string.patient_chat_greeting)))
        status(getString(R.string.patient_chat_status_idle))
        // Returns true only when the message was sent, so the action is consumed only then;
        // IME_NULL covers the enter key.
        input.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) && send(v.text.toString())
        }
        binding.patientChatMicButton.setOnClickListener { toggleMic() }
        binding.patientChatDraftCard.setOnClickListener {
            val fields = patientAgentTools.fields()
            // With no fields collected, the tap does nothing.
            if (fields.isEmpty()) return@setOnClickListener
            tts.stop()
            // Each field becomes a string entry in a nested bundle, which the identity form reads
            // through the GIVEN, FAMILY, BIRTH_DATE and GENDER keys.
            findNavController().navigate(R.id.action_patient_chat_to_perso, bundleOf(
                ARG_PROFILE_ID to profileId,
                AssistantPatientPipelineFragment.ARG_ASSISTANT_FIELDS to bundleOf(*fields.toList().toTypedArray()),
            ))
        }
        showDraft()
    }

    /** Sends [text] to Gemma; false (nothing sent) for a blank message or while an answer arrives. */
    private fun send(text: String): Boolean {
        val message = text.trim()
        // A message of only spaces, or one sent while a reply is still arriving, is refused and
        // the input keeps its text.
        if (message.isEmpty() || answering) return false
        answering = true
        input.text.clear()
        adapter.add(ChatRow.User(message))
        val reply = ChatRow.Jemma("", streaming = true)
        // add returns the row's position, which is used for scrolling.
        binding.patientChatRecycler.scrollToPosition(adapter.add(reply))
        status(getString(R.string.patient_chat_status_thinking))
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 💬 « $message »")
        // Snapshot compared after the answer to choose the final status.
        val before = patientAgentTools.fields()
        viewLifecycleOwner.lifecycleScope.launch {
            // The speech stream opens before the request so chunks can be spoken as they arrive.
            val stream = tts.startStream()
            try {
                // Each chunk is appended and shown, redraws the draft (the tool may have changed
                // the fields mid-answer), and is fed to speech.
                gemma.ask(message, SYSTEM_PROMPT, onPartial = { chunk ->
                    reply.text += chunk
                    adapter.changed(reply)
                    showDraft()
                    stream.feed(chunk)
                }, tools = listOf(tool(patientAgentTools)))
                stream.end()
                // An answer with no text is replaced by the failure message.
                if (reply.text.isBlank()) reply.text = getString(R.string.patient_chat_extract_failed)
            } catch (e: CancellationException) {
                // Cancellation stops speech, resets answering because the code after the try will
                // not run, and is rethrown so the coroutine still ends as cancelled.
                stream.cancel()
                answering = false
                throw e
            } catch (e: Exception) {
                // Any other error cancels speech and shows its message in the reply row, and the
                // code below still clears answering.
                stream.cancel()
                Log.w(TAG, "[t=${System.currentTimeMillis()}] ❌ ${e.message}")
                reply.text = getString(R.string.patient_chat_extract_error_fmt, e.message)
            }
            reply.streaming = false
            adapter.changed(reply)
            answering = false
            showDraft()
            // The done status appears only when the fields differ from the snapshot taken before
            // sending.
            status(getString(if (patientAgentTools.fields() != before) R.string.patient_chat_status_done else R.string.patient_chat_status_idle))
        }
        return true
    }

    /** Starts dictation (permission, then the recognizer), or ends it. */
    private fun toggleMic() {
        // A tap while listening calls stt.stop() and returns.
        if (listening) { stt.stop(); return }
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            micPermission.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        // Without a recognizer, only a status message is shown.
        if (!stt.isAvailable()) { status(getString(R.string.patient_chat_stt_unsupported)); return }
        listening = true
        // Stops playback before recording.
        tts.stop()
        status(getString(R.string.patient_chat_status_recording))
        // Uses the device locale's language tag; the callbacks use _binding? because they may fire
        // after the view is gone, and a final transcript that arrives while an answer is still
        // running is refused by send.
        stt.listen(
            Locale.getDefault().toLanguageTag(),
            onPartial = { _binding?.patientChatTranscriptLive?.text = it },
            onFinal = { text -> listening = false; _binding?.patientChatTranscriptLive?.text = null; send(text) },
            onError = { code -> listening = false; status(getString(R.string.patient_chat_stt_error_fmt, code)) },
        )
    }

    /** The draft card: the identity fields that the tool has set so far. */
    private fun showDraft() {
        // May be called from streaming callbacks after the view is destroyed, so it returns when
        // there is no binding.
        val b = _binding ?: return
        val f = patientAgentTools.fields()
        val dash = getString(R.string.perso_blood_type_dash)
        // Given and family names are joined by a space, and a dash is shown when both are missing.
        b.patientChatDraftGivenName.text = getString(R.string.patient_chat_draft_given_name_fmt,
            listOfNotNull(f[PatientAgentTools.GIVEN], f[PatientAgentTools.FAMILY]).joinToString(" ").ifEmpty { dash })
        b.patientChatDraftBirthDate.text = getString(R.string.patient_chat_draft_birth_date_fmt, f[PatientAgentTools.BIRTH_DATE] ?: dash)
        // Any code other than female, male or other shows the unknown label.
        b.patientChatDraftGender.text = getString(R.string.patient_chat_draft_gender_fmt, f[PatientAgentTools.GENDER]?.let { g ->
            getString(when (g) { "female" -> R.string.perso_gender_f; "male" -> R.string.perso_gender_m
                "other" -> R.string.perso_gender_o; else -> R.string.perso_gender_u })
        } ?: dash)
    }

    private fun status(text: String) {
        _binding?.patientChatStatusLabel?.text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels an ongoing recognition and stops speech before the binding is released.
        if (listening) { stt.cancel(); listening = false }
        tts.stop()
        _binding = null
    }
}
