/*
 * Settings wiring. onViewCreated sets up the language picker, the accelerator toggle, the KB card
 * and one card per model variant. It then collects the KB state with its stats, the prepare flag
 * and each model's download state, all only while the view is STARTED. Each KB or model emission
 * redraws its card and the prepare card. Any emission that is not a download in progress reruns
 * the preflight. runPreflight shows three checks at once and the other two from a coroutine that
 * starts the engine. A newer call cancels the older one.
 */
package be.belnovik.android.jemmapassdemo.ui.settings

import android.os.Bundle
import android.text.InputType
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.BuildConfig
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.databinding.FragmentSettingsBinding
import be.belnovik.android.jemmapassdemo.databinding.ViewPreflightRowBinding
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator.State
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.ui.profiles.DemoPersonas
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel.Accelerator
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel.Check
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel.ModelVariant
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "JEMMA-SETTINGS"

/**
 * Settings screen: language, accelerator, "prepare everything", the five preflight checks, the
 * knowledge base card, the three model cards (download with progress, delete), demo data, the way to
 * the benchmark, privacy and credits.
 *
 * Downloads and the KB's figures come from [SettingsViewModel]. [gemmaSession] gives the model check
 * (the engine starts on the installed file) and lets go of a deleted or re-configured model;
 * [repository] gives the profile check, the demo personas and the wipe.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment() {

    /**
     * The shared engine: closed here when the accelerator changes or a model is deleted, and
     * started by the model check.
     */
    @Inject lateinit var gemmaSession: GemmaSession
    @Inject lateinit var repository: ProfilesRepository

    private val viewModel: SettingsViewModel by viewModels()

    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * The preflight coroutine still running, if any; the next runPreflight cancels it.
     */
    private var preflightJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLanguage()
        setUpAccelerator()
        setUpKbCard()
        MODEL_CARDS.forEach { setUpModelCard(it) }
        binding.settingsPrepareBtn.setOnClickListener {
            // One button toggles: it pauses while preparing and starts otherwise. renderPrepare
            // disables it once everything is prepared.
            if (viewModel.preparing.value) viewModel.pausePrepare() else viewModel.prepare()
        }
        binding.settingsBtnBenchmark.setOnClickListener {
            findNavController().navigate(R.id.action_settings_to_benchmark)
        }
        binding.settingsBtnWipe.setOnClickListener { confirmWipe() }
        binding.settingsBtnSeedPersonas.setOnClickListener { seedPersonas() }
        binding.settingsAbout.text = "${getString(R.string.app_name)} · v${BuildConfig.VERSION_NAME}"

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits once both have a value and again on any change of either; the card
                // is redrawn from the pair.
                combine(viewModel.kbState, viewModel.kbStats) { s, st -> s to st }.collect { (state, stats) ->
                    renderKb(state, stats)
                    // The prepare card also reads the KB state, so it is redrawn here too.
                    renderPrepare()
                    // Skipping during a download keeps the checks, and the engine start, from
                    // rerunning on every progress emission.
                    if (state !is State.Downloading) runPreflight()
                }
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.preparing.collect { renderPrepare() }
            }
        }
        // One collector per variant, each redrawing only its own card.
        MODEL_CARDS.forEach { variant ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.modelState(variant).collect { state ->
                        renderModel(variant, state)
                        renderPrepare()
                        if (state !is State.Downloading) runPreflight()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // ---- language and accelerator ----

    private fun setUpLanguage() {
        val picker = binding.settingsLangPicker
        picker.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, LANGUAGES.map { it.second }))
        // With no app locale set, this reads as French. A language not in LANGUAGES falls back to
        // the first entry, which is also French.
        val current = AppCompatDelegate.getApplicationLocales().get(0)?.language ?: "fr"
        picker.setText(LANGUAGES.firstOrNull { it.first == current }?.second ?: LANGUAGES.first().second, false)
        picker.setOnItemClickListener { _, _, position, _ ->
            val tag = LANGUAGES[position].first
            Log.i(TAG, "[t=${System.currentTimeMillis()}] 🌐 language → $tag")
            // Applies the locale app-wide; AppCompat recreates the activities to show it.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tag))
        }
    }

    private fun setUpAccelerator() {
        val toggle = binding.settingsAcceleratorToggle
        // The toggle is set from the stored value before the listener is added, so this first
        // check does not fire it.
        toggle.check(
            if (viewModel.accelerator.value == Accelerator.GPU) R.id.settings_accelerator_gpu else R.id.settings_accelerator_cpu,
        )
        toggle.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            val value = if (checkedId == R.id.settings_accelerator_gpu) Accelerator.GPU else Accelerator.CPU
            // Choosing the stored value again does nothing, so the engine is not closed for no
            // change.
            if (value == viewModel.accelerator.value) return@addOnButtonCheckedListener
            viewModel.setAccelerator(value)
            // The engine was built for the other accelerator: the next question starts it again.
            gemmaSession.close()
            Toast.makeText(requireContext(), R.string.settings_accelerator_changed_reload, Toast.LENGTH_SHORT).show()
        }
    }

    // ---- prepare card ----

    private fun renderPrepare() {
        // Reads all its inputs from current values rather than arguments, so any collector or
        // caller can run it. It returns once the view is gone.
        val b = _binding ?: return
        val preparing = viewModel.preparing.value
        val done = viewModel.isPrepared()
        b.settingsPrepareBtn.setText(
            when {
                preparing -> R.string.settings_prepare_btn_pause
                done -> R.string.settings_prepare_btn_done
                else -> R.string.settings_prepare_btn_start
            },
        )
        // Enabled while preparing, so it can pause, or while not everything is done. It is
        // disabled only when done and idle.
        b.settingsPrepareBtn.isEnabled = preparing || !done
        // Step 1 is the KB, step 2 the recommended model.
        val kb = viewModel.kbState.value
        val model = viewModel.modelDownload.value
        // The KB comes first: if both are downloading, step 1 is shown.
        val step = when {
            kb is State.Downloading -> Triple(1, kb, getString(R.string.kb_card_name))
            // Step 2 is labelled with E2B's name.
            model is State.Downloading -> Triple(2, model, ModelVariant.E2B.displayName)
            else -> null
        }
        b.settingsPrepareProgress.isVisible = preparing
        // Indeterminate when nothing is downloading or the percent is negative; a negative percent
        // is then drawn as 0.
        b.settingsPrepareProgress.isIndeterminate = step == null || step.second.percent < 0
        b.settingsPrepareProgress.progress = step?.second?.percent?.coerceAtLeast(0) ?: 0
        // When both have failed, the KB failure is shown.
        val failed = (kb as? State.Failed) ?: (model as? State.Failed)
        // done wins over a running step, and a running step wins over a failure. For example,
        // preparing during the KB download gives step 1 of 2 with the KB's name.
        b.settingsPrepareStatus.text = when {
            done -> getString(R.string.dl_done_label)
            preparing && step != null -> getString(R.string.dl_step_template, step.first, 2, step.third)
            failed != null -> getString(R.string.dl_failed_template, failed.reason)
            else -> ""
        }
    }

    // ---- knowledge base card ----

    private fun setUpKbCard() {
        val card = binding.settingsKbCard
        card.kbCardHeader.setOnClickListener { toggle(card.kbCardExpandedSection, card.kbCardChevron) }
        card.kbCardBtnPrimary.setOnClickListener {
            // Pauses by cancelling the running KB download; otherwise starts it.
            if (viewModel.isRunning(KB_KEY)) viewModel.cancel(KB_KEY) else viewModel.downloadKb()
        }
        card.kbCardBtnDelete.setOnClickListener {
            confirmDelete(getString(R.string.kb_card_name)) { viewModel.deleteKb() }
        }
        card.kbCardSource.setOnClickListener {
            editUrl(viewModel.kbUrl()) { url ->
                viewModel.setUrl(JemmaDownloadCoordinator.Target.KB, url)
                // Redraws the card at once so the new address shows as its source.
                renderKb(viewModel.kbState.value, viewModel.kbStats.value)
            }
        }
    }

    private fun renderKb(state: State, stats: SettingsViewModel.KbStats?) {
        // Returns when the view is gone; there is nothing to draw.
        val card = _binding?.settingsKbCard ?: return
        renderPill(card.kbCardStatusPill, state)
        renderProgress(state, card.kbCardProgressSection, card.kbCardProgress, card.kbCardProgressLabel)
        card.kbCardBtnPrimary.setText(primaryLabel(state))
        // Present shows only the delete button; every other state shows only the primary button.
        card.kbCardBtnPrimary.isVisible = state !is State.Present
        card.kbCardBtnDelete.isVisible = state is State.Present
        card.kbCardSource.text = viewModel.kbUrl().ifEmpty { getString(R.string.settings_download_url_unset) }
        // Before any stats arrive, the stat texts are empty and the FTS mark is hidden.
        card.kbCardSize.text = stats?.let { Formatter.formatShortFileSize(requireContext(), it.sizeBytes) }.orEmpty()
        card.kbCardStatCodes.text = stats?.let { getString(R.string.kb_stat_codes, it.codes) }.orEmpty()
        card.kbCardStatDdi.text = stats?.let { getString(R.string.kb_stat_ddi, it.ddi) }.orEmpty()
        card.kbCardStatFts.isVisible = stats?.fts == true
        card.kbCardStatLangs.text = stats?.let { getString(R.string.kb_stat_langs, it.langs) }.orEmpty()
    }

    // ---- model cards ----

    private fun modelCard(variant: ModelVariant) = when (variant) {
        ModelVariant.GEMMA_270M -> binding.settingsModel270m
        ModelVariant.E2B -> binding.settingsModelE2b
        ModelVariant.E4B -> binding.settingsModelE4b
    }

    /**
     * Sets the fixed texts once; the parts that depend on state come from renderModel.
     */
    private fun setUpModelCard(variant: ModelVariant) {
        val card = modelCard(variant)
        card.modelCardEmoji.text = variant.emoji
        card.modelCardName.text = variant.displayName
        card.modelCardDescription.text = variant.description
        card.modelCardSize.text = variant.sizeLabel
        card.modelCardFormat.text = getString(R.string.model_stat_format, "LiteRT-LM")
        card.modelCardCapabilities.text = variant.capabilities
        card.modelCardHeader.setOnClickListener { toggle(card.modelCardExpandedSection, card.modelCardChevron) }
        card.modelCardBtnPrimary.setOnClickListener {
            // Pauses this variant's running download, or else starts it.
            if (viewModel.isRunning(variant)) viewModel.cancel(variant) else viewModel.downloadModel(variant)
        }
        card.modelCardSource.setOnClickListener {
            editUrl(viewModel.urlOf(variant)) { url ->
                viewModel.setUrl(JemmaDownloadCoordinator.Target.MODEL, url)
                MODEL_CARDS.forEach { v -> modelCard(v).modelCardSource.text = sourceOf(v) }
            }
        }
        card.modelCardBtnDelete.setOnClickListener {
            confirmDelete(variant.displayName) {
                // deleteModel takes no variant; closing the session afterwards lets the engine let
                // go of the deleted file.
                viewModel.deleteModel()
                gemmaSession.close()
            }
        }
    }

    private fun renderModel(variant: ModelVariant, state: State) {
        // Returns when the view is gone; otherwise modelCard would throw through binding.
        val card = _binding?.let { modelCard(variant) } ?: return
        renderPill(card.modelCardStatusPill, state)
        renderProgress(state, card.modelCardProgressSection, card.modelCardProgress, card.modelCardProgressLabel)
        card.modelCardBtnPrimary.setText(primaryLabel(state))
        card.modelCardBtnPrimary.isVisible = state !is State.Present
        card.modelCardBtnDelete.isVisible = state is State.Present
        // Shows the accelerator's enum name, for example GPU.
        card.modelCardBackend.text = getString(R.string.model_stat_backend, viewModel.accelerator.value.name)
        card.modelCardSource.text = sourceOf(variant)
    }

    private fun sourceOf(variant: ModelVariant) =
        viewModel.urlOf(variant).ifEmpty { getString(R.string.settings_download_url_unset) }

    // ---- shared card parts ----

    private fun renderPill(pill: android.widget.TextView, state: State) {
        // Maps each of the four states to a pill text and colour; the when covers them all.
        val (text, color) = when (state) {
            State.Absent -> R.string.dl_pill_not_downloaded to R.color.jemma_text_muted
            State.Present -> R.string.dl_pill_succeeded to R.color.jemma_success
            is State.Downloading -> R.string.dl_pill_downloading to R.color.jemma_primary
            is State.Failed -> R.string.dl_pill_failed to R.color.jemma_danger
        }
        pill.setText(text)
        pill.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    private fun renderProgress(state: State, section: View, bar: android.widget.ProgressBar, label: android.widget.TextView) {
        // The progress section shows only for a running or failed download.
        section.isVisible = state is State.Downloading || state is State.Failed
        when (state) {
            is State.Downloading -> {
                bar.isIndeterminate = state.percent < 0
                bar.progress = state.percent.coerceAtLeast(0)
                val ctx = requireContext()
                // With a total above zero, both sizes go through the "received of total" template;
                // otherwise only the bytes received so far are shown.
                label.text = if (state.total > 0) getString(
                    R.string.dl_bytes_template,
                    Formatter.formatShortFileSize(ctx, state.received),
                    Formatter.formatShortFileSize(ctx, state.total),
                ) else Formatter.formatShortFileSize(ctx, state.received)
            }
            is State.Failed -> {
                bar.isIndeterminate = false
                bar.progress = 0
                label.text = getString(R.string.dl_failed_template, state.reason)
            }
            else -> Unit
        }
    }

    /**
     * Pause while downloading, retry after a failure, and download otherwise, including Present,
     * where the button is hidden.
     */
    private fun primaryLabel(state: State) = when (state) {
        is State.Downloading -> R.string.dl_btn_pause
        is State.Failed -> R.string.dl_btn_retry
        else -> R.string.dl_btn_download
    }

    private fun toggle(section: View, chevron: View) {
        section.isVisible = !section.isVisible
        // The chevron sits at 270° when the section is open and at 90° when closed.
        chevron.rotation = if (section.isVisible) 270f else 90f
    }

    private fun confirmDelete(what: String, onYes: () -> Unit) {
        // onYes runs only on the positive button; the negative one just closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.dl_delete_confirm_title)
            .setMessage(getString(R.string.dl_delete_confirm_message, what))
            .setPositiveButton(R.string.dl_delete_confirm_btn_yes) { _, _ -> onYes() }
            .setNegativeButton(R.string.dl_delete_confirm_btn_no, null)
            .show()
    }

    /** Asks for a download address (the setting that points downloads at a server). */
    private fun editUrl(current: String, onSet: (String) -> Unit) {
        val input = EditText(requireContext()).apply {
            setText(current)
            hint = "https://…"
            // Asks for a URI keyboard; the text itself is not checked.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        }
        // The entered text goes to onSet as typed, even when it is empty.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.settings_download_url_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> onSet(input.text.toString()) }
            .setNegativeButton(R.string.dl_delete_confirm_btn_no, null)
            .show()
    }

    /** Adds the demo personas (the same ones the profiles screen offers). */
    private fun seedPersonas() {
        viewLifecycleOwner.lifecycleScope.launch {
            val added = withContext(Dispatchers.IO) {
                // Each loaded persona is created on the IO dispatcher; onEach returns the list, so
                // added is the number loaded.
                DemoPersonas.load(requireContext()).onEach { repository.create(it) }.size
            }
            Log.i(TAG, "[t=${System.currentTimeMillis()}] 🎭 $added persona(s) added")
            // Reruns the preflight so the profile check sees the new count.
            runPreflight()
        }
    }

    private fun confirmWipe() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.wipe_all_confirm_title)
            .setMessage(R.string.wipe_all_confirm_message)
            .setPositiveButton(R.string.wipe_all_confirm_btn_yes) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Deletes each listed profile one by one, off the main thread.
                    withContext(Dispatchers.IO) { repository.list().forEach { repository.delete(it.id) } }
                    Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧹 profiles wiped")
                    Toast.makeText(requireContext(), R.string.wipe_all_done_toast, Toast.LENGTH_SHORT).show()
                    // Reruns the preflight so the profile check now reports none.
                    runPreflight()
                }
            }
            .setNegativeButton(R.string.wipe_all_confirm_btn_no, null)
            .show()
    }

    // ---- preflight ----

    /** Runs the five checks and shows their results; the model check starts the engine. */
    private fun runPreflight() {
        val b = _binding ?: return
        // These three checks are plain calls and show at once; the model and profile checks wait
        // on the coroutine below.
        render(b.settingsPreflightPermissions, R.string.preflight_permissions_label, viewModel.checkPermissions())
        render(b.settingsPreflightStorage, R.string.preflight_storage_label, viewModel.checkStorage())
        render(b.settingsPreflightKb, R.string.preflight_kb_label, viewModel.checkKb())
        // A newer run supersedes one still waiting on the engine, so that stale results never land.
        preflightJob?.cancel()
        preflightJob = viewLifecycleOwner.lifecycleScope.launch {
            val model = viewModel.installedModel()
            // The engine starts only when a model is installed; otherwise the check is false and
            // shows the "none" detail.
            val modelOk = model != null && gemmaSession.start()
            val profiles = withContext(Dispatchers.IO) { repository.list().size }
            // The view can go while waiting on the engine or the disk; the results are then
            // dropped.
            val bb = _binding ?: return@launch
            render(
                bb.settingsPreflightModel, R.string.preflight_model_label,
                Check(
                    modelOk,
                    if (model != null) getString(R.string.preflight_model_detail_active_template, model.displayName)
                    else getString(R.string.preflight_model_detail_none),
                ),
            )
            render(
                bb.settingsPreflightProfile, R.string.preflight_profile_label,
                Check(profiles > 0, resources.getQuantityString(R.plurals.preflight_profile_detail_count, profiles, profiles)),
            )
            Log.d(TAG, "[t=${System.currentTimeMillis()}] 🩺 preflight model=$modelOk profiles=$profiles")
        }
    }

    /**
     * ok picks both the check or stop icon and the matching content description.
     */
    private fun render(row: ViewPreflightRowBinding, label: Int, check: Check) {
        row.preflightLabel.setText(label)
        row.preflightDetail.text = check.detail
        row.preflightStatusIcon.setImageResource(if (check.ok) R.drawable.ic_check_24 else R.drawable.ic_stop_24)
        row.preflightStatusIcon.contentDescription =
            getString(if (check.ok) R.string.cd_done_icon else R.string.cd_error)
    }

    private companion object {
        /**
         * All three ModelVariant entries, in declaration order; they drive both the cards and
         * their collectors.
         */
        val MODEL_CARDS = ModelVariant.entries
        val KB_KEY = JemmaDownloadCoordinator.Target.KB

        /** Language tag → its name in that language. */
        val LANGUAGES = listOf("fr" to "Français", "en" to "English", "ja" to "日本語")
    }
}
