/*
 * Builds one JMedication from a bottom-sheet form and writes it into the profile's md list,
 * appended for index -1 or replacing the entry at the given index. Picks arrive as child fragment
 * results from the drug and condition pickers and set drug, kept, reasonCode and reasonDisplay.
 * status and effective are set by a picker and a date dialog. Every change ends in showPicked,
 * which redraws all the derived labels. save validates, builds the medication and runs the allergy
 * cross-check in the view's coroutine scope. store then writes, sends RESULT_KEY and dismisses,
 * either directly when there are no hits or from the warning's save-anyway button.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.medications

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.BottomSheetMedicationFormBinding
import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JMedication
import be.belnovik.android.jemmapassdemo.ui.common.KbConditionPicker
import be.belnovik.android.jemmapassdemo.ui.common.KbDrugPickerDialog
import be.belnovik.android.jemmapassdemo.ui.common.PickedDrug
import be.belnovik.android.jemmapassdemo.ui.profile.common.FormCrossCheckHelper
import be.belnovik.android.jemmapassdemo.ui.profile.common.pickOne
import be.belnovik.android.jemmapassdemo.ui.profile.common.showCrossCheckWarning
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.time.LocalDate
import javax.inject.Inject

private const val TAG = "JEMMA-MED-FORM"

/**
 * The medication form (bottom sheet) of one profile: adds a medication, or edits the one at
 * [ARG_INDEX]. The substance comes from [KbDrugPickerDialog], the reason's code from
 * [KbConditionPicker]; dose, route (toggles), timing, status and start date complete it. Saving
 * requires a substance and a numeric dose (when one is given), then checks the drug against the
 * profile's allergies; a clash is shown before anything is written. The list behind learns of the
 * save through the fragment result [RESULT_KEY].
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MedicationFormBottomSheet : Hilt_MedicationFormBottomSheet() {

    @Inject lateinit var kb: KnowledgeBaseService
    @Inject lateinit var kbManager: KnowledgeBaseManager
    @Inject lateinit var crossCheckHelper: FormCrossCheckHelper
    @Inject lateinit var profilesRepo: ProfilesRepository

    private var _binding: BottomSheetMedicationFormBinding? = null
    private val binding get() = _binding!!

    /**
     * A non-null drug is save's first precondition; when editing, it is rebuilt from the stored
     * medication, so an unchanged edit passes.
     */
    private var drug: PickedDrug? = null
    /** The medication being edited while no drug is picked again: its code, system and name stay. */
    private var kept: JMedication? = null
    /**
     * A new medication starts as "active"; editing takes the stored status, or "active" if it has
     * none.
     */
    private var status: String? = "active"
    /**
     * The start date as LocalDate's ISO text (yyyy-MM-dd), or null when it is not set.
     */
    private var effective: String? = null
    private var reasonCode: String? = null
    /**
     * Set only by the condition picker; when editing, it starts null, so the label shows the
     * stored code until a new pick.
     */
    private var reasonDisplay: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetMedicationFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both values are read from the arguments on every call; a missing index argument gives -1,
     * which is create mode.
     */
    private fun profileId() = requireArguments().getString(ARG_PROFILE_ID)!!
    private fun index() = requireArguments().getInt(ARG_INDEX, -1)

    /** Route toggles → the route as stored (the EDQM standard terms' English names). */
    private fun routes() = mapOf(
        binding.medicationFormRouteOral to "oral", binding.medicationFormRouteInjection to "injection",
        binding.medicationFormRouteSubcutaneous to "subcutaneous", binding.medicationFormRouteTopical to "topical",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getOrNull makes an index of -1, or one out of range, open the form in create mode.
        val old = profilesRepo.get(profileId())?.profile?.md?.getOrNull(index())
        binding.medicationFormTitle.setText(if (old == null) R.string.medication_form_title_create else R.string.medication_form_title_edit)
        // A stored medication with a code is rebuilt from its code, its label (or the code) and
        // its system (or ATC); one without a code leaves drug null and must be picked again before
        // saving.
        drug = old?.c?.let { PickedDrug(it, old.displayLabel ?: it, old.codeSystem ?: KnowledgeBaseService.ATC_SYSTEM) }
        kept = old
        binding.medicationFormDoseValue.setText(old?.v)
        binding.medicationFormDoseUnit.setText(old?.u)
        binding.medicationFormTiming.setText(old?.t)
        binding.medicationFormReason.setText(old?.rs)
        reasonCode = old?.rc
        status = old?.status ?: "active"
        effective = old?.effective
        // Makes the toggles act as a single choice: checking one unchecks the others, but the
        // checked one can still be unchecked, which leaves no route and makes save store null.
        routes().keys.forEach { b -> b.isCheckable = true; b.addOnCheckedChangeListener { btn, checked ->
            if (checked) routes().keys.filter { it !== btn }.forEach { it.isChecked = false }
        } }
        // Checks the stored route, or "oral" for a new medication or one without a route; a stored
        // value that matches no toggle leaves them all unchecked.
        routes().forEach { (b, r) -> b.isChecked = r == (old?.r ?: "oral") }
        showPicked()

        // A new drug pick clears kept, so the saved code, system and label then come from the
        // pick.
        childFragmentManager.setFragmentResultListener(KbDrugPickerDialog.RESULT_KEY, viewLifecycleOwner) { _, result ->
            drug = KbDrugPickerDialog.picked(result)
            kept = null
            showPicked()
        }
        childFragmentManager.setFragmentResultListener(KbConditionPicker.RESULT_KEY, viewLifecycleOwner) { _, result ->
            reasonCode = result.getString("code")
            reasonDisplay = result.getString("display")
            // The picked name fills the free-text reason only when it is blank, so typed text is
            // never overwritten.
            if (binding.medicationFormReason.text.isNullOrBlank()) binding.medicationFormReason.setText(reasonDisplay)
            showPicked()
        }
        binding.medicationFormSubstanceCard.setOnClickListener { KbDrugPickerDialog().show(childFragmentManager, "drug_picker") }
        binding.medicationFormReasonCodeRow.setOnClickListener { KbConditionPicker().show(childFragmentManager, "condition_picker") }
        binding.medicationFormReasonCodeClear.setOnClickListener { reasonCode = null; reasonDisplay = null; showPicked() }
        binding.medicationFormStatusRow.setOnClickListener {
            pickOne(R.string.medication_form_status_pick_title, STATUSES) { status = it; showPicked() }
        }
        binding.medicationFormEffectiveRow.setOnClickListener {
            // The dialog starts from the stored date if it parses, otherwise from today;
            // DatePickerDialog counts months from 0, hence the -1 here and the +1 in the callback.
            val d = effective?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now()
            DatePickerDialog(requireContext(), { _, y, m, day -> effective = LocalDate.of(y, m + 1, day).toString(); showPicked() },
                d.year, d.monthValue - 1, d.dayOfMonth).show()
        }
        binding.medicationFormEffectiveClear.setOnClickListener { effective = null; showPicked() }
        binding.medicationFormCancelBtn.setOnClickListener { dismiss() }
        binding.medicationFormSaveBtn.setOnClickListener { save() }
    }

    private fun showPicked() {
        binding.medicationFormSubstanceDisplay.text = drug?.display ?: getString(R.string.medication_form_substance_hint)
        binding.medicationFormSubstanceCode.text = drug?.let { it.atcCode ?: it.code }.orEmpty()
        binding.medicationFormStatusLabel.text = STATUSES.firstOrNull { it.first == status }?.second
            ?: getString(R.string.medication_form_status_hint)
        binding.medicationFormEffectiveLabel.text = effective ?: getString(R.string.medication_form_effective_hint)
        binding.medicationFormEffectiveClear.isVisible = effective != null
        binding.medicationFormReasonCodeLabel.text = reasonDisplay ?: reasonCode ?: getString(R.string.medication_form_reason_code_hint)
        binding.medicationFormReasonCode.text = reasonCode.orEmpty()
        binding.medicationFormReasonCodeClear.isVisible = reasonCode != null
    }

    private fun text(v: android.widget.TextView) = v.text?.toString()?.trim().orEmpty().ifEmpty { null }

    private fun save() {
        // With no drug, the substance label shows the validation message in place of the name, and
        // nothing is saved.
        val d = drug ?: run {
            binding.medicationFormSubstanceDisplay.text = getString(R.string.medication_form_validation_substance)
            return
        }
        // Comma decimals are accepted and stored with a dot, e.g. "2,5" becomes "2.5"; the value
        // stays text once it parses as a Double, and an empty dose is allowed.
        val dose = text(binding.medicationFormDoseValue)?.replace(',', '.')
        if (dose != null && dose.toDoubleOrNull() == null) {
            binding.medicationFormDoseValue.error = getString(R.string.medication_form_validation_dose)
            return
        }
        val k = kept
        // While kept is set, the code, system and label are copied from the stored medication.
        // Otherwise a pick with an ATC code stores that code under ATC_SYSTEM, and a pick without
        // one stores its own code under its own system.
        val med = JMedication(
            c = k?.c ?: d.atcCode ?: d.code,
            codeSystem = if (k != null) k.codeSystem else if (d.atcCode != null) KnowledgeBaseService.ATC_SYSTEM else d.system,
            displayLabel = if (k != null) k.displayLabel else d.display, v = dose, u = text(binding.medicationFormDoseUnit),
            r = routes().entries.firstOrNull { it.key.isChecked }?.value, t = text(binding.medicationFormTiming),
            rs = text(binding.medicationFormReason), rc = reasonCode, status = status, effective = effective,
        )
        // The profile's allergies are read before the check starts, and the check runs against
        // that list.
        val allergies = profilesRepo.get(profileId())?.profile?.al.orEmpty()
        // Disabled while the cross-check runs, so repeated taps cannot start a second save.
        binding.medicationFormSaveBtn.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val hits = crossCheckHelper.hitsForNewMedication(med, d.display, allergies)
            // Re-enabled only if the view still exists.
            _binding?.medicationFormSaveBtn?.isEnabled = true
            if (hits.isEmpty()) store(med)
            else showCrossCheckWarning(R.string.xchk_title_medication, R.string.xchk_section_allergies, hits.map { h ->
                val crit = if (h.criticality == AllergyCriticality.HIGH) "🔴" else "🟠"
                // HIGH criticality gets a red marker and every other level an orange one; each
                // line names the allergy and what it matched on.
                crit + " " + getString(R.string.xchk_allergy_line, h.allergyDisplay, h.matchedOn)
            }) { store(med) }
        }
    }

    private fun store(med: JMedication) {
        // A negative index appends the medication; any other index replaces only that position.
        val i = index()
        profilesRepo.update(profileId()) { p ->
            p.copy(md = if (i < 0) p.md + med else p.md.mapIndexed { k, m -> if (k == i) med else m })
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 💾 medication ${med.c} saved")
        // The bundle is empty: the result only tells the listener that a save happened.
        setFragmentResult(RESULT_KEY, bundleOf())
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val ARG_INDEX = "index"
        const val RESULT_KEY = "medication_form_saved"

        /** FHIR MedicationStatement status codes offered in the form. */
        private val STATUSES = listOf(
            "active" to "En cours", "intended" to "Prévu", "on-hold" to "Suspendu",
            "completed" to "Terminé", "stopped" to "Arrêté",
        )

        /**
         * Pass -1 as index to open the form for a new medication.
         */
        fun newInstance(profileId: String, index: Int) = MedicationFormBottomSheet().apply {
            arguments = bundleOf(ARG_PROFILE_ID to profileId, ARG_INDEX to index)
        }
    }
}
