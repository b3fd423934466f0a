/*
 * Runs a chat in which the user describes an allergy by typing or dictating, and Gemma answers
 * with the allergy tools and the knowledge-base tools attached. onViewCreated resets the agent
 * tools and opens the knowledge base on the IO dispatcher. It also collects the tools' card and
 * action flows and the TTS speaking flow, all tied to the view's lifecycle. send adds the user row
 * and a streaming Jemma row, keeps that row in answering until the call ends, and feeds each
 * partial chunk to both the row and a TTS stream. While answering is set, further sends are
 * refused and tool rows are inserted just before it. Dictation runs the audio recorder for the
 * waveform alongside the speech recognizer, and a final transcript goes through send like typed
 * text.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.JemmaTools
import be.belnovik.android.jemmapassdemo.ai.audio.JemmaAudioRecorder
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.stt.JemmaSttService
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService
import be.belnovik.android.jemmapassdemo.databinding.FragmentAllergiesChatBinding
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.ai.edge.litertlm.tool
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject

private const val TAG = "JEMMA-ALLERGIES-CHAT"

/** What Gemma is told in the allergies chat; the tools do the coding. */
private const val SYSTEM_PROMPT =
    "You are Jemma, a medical assistant that records a patient's allergy. When the patient names a substance " +
        "and a reaction, call recordAllergy with them, then say in French, in one or two short sentences, what " +
        "was recorded. Ask for the reaction or its severity when missing. Never invent a substance."

/**
 * The allergies chat of one profile (argument [ARG_PROFILE_ID]): the user tells Jemma an allergy by
 * text or by voice ([JemmaSttService], with the microphone level in the [WaveformView]); Gemma calls
 * [AllergiesAgentTools] (and the knowledge-base [JemmaTools]) to resolve the substance and fill the
 * IPS card shown under the chat, each tool step showing as a row. Answers stream into the chat and
 * are read aloud. The toolbar's save adds the card to the profile and goes back to the editor.
 */
@AndroidEntryPoint(Fragment::class)
class AllergiesChatFragment : Hilt_AllergiesChatFragment() {

    @Inject lateinit var tts: JemmaTtsService
    @Inject lateinit var stt: JemmaSttService
    @Inject lateinit var gemma: GemmaSession
    @Inject lateinit var kbService: KnowledgeBaseService
    @Inject lateinit var kbManager: KnowledgeBaseManager
    @Inject lateinit var profilesRepo: ProfilesRepository
    @Inject lateinit var translationsRepo: IpsTranslationsRepository
    /**
     * Passed to Gemma on every send; its card and actions flows drive the card and the tool rows,
     * and reset is called on each new view before those flows are collected.
     */
    @Inject lateinit var allergiesAgentTools: AllergiesAgentTools
    @Inject lateinit var jemmaTools: JemmaTools
    @Inject lateinit var audioRecorder: JemmaAudioRecorder

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can arrive later
     * (streaming, speech, flows) use _binding?. so they do nothing once the view is gone.
     */
    private var _binding: FragmentAllergiesChatBinding? = null
    private val binding get() = _binding!!
    private val adapter = ChatRowsAdapter()
    private lateinit var profileId: String

