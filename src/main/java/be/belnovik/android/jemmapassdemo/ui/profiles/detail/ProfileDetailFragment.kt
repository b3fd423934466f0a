/*
 * Shows one stored profile after hydrating it against the knowledge base, and lets the user have
 * any alert or medication explained aloud. onViewCreated sets up the toolbar and the foldable
 * pillar header, then load() hydrates the profile in a view-scoped coroutine and hands the result
 * to show(), which fills every section and calls showAlerts and showPillars. Each alert or
 * medication row gets a play button from row(); that button calls explain() or stopReading().
 * These methods share readingKey, explainJob and appender, so only one explanation streams or is
 * read at a time. Each button's icon follows readingKey combined with the speech service's
 * speaking flow.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles.detail

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.assistant.AlertVulgariseContext
import be.belnovik.android.jemmapassdemo.ai.assistant.MedicationVulgariseContext
import be.belnovik.android.jemmapassdemo.ai.assistant.ThrottledTextAppender
import be.belnovik.android.jemmapassdemo.ai.assistant.VulgariseRepository
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService
import be.belnovik.android.jemmapassdemo.databinding.FragmentProfileDetailBinding
import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality
import be.belnovik.android.jemmapassdemo.kb.DDIResult
import be.belnovik.android.jemmapassdemo.kb.HydratedProfile
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PILLAR
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import be.belnovik.android.jemmapassdemo.ui.profiles.Pillar
import be.belnovik.android.jemmapassdemo.ui.profiles.bindStubTile
import be.belnovik.android.jemmapassdemo.ui.profiles.bindTile
import be.belnovik.android.jemmapassdemo.ui.profiles.contactsOf
import be.belnovik.android.jemmapassdemo.ui.profiles.nameOf
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import javax.inject.Inject

private const val TAG = "JEMMA-DETAIL"

/**
 * One profile (argument [ARG_PROFILE_ID]) hydrated against the knowledge base: identity, the
 * alerts (drug-drug interactions, allergies to a medication, medications risky with a condition),
 * allergies, medications, conditions and the pillar tiles that lead to each pillar's screen.
 *
 * Every alert and every medication has a play button: it opens a dialog where the model explains it
 * in plain words ([vulgariseInDialogReply], [medicationReply]), streamed through a
 * [ThrottledTextAppender] while [JemmaTtsService] reads it aloud. The button shows stop while its
 * explanation is read ([AlertSpeakingCollector], [MedicationSpeakingCollector]) and stops it when
 * tapped. An explanation already written is read back from [VulgariseRepository]. The toolbar's
 * export action makes the PDF pass ([exportProfilePdf]).
 */
@AndroidEntryPoint(Fragment::class)
class ProfileDetailFragment : Hilt_ProfileDetailFragment() {

    @Inject lateinit var repository: ProfilesRepository
    @Inject lateinit var hydrator: JemmaProfileHydrator
    @Inject lateinit var kb: KnowledgeBaseService
    @Inject lateinit var kbManager: KnowledgeBaseManager
    @Inject lateinit var gemma: GemmaSession
    @Inject lateinit var vulgariseRepo: VulgariseRepository
    @Inject lateinit var tts: JemmaTtsService

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter
     * throws outside that window, so coroutines that resume late check _binding instead.
     */
    private var _binding: FragmentProfileDetailBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null until load() succeeds, so the export action does nothing before then.
     */
    private var hydrated: HydratedProfile? = null

