package be.belnovik.android.jemmapassdemo.ui.profile.medications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.assistant.AssistantHandoff
import be.belnovik.android.jemmapassdemo.databinding.FragmentMedicationsEditBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemMedicationRowBinding
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JMedication
import be.belnovik.android.jemmapassdemo.ui.assistant.AddItemWithAssistantBottomSheet
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The medications of one profile (argument [ARG_PROFILE_ID]): one row per medication (name, dose ·
 * route · timing, reason). A medication stored with a code only is named from the knowledge base.
 * A tap edits it in [MedicationFormBottomSheet], a long press deletes it after confirmation, the
 * add button opens an empty form.
 */
@AndroidEntryPoint(Fragment::class)
class MedicationsEditFragment : Hilt_MedicationsEditFragment() {

    @Inject lateinit var profilesRepo: ProfilesRepository
    @Inject lateinit var kb: KnowledgeBaseService

    private var _binding: FragmentMedicationsEditBinding? = null
    private val binding get() = _binding!!
    private lateinit var profileId: String
    private var meds: List<JMedication> = emptyList()
    /** Names looked up in the knowledge base for medications stored without one, by code. */
    private val kbNames = mutableMapOf<String, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMedicationsEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        binding.medicationsToolbarBack.setOnClickListener { findNavController().navigateUp() }
        binding.medicationsEmptyText.setText(R.string.medications_empty_default)
        binding.medicationsFabAdd.contentDescription = getString(R.string.medications_fab_add_desc)
        binding.medicationsFabAdd.setOnClickListener { openForm(-1) }
        binding.medicationsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.medicationsRecycler.adapter = adapter
        childFragmentManager.setFragmentResultListener(MedicationFormBottomSheet.RESULT_KEY, viewLifecycleOwner) { _, _ -> refresh() }
        binding.medicationsHeroBar.setOnClickListener { AddItemWithAssistantBottomSheet.newInstance(profileId).show(childFragmentManager, "add_with_assistant") }
        // Medications the assistant's preview saved for this profile join its list.
        if (AssistantHandoff.targetProfile == profileId) {
            val added = AssistantHandoff.consume().map { it.toJMedication() }.also { AssistantHandoff.clearAll() }
            profilesRepo.update(profileId) { p -> p.copy(md = p.md + added) }
            Toast.makeText(requireContext(), getString(R.string.assistant_save_success, added.size), Toast.LENGTH_SHORT).show()
        }
        refresh()
    }

    private fun openForm(index: Int) =
        MedicationFormBottomSheet.newInstance(profileId, index).show(childFragmentManager, "medication_form")

    private fun refresh() {
        meds = profilesRepo.get(profileId)?.profile?.md.orEmpty()
        binding.medicationsCount.text = resources.getQuantityString(R.plurals.medications_count, meds.size, meds.size)
        binding.medicationsEmptyState.isVisible = meds.isEmpty()
        adapter.notifyDataSetChanged()
        val unnamed = meds.filter { it.displayLabel == null && it.c != null && it.c !in kbNames }
        if (unnamed.isNotEmpty()) viewLifecycleOwner.lifecycleScope.launch {
            unnamed.forEach { m ->
                kb.resolveByCode(m.c!!, m.codeSystem.orEmpty()).concept?.let { kbNames[m.c] = kb.pickLocalizedDisplay(it, "fr") }
            }
            if (_binding != null) adapter.notifyDataSetChanged()
        }
    }

    private fun nameOf(m: JMedication) = m.displayLabel ?: kbNames[m.c] ?: m.c ?: getString(R.string.medications_unnamed)

    private fun confirmDelete(index: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.medications_delete_title)
            .setMessage(getString(R.string.medications_delete_message, nameOf(meds[index])))
            .setNegativeButton(R.string.medications_delete_cancel, null)
            .setPositiveButton(R.string.medications_delete_confirm) { _, _ ->
                profilesRepo.update(profileId) { p -> p.copy(md = p.md.filterIndexed { i, _ -> i != index }) }
                refresh()
            }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = meds.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemMedicationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = ItemMedicationRowBinding.bind(holder.itemView)
            val m = meds[position]
            b.medicationRowIcon.text = "💊"
            b.medicationRowName.text = nameOf(m)
            b.medicationRowSubtitle.text = listOfNotNull(listOfNotNull(m.v, m.u).joinToString(" ").ifEmpty { null }, m.r, m.t)
                .joinToString(" · ")
            b.medicationRowReason.text = m.rs.orEmpty()
            b.medicationRowReason.isVisible = m.rs != null
            b.root.setOnClickListener { openForm(position) }
            b.root.setOnLongClickListener { confirmDelete(position); true }
        }
    }
}
