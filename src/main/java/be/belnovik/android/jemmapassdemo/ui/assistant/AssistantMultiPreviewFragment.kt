/*
 * Lets the user pick which extracted medications go into a profile. onViewCreated reads the
 * handoff list, marks each row as either already held or ticked, attaches the adapter, and then
 * cross-checks the list against the profile's allergies in the view's lifecycle scope. The checked
 * and already sets hold row indices into meds; refresh, the adapter and save all read these sets,
 * so meds must not change order once they are filled. Alert explanations come from the repository
 * cache when present; otherwise they are streamed from Gemma, then stored and spoken. save writes
 * the ticked rows and the target profile to AssistantHandoff, then returns to the medications
 * screen.
 */
package be.belnovik.android.jemmapassdemo.ui.assistant

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.assistant.AlertVulgariseContext
import be.belnovik.android.jemmapassdemo.ai.assistant.AssistantHandoff
import be.belnovik.android.jemmapassdemo.ai.assistant.ExtractedMedication
import be.belnovik.android.jemmapassdemo.ai.assistant.VulgariseRepository
import be.belnovik.android.jemmapassdemo.ai.assistant.buildVulgariseSystemPrompt
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService
import be.belnovik.android.jemmapassdemo.databinding.FragmentAssistantMultiPreviewBinding
import be.belnovik.android.jemmapassdemo.databinding.ViewAssistantMedRowBinding
import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality
import be.belnovik.android.jemmapassdemo.kb.AllergyHit
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "JEMMA-ASSISTANT-PREVIEW"

/**
 * Preview of the medications the assistant extracted ([AssistantHandoff.peek]) for one profile
 * (argument [ARG_PROFILE_ID]): one row each, ticked unless the profile already has it. Each is
 * cross-checked against the profile's allergies ([crossCheck]); an alert can be explained in plain
 * words by Gemma (kept in [vulgariseRepo], read aloud by [tts]). Saving hands the ticked ones to
 * the profile's medications screen through [AssistantHandoff].
 */
@AndroidEntryPoint(Fragment::class)
class AssistantMultiPreviewFragment : Hilt_AssistantMultiPreviewFragment() {

    @Inject lateinit var profilesRepo: ProfilesRepository
    @Inject lateinit var crossCheck: KbCrossCheck
    @Inject lateinit var gemma: GemmaSession
    @Inject lateinit var vulgariseRepo: VulgariseRepository
    @Inject lateinit var tts: JemmaTtsService