    /** Which row's explanation is being read ("alert:0", "med:2"…), or null. */
    private val readingKey = MutableStateFlow<String?>(null)
    /**
     * The coroutine streaming the model's current answer. It is null when none is running or when
     * the answer came from the cache.
     */
    private var explainJob: Job? = null
    /**
     * The appender of the current streamed answer, kept so stopReading() can cancel it.
     */
    private var appender: ThrottledTextAppender? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.profileDetailToolbar
        toolbar.setTitle(R.string.profile_detail_screen_title)
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        toolbar.inflateMenu(R.menu.menu_profile_detail)
        // Takes a snapshot of the hydrated profile at tap time. Export then works on the profile
        // shown even if hydrated changes while the PDF is being built.
        toolbar.setOnMenuItemClickListener { item ->
            val h = hydrated
            when (item.itemId) {
                // Export is launched in the view lifecycle scope, so it is cancelled if the view
                // is destroyed.
                R.id.menu_profile_detail_export -> if (h != null) viewLifecycleOwner.lifecycleScope.launch { exportProfilePdf(h) }
                R.id.action_detail_to_qr_viewer -> findNavController().navigate(
                    R.id.action_detail_to_qr_viewer, bundleOf(ARG_PROFILE_ID to requireArguments().getString(ARG_PROFILE_ID)),
                )
            }
            // Returning true consumes every menu click, including ids not handled above.
            true
        }
        binding.profileDetailAllergiesTitle.setText(R.string.profile_detail_allergies_title)
        binding.profileDetailMedicationsTitle.setText(R.string.profile_detail_medications_title)
        binding.profileDetailConditionsTitle.setText(R.string.profile_detail_conditions_title)
        binding.profileDetailPillarsSubtitle.setText(R.string.profile_detail_pillars_subtitle)
        // The stub pillars stay folded under the header until it is tapped.
        binding.profileDetailPillarsExtra.isVisible = false
        binding.profileDetailPillarsChevron.text = "▸"
        binding.profileDetailPillarsHeader.setOnClickListener {
            // Each tap flips the fold; the chevron shows ▾ when open and ▸ when folded.
            val open = !binding.profileDetailPillarsExtra.isVisible
            binding.profileDetailPillarsExtra.isVisible = open
            binding.profileDetailPillarsChevron.text = if (open) "▾" else "▸"
        }
        // Runs after the listeners and static titles are set, so a fast result finds the view
        // ready.
        load()
    }

    /** Reads the profile, hydrates it in the UI language and shows it; says why when it cannot. */
    private fun load() {
        // Without a profile id nothing is loaded, and the loading and content views keep their
        // layout state.
        val id = requireArguments().getString(ARG_PROFILE_ID) ?: return
        binding.profileDetailLoading.isVisible = true
        binding.profileDetailContent.isVisible = false
        viewLifecycleOwner.lifecycleScope.launch {
            val t0 = System.currentTimeMillis()
            val result = try {
                // Uses the first application locale. When the locale list is empty, get(0) gives
                // null and the language falls back to "fr".
                val lang = AppCompatDelegate.getApplicationLocales().get(0)?.language ?: "fr"
                // A null database becomes an IllegalStateException carrying this message. It is
                // caught below as a failure, like a missing profile from hydrate.
                checkNotNull(kb.awaitDb()) { "base de connaissances indisponible" }
                Result.success(checkNotNull(repository.hydrate(id, lang)) { "profil introuvable" })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
            // The view may be gone after the suspension; in that case nothing is touched.
            val b = _binding ?: return@launch
            b.profileDetailLoading.isVisible = false
            result.onSuccess { h ->
                Log.i(TAG, "[t=${System.currentTimeMillis()}] 🩺 profil $id hydraté · ${System.currentTimeMillis() - t0}ms")
                hydrated = h
                show(id, h)
            }.onFailure { e ->
                Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ profil $id : ${e.message}")
                // The failure reason is shown in place of the name, with an empty reason when the
                // exception has no message.
                b.profileDetailName.text = getString(R.string.profile_detail_load_failed, e.message ?: "")
            }
        }
    }

    /**
     * Each list is cleared before it is filled, so calling show() again does not duplicate rows. A
     * section is hidden when its list is empty.
     */
    private fun show(id: String, h: HydratedProfile) {
        binding.profileDetailContent.isVisible = true
        val j = h.profile
        binding.profileDetailName.text = nameOf(j)
        // Birth date and blood type are joined with " · ", and a missing one is dropped. If both
        // are missing, the line is empty.
        binding.profileDetailMeta.text = listOfNotNull(
            j.p?.bd?.let { getString(R.string.profile_detail_birthdate, it) },
            j.p?.bt?.let { getString(R.string.profile_detail_blood, it) },
        ).joinToString(" · ")
        showAlerts(h)
        val allergies = binding.profileDetailAllergiesList.apply { removeAllViews() }
        h.allergies.forEach { a ->
            val crit = when (a.criticality) {
                AllergyCriticality.HIGH -> R.string.profile_detail_criticality_high
                AllergyCriticality.LOW -> R.string.profile_detail_criticality_low
                AllergyCriticality.UNABLE_TO_ASSESS -> R.string.profile_detail_criticality_unknown
            }
            allergies.addView(line("🤧 ${a.displayLocalized} · ${getString(crit)}"))
        }
        binding.profileDetailAllergiesSection.isVisible = h.allergies.isNotEmpty()
        val meds = binding.profileDetailMedicationsList.apply { removeAllViews() }
        h.medications.forEachIndexed { i, m ->
            val label = listOfNotNull("💊 ${m.displayLocalized}", m.atcCode).joinToString(" · ")
            // The key is the medication's index in h.medications. Medication keys ("med:") and
            // alert keys ("alert:") never collide.
            val btn = row(meds, label, "med:$i") { MedicationSpeakingCollector(it) }
            btn.setOnClickListener {
                // Tapping the row that is being read stops it. Any other tap starts this row's
                // explanation, and explain() first stops whatever else is running.
                if (isReading("med:$i")) stopReading()
                else explain("med:$i", m.displayLocalized, MedicationVulgariseContext.from(m).toUserPrompt()) { ap ->
                    medicationReply(MedicationVulgariseContext.from(m), ap)
                }
            }
        }
        binding.profileDetailMedicationsSection.isVisible = h.medications.isNotEmpty()
        val conditions = binding.profileDetailConditionsList.apply { removeAllViews() }
        h.conditions.forEach { c -> conditions.addView(line("🩺 ${c.displayLocalized}")) }
        binding.profileDetailConditionsSection.isVisible = h.conditions.isNotEmpty()
        showPillars(id, h)
    }

    /** The banner (how many alerts, and whether one is major) and one row per alert. */
    private fun showAlerts(h: HydratedProfile) {
        // For example, 2 interactions, 1 allergy alert and 0 drug-disease alerts give a count of
        // 3.
        val count = h.ddiAlerts.size + h.allergyAlerts.size + h.drugDiseaseAlerts.size
        // The banner says major when any interaction or drug-disease alert is MAJOR, or when any
        // allergy alert is HIGH criticality.
        val major = h.ddiAlerts.any { it.severity == DDIResult.Severity.MAJOR } ||
            h.drugDiseaseAlerts.any { it.severity == DDIResult.Severity.MAJOR } ||
            h.allergyAlerts.any { it.criticality == AllergyCriticality.HIGH }
        binding.profileDetailAlertBanner.isVisible = count > 0
        binding.profileDetailAlertBanner.text = getString(
            if (major) R.string.profile_detail_alert_banner_major else R.string.profile_detail_alert_banner_other, count,
        )
        binding.profileDetailAlertsSection.isVisible = count > 0
        val list = binding.profileDetailAlertsList.apply { removeAllViews() }
        // The three alert lists are concatenated in this order: interactions, allergy alerts,
        // drug-disease alerts. The index i below runs over the combined list. With 2 interactions,
        // the first allergy alert gets the key "alert:2".
        val alerts = h.ddiAlerts.map { a ->
            val sev = AlertVulgariseContext.severityFr(a.severity)
            // listOfNotNull drops the optional lines (mechanism, description, management,
            // alternative) that the alert lacks.
            val text = listOfNotNull(
                "⚠️ " + getString(R.string.profile_detail_ddsi_title, a.medicationA.displayLocalized, a.medicationB.displayLocalized),
                getString(R.string.profile_detail_ddi_severity_label, sev),
                a.mechanismCategory?.let { getString(R.string.profile_detail_ddi_mechanism_label, it) },
                a.descriptionEn?.let { getString(R.string.profile_detail_ddi_description_label, it) },
                a.managementEn?.let { getString(R.string.profile_detail_ddi_management_label, it) },
                a.alternativeUsed?.let { getString(R.string.profile_detail_ddi_alternative_label, it) },
            ).joinToString("\n")
            // Each row keeps its displayed text paired with the context that builds the model
            // prompt.
            text to AlertVulgariseContext.from(a)
        } + h.allergyAlerts.map { a ->
            val text = listOf(
                "🚫 " + getString(R.string.profile_detail_allergy_alert_title, a.allergyDisplay),
                getString(R.string.profile_detail_allergy_alert_msg, a.medication.displayLocalized, a.allergyDisplay),
                getString(R.string.profile_detail_allergy_match_label, a.matchedOn),
            ).joinToString("\n")
            text to AlertVulgariseContext.from(a)
        } + h.drugDiseaseAlerts.map { a ->
            val text = listOfNotNull(
                "🩺 " + getString(R.string.profile_detail_ddsi_title, a.medication.displayLocalized, a.condition.displayLocalized),
                getString(R.string.profile_detail_ddsi_severity_label, AlertVulgariseContext.severityFr(a.severity)),
                a.descriptionEn?.let { getString(R.string.profile_detail_ddi_description_label, it) },
                a.managementEn?.let { getString(R.string.profile_detail_ddi_management_label, it) },
            ).joinToString("\n")
            text to AlertVulgariseContext.from(a)
        }
        alerts.forEachIndexed { i, (text, ctx) ->
            val key = "alert:$i"
            val btn = row(list, text, key) { AlertSpeakingCollector(it) }
            btn.setOnClickListener {
                if (isReading(key)) stopReading()
                else explain(key, text.substringBefore('\n'), ctx.toUserPrompt()) { ap -> vulgariseInDialogReply(ctx, ap) }
            }
        }
    }

    /** The pillar tiles: the four pillars with screens show their count, the others open the stub screen. */
    private fun showPillars(id: String, h: HydratedProfile) {
        val j = h.profile
        // Every tile navigates with the profile id and the pillar's enum name as arguments.
        fun open(action: Int, pillar: Pillar) =
            findNavController().navigate(action, bundleOf(ARG_PROFILE_ID to id, ARG_PILLAR to pillar.name))
        // The patient pillar counts 1 when identity data exists and 0 otherwise.
        bindTile(binding.profileDetailTilePatient, Pillar.PATIENT, if (j.p != null) 1 else 0) {
            open(R.id.action_detail_to_perso, Pillar.PATIENT)
        }
        bindTile(binding.profileDetailTileAllergies, Pillar.ALLERGIES, j.al.size) {
            open(R.id.action_detail_to_allergies, Pillar.ALLERGIES)
        }
        bindTile(binding.profileDetailTileMedications, Pillar.MEDICATIONS, j.md.size) {
            open(R.id.action_detail_to_medications, Pillar.MEDICATIONS)
        }
        bindStubTile(binding.profileDetailTileContacts, Pillar.CONTACTS) { open(R.id.action_detail_to_contacts, Pillar.CONTACTS) }
        // Overwrites the stub label set by bindStubTile so that it also shows the number of
        // contacts.
        binding.profileDetailTileContacts.pillarTileStubLabel.text =
            "${getString(Pillar.CONTACTS.title)} (${contactsOf(j).size})"
        // All these pillars lead to the same stub destination, which tells them apart by
        // ARG_PILLAR.
        listOf(
            Pillar.CONDITIONS to binding.profileDetailTileConditions, Pillar.PAST_PROBLEMS to binding.profileDetailTilePastproblems,
            Pillar.IMMUNIZATIONS to binding.profileDetailTileImmunizations, Pillar.PROCEDURES to binding.profileDetailTileProcedures,
            Pillar.DEVICES to binding.profileDetailTileDevices, Pillar.RESULTS to binding.profileDetailTileResults,
            Pillar.FUNCTIONAL to binding.profileDetailTileFunctional, Pillar.PREGNANCY to binding.profileDetailTilePregnancy,
            Pillar.ADVANCE to binding.profileDetailTileAdvancedirectives, Pillar.CONSENTS to binding.profileDetailTileConsents,
            Pillar.GOALS to binding.profileDetailTileGoals, Pillar.ENCOUNTERS to binding.profileDetailTileEncounters,
            Pillar.PROVIDERS to binding.profileDetailTileProviders, Pillar.OCCUPATIONAL to binding.profileDetailTileOccupational,
        ).forEach { (pillar, tile) -> bindStubTile(tile, pillar) { open(R.id.action_detail_to_pillar_stub, pillar) } }
    }

    /**
     * Padding is in pixels, not dp.
     */
    private fun line(text: String) = TextView(requireContext()).apply {
        this.text = text
        setPadding(0, 6, 0, 6)
    }

    /**
     * Adds a row of [text] with a play button to [parent]; the button's icon follows whether the
     * explanation [key] is being read, through the collector that [collector] makes.
     */
    private fun row(
        parent: LinearLayout,
        text: String,
        key: String,
        collector: (MaterialButton) -> FlowCollector<Boolean>,
    ): MaterialButton {
        val ctx = requireContext()
        val row = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, 8, 0, 8)
        }
        // Width 0 with weight 1 gives the text all the space the button leaves free.
        row.addView(TextView(ctx).apply { this.text = text }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val btn = MaterialButton(ctx, null, com.google.android.material.R.attr.materialIconButtonStyle).apply {
            setIconResource(R.drawable.ic_play_arrow_24)
            contentDescription = "Lire l'explication"
        }
        row.addView(btn)
        parent.addView(row)
        // Each row keeps its own collector for the life of the view. The collector receives true
        // only while speech is playing and readingKey equals this row's key. distinctUntilChanged
        // means it sees only switches, not repeats.
        viewLifecycleOwner.lifecycleScope.launch {
            combine(tts.speaking, readingKey) { speaking, k -> speaking && k == key }
                .distinctUntilChanged()
                .collect(collector(btn))
        }
        return btn
    }

    /**
     * Once speech ends on its own, readingKey still holds the key but speaking is false. A tap
     * then starts the explanation again instead of stopping it.
     */
    private fun isReading(key: String) = readingKey.value == key && tts.speaking.value

    /**
     * Opens the dialog of the explanation [key] titled [title]: the one already written for
     * [prompt] is shown and read at once, else [reply] streams the model's answer into the dialog
     * and to the speech output, and the answer is kept for next time.
     */
    private fun explain(
        key: String,
        title: String,
        prompt: String,
        reply: suspend ProfileDetailFragment.(ThrottledTextAppender) -> String,
    ) {
        // The previous explanation is stopped before readingKey is set. Otherwise stopReading()
        // would reset the new key to null.
        stopReading()
        readingKey.value = key
        val ctx = requireContext()
        val body = TextView(ctx).apply { setPadding(48, 24, 48, 24) }
        // The close button only dismisses the dialog. No dismiss listener is set, so closing the
        // dialog leaves the reading running.
        MaterialAlertDialogBuilder(ctx)
            .setTitle(title)
            .setView(ScrollView(ctx).apply { addView(body) })
            .setPositiveButton(R.string.profile_detail_dialog_close, null)
            .show()
        // The cache is keyed by the prompt text. The cached path sets neither explainJob nor
        // appender; stopReading() still silences it through tts.stop().
        val cached = vulgariseRepo.cached(prompt)
        if (cached != null) {
            body.text = cached
            tts.speak(cached)
            return
        }
        // The appender writes into the dialog's body and feeds a speech stream opened just for
        // this answer.
        val ap = ThrottledTextAppender(body, body, ttsStream = tts.startStream())
        appender = ap
        explainJob = viewLifecycleOwner.lifecycleScope.launch {
            val t0 = System.currentTimeMillis()
            try {
                // reply is invoked with the fragment as receiver, so it can reach the fragment's
                // members.
                val text = this@ProfileDetailFragment.reply(ap)
                // The appender is ended before saving, so the streamed text and speech are
                // completed first.
                ap.end()
                // Only a reply that fully succeeded is saved. A cancelled or failed reply leaves
                // the cache unchanged, and the next tap asks the model again.
                vulgariseRepo.save(prompt, text)
                Log.i(TAG, "[t=${System.currentTimeMillis()}] 🗣️ $key expliqué · ${System.currentTimeMillis() - t0}ms")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ explication $key : ${e.message}")
                // On failure the partial stream is cancelled and the reason, or the exception's
                // class name, is appended under whatever text was already shown.
                ap.cancel()
                body.append("\n" + (e.message ?: e.javaClass.simpleName))
            }
        }
    }

    /** Stops the explanation being streamed or read, if any. */
    private fun stopReading() {
        // The job is cancelled before the appender and speech are stopped, so no new text is
        // streamed in once they are stopped.
        explainJob?.cancel()
        explainJob = null
        appender?.cancel()
        appender = null
        tts.stop()
        // Clearing the key turns every row's icon back to play.
        readingKey.value = null
    }

    override fun onDestroyView() {
        // Stops streaming and speech while the binding still exists, before it is released.
        stopReading()
        super.onDestroyView()
        _binding = null
    }
}