    /** The answer being streamed, which the tool rows go before. */
    private var answering: ChatRow.Jemma? = null
    /**
     * True from the moment toggleMic starts the recognizer until endListening or onDestroyView;
     * toggleMic reads it to choose between starting and stopping.
     */
    private var listening = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created; on a grant it calls toggleMic again, which now passes the
     * permission check.
     */
    private val micPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) toggleMic() else toast(R.string.allergies_chat_err_no_mic_permission)
    }

    /**
     * The input row's first EditText child, looked up on every read; first() throws if the row
     * holds none, and going through binding makes it valid only while the view exists.
     */
    private val input: EditText get() = binding.allergiesChatInputRow.children.filterIsInstance<EditText>().first()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAllergiesChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a missing profile id fail at once, not at the first repository call.
        profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        allergiesAgentTools.reset()
        binding.allergiesChatToolbar.apply {
            // Joins the non-null gn and fn with a space, e.g. "X" and null give "X"; with no
            // profile or no p the subtitle is null.
            subtitle = profilesRepo.get(profileId)?.profile?.p?.let { listOfNotNull(it.gn, it.fn).joinToString(" ") }
            setNavigationIcon(R.drawable.ic_arrow_back_24)
            setNavigationOnClickListener { findNavController().navigateUp() }
            inflateMenu(R.menu.menu_allergies_chat)
            // Every menu item saves: the listener does not check which item was tapped, and it
            // always reports the click as handled.
            setOnMenuItemClickListener { save(); true }
        }
        // stackFromEnd keeps the rows pinned to the bottom, chat-style, while they do not fill the
        // screen.
        binding.allergiesChatRecycler.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.allergiesChatRecycler.adapter = adapter
        adapter.add(ChatRow.Jemma(getString(R.string.allergies_chat_greeting)))
        // The Send action or a hardware Enter (IME_NULL) sends; returning send's result consumes
        // the event only when a message went out, so a blank or refused message keeps its text.
        input.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) && send(v.text.toString())
        }
        binding.allergiesChatMicButton.setOnClickListener { toggleMic() }
        binding.allergiesChatStopTtsButton.setOnClickListener { tts.stop() }
        binding.allergiesChatTranscriptLive.isVisible = false
        // The knowledge base opens off the main thread before the first tool call needs it.
        viewLifecycleOwner.lifecycleScope.launch { withContext(Dispatchers.IO) { kbManager.database() } }
        viewLifecycleOwner.lifecycleScope.launch { allergiesAgentTools.card.collect { showCard(it) } }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each tool step is inserted just before the answer being streamed, so steps show
            // above the text they feed; with no answer in progress, answering is null, indexOf
            // finds nothing and the row goes at the end.
            allergiesAgentTools.actions.collect { a -> scrollTo(adapter.insertBefore(ChatRow.Action(a), answering)) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The stop button is enabled only while TTS reports that it is speaking.
            tts.speaking.collect { _binding?.allergiesChatStopTtsButton?.isEnabled = it }
        }
    }

    /**
     * Sends [text] to Gemma: the user's row, then Jemma's answer streamed into its row and read
     * aloud. Returns false (nothing sent) for a blank message or while an answer still arrives.
     */
    private fun send(text: String): Boolean {
        val message = text.trim()
        // answering works as the busy flag: it is set before the coroutine starts and cleared only
        // once the reply is finished, so a second send during an answer returns false and leaves
        // the typed text in place.
        if (message.isEmpty() || answering != null) return false
        input.text.clear()
        adapter.add(ChatRow.User(message))
        // The placeholder text shows until the first chunk replaces it.
        val reply = ChatRow.Jemma(getString(R.string.allergies_chat_jemma_thinking_default), streaming = true)
        answering = reply
        scrollTo(adapter.add(reply))
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 💬 « $message »")
        viewLifecycleOwner.lifecycleScope.launch {
            // A TTS stream is opened per answer and fed chunk by chunk, so reading starts before
            // the answer is complete; it is ended on success and cancelled on any failure.
            val stream = tts.startStream()
            val answer = StringBuilder()
            try {
                // Chunks accumulate in answer, and the whole text so far is set on the row, e.g.
                // chunks "J'ai " then "noté" show "J'ai " and then "J'ai noté"; both tool objects
                // are offered on every call.
                gemma.ask(message, SYSTEM_PROMPT, onPartial = { chunk ->
                    answer.append(chunk)
                    reply.text = answer.toString()
                    adapter.changed(reply)
                    stream.feed(chunk)
                }, tools = listOf(tool(allergiesAgentTools), tool(jemmaTools)))
                stream.end()
            } catch (e: CancellationException) {
                stream.cancel()
                throw e
            } catch (e: Exception) {
                // Any other failure stops the speech and replaces the partial text with the error
                // message, so the row does not stay on its thinking text.
                stream.cancel()
                Log.w(TAG, "[t=${System.currentTimeMillis()}] ❌ ${e.message}")
                reply.text = getString(R.string.allergies_chat_err_gemma_generic, e.message)
            }
            // Reached after success or a handled error: the caret is hidden and answering is
            // cleared, which lets the next send through and sends later tool rows to the end of
            // the list.
            reply.streaming = false
            adapter.changed(reply)
            answering = null
        }
        return true
    }

    /** Starts dictation (permission, then the recognizer and the waveform), or ends it. */
    private fun toggleMic() {
        // A second tap only calls stt.stop and returns; listening, the recorder and the waveform
        // are reset in endListening (from the onFinal or onError callback) or in onDestroyView.
        if (listening) { stt.stop(); return }
        // Without the permission, the request is launched and this call ends; the launcher's
        // callback calls toggleMic again on a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            micPermission.launch(Manifest.permission.RECORD_AUDIO)
            return
        }
        if (!stt.isAvailable()) { toast(R.string.allergies_chat_err_stt_unsupported); return }
        listening = true
        tts.stop()
        binding.allergiesChatTranscriptLive.isVisible = true
        binding.allergiesChatTranscriptLive.setText(R.string.allergies_chat_jemma_listening)
        // Each microphone level goes to the waveform, skipped once the view is gone.
        audioRecorder.start { level -> _binding?.allergiesChatWaveform?.push(level) }
        // The recognizer uses the device's default locale as a language tag. Partial transcripts
        // replace the live text, and a final transcript ends listening and is passed to send,
        // subject to the same blank and busy checks as typed text. On an error, endListening hides
        // the live text, which is then shown again with the recognizer's code.
        stt.listen(
            Locale.getDefault().toLanguageTag(),
            onPartial = { _binding?.allergiesChatTranscriptLive?.text = it },
            onFinal = { text -> endListening(); send(text) },
            onError = { code ->
                endListening()
                _binding?.allergiesChatTranscriptLive?.apply { isVisible = true; text = getString(R.string.allergies_chat_err_stt_generic, code) }
            },
        )
    }

    /**
     * Shared by the final and error callbacks: it clears the flag, closes the recorder and empties
     * the waveform, and the view work is skipped if the binding is already gone.
     */
    private fun endListening() {
        listening = false
        audioRecorder.stop()
        _binding?.apply { allergiesChatWaveform.clear(); allergiesChatTranscriptLive.isVisible = false }
    }

    /** The IPS card: each field filled or to be given, and how many are filled. */
    private fun showCard(c: AllergyCardDraft) {
        // Skips drawing when the view is gone.
        val b = _binding ?: return
        // Each field renders through the filled or the missing format string; a null value picks
        // the missing format and its placeholder text.
        fun line(label: Int, value: String?) = getString(
            if (value != null) R.string.allergies_chat_ips_line_filled else R.string.allergies_chat_ips_line_missing,
            getString(label), value ?: getString(R.string.allergies_chat_ips_missing),
        )
        // Translates a code into French through the translations repository, falling back to the
        // code itself when there is no translation; null stays null, which line shows as missing.
        fun fr(code: String?) = code?.let { translationsRepo.translate(it, "fr") ?: it }
        // Shows the display name with its code once the substance is resolved, or the display name
        // alone before that; without a display name the field shows as missing even if a code
        // exists.
        val substance = c.substanceDisplay?.let { d ->
            c.substanceCode?.let { getString(R.string.allergies_chat_ips_substance_resolved, d, it) }
                ?: getString(R.string.allergies_chat_ips_substance_unresolved, d)
        }
        // Only "mild" and "moderate" are matched; any other non-null value is shown with the
        // severe label.
        val severity = c.severity?.let {
            getString(when (it) { "mild" -> R.string.allergy_form_reaction_sev_mild; "moderate" -> R.string.allergy_form_reaction_sev_moderate
                else -> R.string.allergy_form_reaction_sev_severe })
        }
        b.allergiesChatIpsSubstance.text = line(R.string.allergies_chat_ips_substance_label, substance)
        b.allergiesChatIpsCategory.text = line(R.string.allergies_chat_ips_category_label, fr(c.category))
        b.allergiesChatIpsManifestation.text = line(R.string.allergies_chat_ips_manifestation_label, c.manifestationDisplay)
        b.allergiesChatIpsSeverity.text = line(R.string.allergies_chat_ips_severity_label, severity)
        // The status line is filled only when status is set; the criticality, if any, is appended
        // after a middle dot, e.g. two translated values a and b give "a · b".
        b.allergiesChatIpsStatus.text = line(R.string.allergies_chat_ips_status_label,
            c.status?.let { listOfNotNull(fr(it), fr(c.criticality)).joinToString(" · ") })
        // Shows the card's filled count out of a fixed total of 6.
        b.allergiesChatIpsProgress.text = getString(R.string.allergies_chat_ips_progress, c.filled, 6)
    }

    /** Saves the card into the profile and goes back to the allergies editor. */
    private fun save() {
        // A null result means there was nothing to save; only a non-null result leads to the toast
        // and to navigation, which passes the profile id on to the editor.
        if (allergiesAgentTools.save(profileId) == null) {
            toast(R.string.allergies_chat_save_toast_empty)
            return
        }
        toast(R.string.allergies_chat_save_toast_done)
        findNavController().navigate(R.id.action_allergies_chat_save, bundleOf(ARG_PROFILE_ID to profileId))
    }

    /**
     * Returns null, without scrolling, once the view is gone.
     */
    private fun scrollTo(position: Int) = _binding?.allergiesChatRecycler?.scrollToPosition(position)

    private fun toast(res: Int) = Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show()

    override fun onDestroyView() {
        super.onDestroyView()
        // If dictation is still running, the recognizer is cancelled rather than stopped, and the
        // recorder is closed here directly instead of through endListening.
        if (listening) { stt.cancel(); audioRecorder.stop(); listening = false }
        tts.stop()
        // answering is cleared because a cancelled answer skips its own reset; dropping the
        // binding afterwards turns every _binding?. callback into a no-op.
        answering = null
        _binding = null
    }
}