    private var _binding: FragmentAssistantMultiPreviewBinding? = null
    private val binding get() = _binding!!
    private lateinit var profileId: String
    /**
     * Filled once in onViewCreated; its indices are the keys of checked and already.
     */
    private var meds: List<ExtractedMedication> = emptyList()
    /**
     * Indices of ticked rows; the Save button's label and enabled state, and the list that save
     * hands over, all follow this set.
     */
    private val checked = mutableSetOf<Int>()
    /** Rows whose medication the profile already holds (same code, else same name). */
    private val already = mutableSetOf<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAssistantMultiPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        binding.multiPreviewToolbar.setTitle(R.string.assistant_multi_title)
        binding.multiPreviewToolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.multiPreviewBtnCancel.setOnClickListener { findNavController().navigateUp() }
        binding.multiPreviewBtnSave.setOnClickListener { save() }
        binding.multiPreviewToggleAll.setOnClickListener {
            // Selecting all also ticks rows the profile already holds. Example: with 3 rows of
            // which 1 is a duplicate, 2 start ticked, so 2 ≠ 3 and the press ticks all 3.
            if (checked.size == meds.size) checked.clear() else checked.addAll(meds.indices)
            refresh()
        }
        // A missing profile means no row counts as a duplicate and no cross-check runs.
        val profile = profilesRepo.get(profileId)?.profile
        // No handoff list gives an empty preview, with Save disabled.
        meds = AssistantHandoff.peek().orEmpty()
        // A row is a duplicate when the extracted code is non-null and equals a held medication's
        // code, or when the held display label equals the extracted name, ignoring case.
        // Duplicates start unticked.
        meds.forEachIndexed { i, m ->
            val dup = profile?.md.orEmpty().any { p ->
                (m.code != null && p.c == m.code) || p.displayLabel.equals(m.displayName, ignoreCase = true)
            }
            if (dup) already += i else checked += i
        }
        binding.multiPreviewRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.multiPreviewRecycler.adapter = adapter
        binding.multiPreviewAlertsCard.isVisible = false
        refresh()
        if (profile != null) viewLifecycleOwner.lifecycleScope.launch {
            // Only rows with an ATC code are checked; the hits of every row are gathered into one
            // list.
            val hits = meds.filter { it.atc != null }.flatMap { m -> crossCheck.allergyHits(profile.al, m.atc!!, m.displayName) }
            // The view may be destroyed while the check suspends, so alerts are only drawn while
            // the binding still exists.
            if (_binding != null) showAlerts(hits)
        }
    }

    private fun refresh() {
        binding.multiPreviewCountTitle.text = getString(R.string.assistant_multi_subtitle, meds.size)
        binding.multiPreviewToggleAll.setText(
            if (checked.size == meds.size) R.string.assistant_multi_unselect_all else R.string.assistant_multi_select_all,
        )
        binding.multiPreviewBtnSave.text = if (checked.isEmpty()) getString(R.string.assistant_multi_save_none)
        else getString(R.string.assistant_multi_save_n, checked.size)
        binding.multiPreviewBtnSave.isEnabled = checked.isNotEmpty()
        // Rebinds every row so that the checkboxes follow a select-all or clear-all.
        adapter.notifyDataSetChanged()
    }

    /** The allergy alerts of the cross-check, each with a button to have it explained. */
    private fun showAlerts(hits: List<AllergyHit>) {
        // The card stays hidden when the cross-check found nothing.
        binding.multiPreviewAlertsCard.isVisible = hits.isNotEmpty()
        if (hits.isEmpty()) return
        binding.multiPreviewAlertsHeader.text = resources.getQuantityString(R.plurals.assistant_alerts_header, hits.size, hits.size)
        binding.multiPreviewAlertsSubtitle.setText(
            if (hits.any { it.criticality == AllergyCriticality.HIGH }) R.string.assistant_alerts_subtitle_with_majors
            else R.string.assistant_alerts_subtitle_no_majors,
        )
        binding.multiPreviewAlertsContainer.removeAllViews()
        // Each hit adds three views in order: the alert line, its explain button, and an initially
        // empty text that receives the explanation.
        hits.forEach { hit ->
            val line = TextView(requireContext()).apply {
                text = "⚠️ ${hit.candidateDisplay} ↔ ${hit.allergyDisplay} (${hit.matchedOn})"
            }
            val explanation = TextView(requireContext())
            val button = MaterialButton(requireContext()).apply { setText(R.string.assistant_alert_btn_vulgarise) }
            button.setOnClickListener { vulgarise(hit, button, explanation) }
            listOf(line, button, explanation).forEach { binding.multiPreviewAlertsContainer.addView(it) }
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ⚠️ ${hits.size} alerte(s) d'allergie")
    }

    /** Plain-words explanation of [hit]: the one kept for the same alert, else Gemma's, streamed. */
    private fun vulgarise(hit: AllergyHit, button: MaterialButton, target: TextView) {
        // The prompt text also serves as the cache key, so the same alert hit again reuses the
        // stored explanation.
        val prompt = AlertVulgariseContext(
            kind = "médicament contre-indiqué par une allergie",
            subject = "${hit.candidateDisplay} (allergie : ${hit.allergyDisplay})",
            severity = when (hit.criticality) {
                AllergyCriticality.HIGH -> "élevée"
                AllergyCriticality.LOW -> "faible"
                AllergyCriticality.UNABLE_TO_ASSESS -> "inconnue"
            },
            facts = listOf("Correspondance : ${hit.matchedOn}"),
        ).toUserPrompt()
        // A cached explanation is shown and spoken at once, without calling the model or disabling
        // the button.
        vulgariseRepo.cached(prompt)?.let { target.text = it; tts.speak(it); return }
        // The button stays disabled until the request ends, which prevents a second request for
        // the same alert.
        button.isEnabled = false
        button.setText(R.string.assistant_alert_btn_vulgarising)
        target.text = ""
        viewLifecycleOwner.lifecycleScope.launch {
            val text = runCatching {
                // Streamed pieces are appended to the target as they arrive, after the target was
                // emptied just above.
                gemma.ask(prompt, buildVulgariseSystemPrompt(), onPartial = { target.append(it) })
            }.getOrNull()
            if (_binding == null) return@launch
            button.isEnabled = true
            button.setText(R.string.assistant_alert_btn_vulgarise)
            if (text == null) {
                target.setText(R.string.assistant_alert_vulgarise_failed)
            } else {
                // Only a complete answer is cached and spoken.
                vulgariseRepo.save(prompt, text)
                tts.speak(text)
            }
        }
    }

    /** Hands the ticked medications to the profile's medications screen, which adds them. */
    private fun save() {
        // The picked rows keep their order in meds, whatever order they were ticked in.
        val picked = meds.filterIndexed { i, _ -> i in checked }
        AssistantHandoff.set(picked)
        AssistantHandoff.targetProfile = profileId
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 💾 ${picked.size} médicament(s) vers le profil")
        val nav = findNavController()
        // If the medications screen is on the back stack, it is kept and shown. Otherwise the
        // pipeline destination is removed, and the medications screen is opened fresh with the
        // profile id.
        if (!nav.popBackStack(R.id.dest_medications, false)) {
            nav.popBackStack(R.id.dest_assistant_pipeline, true)
            nav.navigate(R.id.dest_medications, bundleOf(ARG_PROFILE_ID to profileId))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Rows read meds, checked and already at bind time, so refresh only has to notify the adapter.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = meds.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ViewAssistantMedRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder keeps no binding, so the row layout is bound again on each call.
            val b = ViewAssistantMedRowBinding.bind(holder.itemView)
            val m = meds[position]
            b.medRowName.text = m.displayName
            b.medRowAtc.text = when {
                // Rows already held show the skipped label, yet they can still be ticked.
                position in already -> getString(R.string.assistant_multi_row_skipped)
                m.atc != null -> getString(R.string.assistant_multi_row_resolved_atc, m.atc)
                else -> getString(R.string.assistant_multi_row_resolved_none)
            }
            b.medRowDoseTiming.text = listOfNotNull(m.dose, m.timing).joinToString(" · ")
            b.medRowDoseTiming.isVisible = m.dose != null || m.timing != null
            b.medRowThumbnailCard.isVisible = false
            // The old listener is detached first; otherwise setting isChecked on a recycled row
            // would fire it and change the set for the wrong position.
            b.medRowCheckbox.setOnCheckedChangeListener(null)
            b.medRowCheckbox.isChecked = position in checked
            b.medRowCheckbox.contentDescription = getString(R.string.assistant_multi_row_check_cd, m.displayName)
            b.medRowCheckbox.setOnCheckedChangeListener { _, on ->
                if (on) checked += position else checked -= position
                // refresh, and with it notifyDataSetChanged, is deferred out of the checkbox
                // callback, and skipped if the view is gone by then.
                binding.multiPreviewRecycler.post { if (_binding != null) refresh() }
            }
            // A tap anywhere on the row goes through the checkbox listener above.
            b.medRowRoot.setOnClickListener { b.medRowCheckbox.toggle() }
        }
    }
}
