/*
 * Lets a person fill in one allergy of one profile and save it into that profile. onViewCreated
 * reads the stored allergy, if any, into the toggle groups and into three picked values:
 * substance, reaction and onset. Taps then change those values, and each change ends in
 * showPicked, which redraws the labels from them. save builds a JAllergy from the values and the
 * checked toggles, then awaits a medication cross-check. Only after that does store (directly or
 * through the warning) write to ProfilesRepository, post the fragment result and dismiss.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.BottomSheetAllergyFormBinding
import be.belnovik.android.jemmapassdemo.databinding.DialogIpsCodePickerBinding
import be.belnovik.android.jemmapassdemo.kb.AllergyCategoryEmoji
import be.belnovik.android.jemmapassdemo.kb.AllergyCategoryFhir
import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality
import be.belnovik.android.jemmapassdemo.kb.AllergyReactionItem
import be.belnovik.android.jemmapassdemo.kb.KbSearchHit
import be.belnovik.android.jemmapassdemo.kb.KbSearchResult
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JReaction
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.AllergiesAgentTools
import be.belnovik.android.jemmapassdemo.ui.profile.common.FormCrossCheckHelper
import be.belnovik.android.jemmapassdemo.ui.profile.common.NewAllergyConflict
import be.belnovik.android.jemmapassdemo.ui.profile.common.pickOne
import be.belnovik.android.jemmapassdemo.ui.profile.common.showCrossCheckWarning
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate
import javax.inject.Inject

private const val TAG = "JEMMA-ALLERGY-FORM"

/**
 * The allergy form (bottom sheet) of one profile: creates an allergy, or edits the one at
 * [ARG_INDEX]. The substance comes from the IPS code picker (a search of the knowledge base), the
 * reaction from a short list of SNOMED CT manifestations; the coded FHIR values (type, category,
 * criticality, clinical status) from toggles. Saving requires a substance, then checks the new
 * allergy against the profile's medications; a conflict is shown before anything is written.
 * The list behind learns of the save through the fragment result [RESULT_KEY].
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AllergyFormBottomSheet : Hilt_AllergyFormBottomSheet() {

    @Inject lateinit var translations: IpsTranslationsRepository
    @Inject lateinit var kbService: KnowledgeBaseService
    @Inject lateinit var kbManager: KnowledgeBaseManager
    @Inject lateinit var profilesRepo: ProfilesRepository
    /**
     * Used by save to find the profile's medications that the new allergy conflicts with.
     */
    @Inject lateinit var crossCheckHelper: FormCrossCheckHelper

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: BottomSheetAllergyFormBinding? = null
    private val binding get() = _binding!!

    /**
     * Picked values kept outside the views; null means nothing is picked, and showPicked then
     * shows the hint text instead.
     */
    private var substance: AllergyReactionItem? = null
    private var reaction: AllergyReactionItem? = null
    /**
     * Held as the ISO text LocalDate.toString gives, and parsed back when the date picker opens.
     */
    private var onset: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetAllergyFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Throws if the sheet was created without newInstance's arguments.
     */
    private fun profileId() = requireArguments().getString(ARG_PROFILE_ID)!!
    /**
     * -1 when absent; a negative index makes store append instead of replace.
     */
    private fun index() = requireArguments().getInt(ARG_INDEX, -1)

    /**
     * Each group maps its toggle buttons to the FHIR code stored for them; the maps are rebuilt
     * from the binding on every call, so they are only usable while the view exists.
     */
    private fun types() = mapOf(binding.allergyFormTypeAllergy to "allergy", binding.allergyFormTypeIntolerance to "intolerance")
    private fun categories() = mapOf(
        binding.allergyFormCategoryFood to AllergyCategoryFhir.FOOD,
        binding.allergyFormCategoryMedication to AllergyCategoryFhir.MEDICATION,
        binding.allergyFormCategoryEnvironment to AllergyCategoryFhir.ENVIRONMENT,
        binding.allergyFormCategoryBiologic to AllergyCategoryFhir.BIOLOGIC,
    )
    private fun criticalities() = mapOf(
        binding.allergyFormSeverityHigh to "high", binding.allergyFormSeverityLow to "low",
        binding.allergyFormSeverityUnknown to "unable-to-assess",
    )
    private fun statuses() = mapOf(
        binding.allergyFormStatusActive to "active", binding.allergyFormStatusInactive to "inactive",
        binding.allergyFormStatusResolved to "resolved",
    )
    private fun reactionSeverities() = mapOf(
        binding.allergyFormReactionSevMild to "mild", binding.allergyFormReactionSevModerate to "moderate",
        binding.allergyFormReactionSevSevere to "severe",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the profile is missing or the index is negative or past the end (getOrNull),
        // which puts the form in create mode.
        val old = profilesRepo.get(profileId())?.profile?.al?.getOrNull(index())
        binding.allergyFormTitle.setText(if (old == null) R.string.allergy_form_title_create else R.string.allergy_form_title_edit)
        // The toggles of one row behave like radio buttons: a tap checks that one and clears the others.
        listOf(types(), categories(), criticalities(), statuses(), reactionSeverities()).forEach { group ->
            group.keys.forEach { b -> b.isCheckable = true; b.addOnCheckedChangeListener { btn, checked ->
                if (checked) group.keys.filter { it !== btn }.forEach { it.isChecked = false }
            } }
        }
        // Create-mode defaults: type allergy, criticality unable-to-assess, status active;
        // category gets no default, so check leaves every category toggle cleared.
        check(types(), old?.type ?: "allergy")
        check(categories(), old?.category)
        check(criticalities(), old?.criticality ?: "unable-to-assess")
        check(statuses(), old?.clinicalStatus ?: "active")
        // Rebuilt only when the stored allergy has a code; the label falls back from displayLabel
        // to d to the code itself, and the system defaults to SNOMED CT.
        substance = old?.c?.let { AllergyReactionItem(it, old.displayLabel ?: old.d ?: it, old.codeSystem ?: KnowledgeBaseService.SNOMED_SYSTEM) }
        // Only the first stored reaction is editable here; save carries the others over unchanged.
        val firstReaction = old?.reactions?.firstOrNull()
        reaction = firstReaction?.manifestationCode?.let {
            AllergyReactionItem(it, firstReaction.manifestationDisplay ?: it, firstReaction.manifestationSystem ?: KnowledgeBaseService.SNOMED_SYSTEM)
        }
        check(reactionSeverities(), firstReaction?.severity)
        onset = old?.onset
        binding.allergyFormMechanism.setText(old?.mechanism)
        binding.allergyFormNotes.setText(old?.notes)
        // Draws the loaded values; every later change to substance, reaction or onset calls it
        // again.
        showPicked()

        binding.allergyFormSubstanceCard.setOnClickListener { showIpsCodePicker() }
        binding.allergyFormReactionRow.setOnClickListener {
            // The picker returns a code, which is looked up back in MANIFESTATIONS to get the full
            // item with display and system.
            pickOne(R.string.allergy_form_reaction_picker_title, MANIFESTATIONS.map { it.code to it.display }) { code ->
                reaction = MANIFESTATIONS.first { it.code == code }
                showPicked()
            }
        }
        binding.allergyFormReactionClear.setOnClickListener { reaction = null; showPicked() }
        binding.allergyFormOnsetRow.setOnClickListener {
            // An unset or unparsable onset opens the dialog on today. The dialog counts months
            // from 0 and LocalDate from 1, hence m + 1 and monthValue - 1: March is 2 in the
            // dialog and 3 in LocalDate.
            val d = onset?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now()
            DatePickerDialog(requireContext(), { _, y, m, day -> onset = LocalDate.of(y, m + 1, day).toString(); showPicked() },
                d.year, d.monthValue - 1, d.dayOfMonth).show()
        }
        binding.allergyFormOnsetClear.setOnClickListener { onset = null; showPicked() }
        binding.allergyFormCancelBtn.setOnClickListener { dismiss() }
        binding.allergyFormSaveBtn.setOnClickListener { save() }
    }

    /**
     * Checks exactly the button whose code equals value; a null or unknown value clears the whole
     * group.
     */
    private fun check(group: Map<MaterialButton, String>, value: String?) =
        group.forEach { (b, v) -> b.isChecked = v == value }

    /**
     * Code of the first checked button, or null when none is checked; the radio-like listeners
     * keep at most one checked.
     */
    private fun checked(group: Map<MaterialButton, String>): String? = group.entries.firstOrNull { it.key.isChecked }?.value

    /**
     * The substance emoji follows whichever category toggle is checked at the moment of the call.
     */
    private fun showPicked() {
        val category = checked(categories())
        binding.allergyFormSubstanceDisplay.text = substance?.let { "${AllergyCategoryEmoji.forFhir(category)} ${it.display}" }
            ?: getString(R.string.allergy_form_substance_hint)
        binding.allergyFormSubstanceCode.text = substance?.code.orEmpty()
        binding.allergyFormReactionLabel.text = reaction?.display ?: getString(R.string.allergy_form_reaction_hint)
        binding.allergyFormReactionCode.text = reaction?.code.orEmpty()
        binding.allergyFormReactionClear.isVisible = reaction != null
        binding.allergyFormOnsetLabel.text = onset ?: getString(R.string.allergy_form_onset_hint)
        binding.allergyFormOnsetClear.isVisible = onset != null
    }

    /**
     * The IPS code picker: a search of the knowledge base's allergens and drugs. The category
     * toggles narrow the search (medication: the drugs; the others: the allergens) and, on a pick,
     * set the allergy's category.
     */
    private fun showIpsCodePicker() {
        val picker = DialogIpsCodePickerBinding.inflate(layoutInflater)
        // All maps to null, meaning no filter; Unknown maps to "unknown", which never sets the
        // form's category.
        val cats = mapOf(
            picker.pickerCatAll to null, picker.pickerCatMedication to AllergyCategoryFhir.MEDICATION,
            picker.pickerCatFood to AllergyCategoryFhir.FOOD, picker.pickerCatEnvironment to AllergyCategoryFhir.ENVIRONMENT,
            picker.pickerCatBiologic to AllergyCategoryFhir.BIOLOGIC, picker.pickerCatUnknown to "unknown",
        )
        picker.pickerCategoriesGroup.isSingleSelection = true
        // Set before the listeners are added, so no search runs until the user types or picks a
        // category.
        picker.pickerCategoriesGroup.check(picker.pickerCatAll.id)
        picker.pickerSearch.setHint(R.string.ips_picker_search_hint)
        // Shared by the search coroutine and the item click, so a clicked row position indexes the
        // same list the adapter shows.
        var hits: List<KbSearchHit> = emptyList()
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        picker.pickerList.adapter = adapter
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.allergy_form_substance_picker_title)
            .setView(picker.root)
            .setNegativeButton(R.string.ips_picker_cancel, null)
            .show()
        // Each search cancels the pending one, and the 150 ms delay means a burst of keystrokes
        // queries only once typing pauses; only the last search writes results.
        var job: Job? = null
        fun checkedCategory() = cats.entries.firstOrNull { it.key.id == picker.pickerCategoriesGroup.checkedButtonId }?.value
        fun search() {
            job?.cancel()
            job = viewLifecycleOwner.lifecycleScope.launch {
                delay(150)
                val category = checkedCategory()
                // All sends no hint, Medication sends "medication", and food, environment,
                // biologic and unknown all send "allergy".
                val hint = when (category) { null -> null; AllergyCategoryFhir.MEDICATION -> "medication"; else -> "allergy" }
                val result = kbService.search(picker.pickerSearch.text.toString(), "fr", limit = 30, pillarHint = hint)
                // An Error or any other non-success result empties the list.
                hits = (result as? KbSearchResult.Success)?.hits.orEmpty()
                adapter.clear()
                adapter.addAll(hits.map { "${it.display}  ·  ${it.concept.code}" })
                // Shows the error reason in place of the count.
                picker.pickerCount.text = if (result is KbSearchResult.Error) result.reason
                else getString(R.string.ips_picker_count, hits.size)
            }
        }
        picker.pickerSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = search()
        })
        // Only the newly checked button triggers a search; the matching uncheck event is ignored.
        picker.pickerCategoriesGroup.addOnButtonCheckedListener { _, _, isChecked -> if (isChecked) search() }
        picker.pickerList.setOnItemClickListener { _, _, position, _ ->
            val hit = hits[position]
            substance = AllergyReactionItem(hit.concept.code, hit.display, hit.concept.system)
            // The picker's category wins. With All selected, a hit whose pillarHint is
            // "medication" sets medication; otherwise the category is null and the form's toggle
            // stays as it was.
            val category = checkedCategory()
                ?: AllergyCategoryFhir.MEDICATION.takeIf { hit.concept.pillarHint == "medication" }
            if (category != null && category != "unknown") check(categories(), category)
            Log.d(TAG, "[t=${System.currentTimeMillis()}] 🎯 substance ${hit.concept.code} ${hit.display}")
            showPicked()
            dialog.dismiss()
        }
    }

    /**
     * Trims the text and turns blank into null, so empty fields are stored as absent rather than
     * as empty text.
     */
    private fun text(v: android.widget.TextView) = v.text?.toString()?.trim().orEmpty().ifEmpty { null }

    private fun save() {
        // Without a substance nothing is saved: the message shows on the substance label and the
        // sheet stays open.
        val s = substance ?: run {
            binding.allergyFormSubstanceDisplay.error = getString(R.string.allergy_form_validation_substance)
            binding.allergyFormSubstanceDisplay.text = getString(R.string.allergy_form_validation_substance)
            return
        }
        // Reactions after the first, re-read from the stored allergy; empty in create mode.
        val otherReactions = profilesRepo.get(profileId())?.profile?.al?.getOrNull(index())?.reactions.orEmpty().drop(1)
        // The form's reaction, with its checked severity (possibly null), goes first, followed by
        // the carried-over ones; clearing the reaction leaves only those.
        val allergy = JAllergy(
            c = s.code, d = s.display, displayLabel = s.display, codeSystem = s.system,
            type = checked(types()), category = checked(categories()), criticality = checked(criticalities()),
            clinicalStatus = checked(statuses()),
            reactions = reaction?.let { listOf(JReaction(it.code, it.display, it.system, checked(reactionSeverities()))) }.orEmpty() + otherReactions,
            onset = onset, mechanism = text(binding.allergyFormMechanism), notes = text(binding.allergyFormNotes),
        )
        val meds = profilesRepo.get(profileId())?.profile?.md.orEmpty()
        // Stays disabled while the cross-check runs, so a second tap cannot start another check
        // and save twice.
        binding.allergyFormSaveBtn.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val conflicts = crossCheckHelper.conflictsForNewAllergy(allergy, meds)
            // The check suspends, so the view may be gone by now; the safe call avoids touching a
            // cleared binding.
            _binding?.allergyFormSaveBtn?.isEnabled = true
            // With conflicts, the warning's confirm action stores the allergy; cancelling it
            // stores nothing.
            if (conflicts.isEmpty()) store(allergy) else warn(allergy, conflicts)
        }
    }

    /** The new allergy rules out medications the person takes: say which before saving. */
    private fun warn(allergy: JAllergy, conflicts: List<NewAllergyConflict>) = showCrossCheckWarning(
        R.string.xchk_title_allergy, R.string.xchk_section_existing_meds,
        conflicts.map { c ->
            val crit = if (c.criticality == AllergyCriticality.HIGH) "🔴" else "🟠"
            // A red mark for high criticality, orange otherwise, followed by the medication's
            // display, its ATC code and the term it matched on.
            crit + " " + getString(R.string.xchk_allergy_med_line, c.existingMedDisplay, c.existingMedAtc, c.matchedOn)
        },
    ) { store(allergy) }

    /**
     * With index -1 the allergy is appended. Otherwise only position i is replaced: with three
     * stored allergies and i = 1, the list becomes first, new, third.
     */
    private fun store(allergy: JAllergy) {
        val i = index()
        profilesRepo.update(profileId()) { p ->
            p.copy(al = if (i < 0) p.al + allergy else p.al.mapIndexed { k, a -> if (k == i) allergy else a })
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 💾 allergy ${allergy.c} saved")
        // The empty bundle is enough, because the key itself tells the list to refresh.
        setFragmentResult(RESULT_KEY, bundleOf())
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the sheet's picked values survive in the fields.
        _binding = null
    }

    companion object {
        const val ARG_INDEX = "index"
        const val RESULT_KEY = "allergy_form_saved"

        /** Common allergic manifestations (SNOMED CT clinical findings): the allergies chat's, without its words. */
        private val MANIFESTATIONS = AllergiesAgentTools.MANIFESTATIONS.map { it.first }

        /**
         * Pass -1 as index to create; the arguments bundle survives the fragment being recreated.
         */
        fun newInstance(profileId: String, index: Int) = AllergyFormBottomSheet().apply {
            arguments = bundleOf(ARG_PROFILE_ID to profileId, ARG_INDEX to index)
        }
    }
}
