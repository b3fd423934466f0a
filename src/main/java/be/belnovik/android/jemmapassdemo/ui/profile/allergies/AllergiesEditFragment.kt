/*
 * Lists the profile's allergies from ProfilesRepository, rereading the whole list on each refresh
 * and redrawing the adapter, which reads the allergies field by position. A row's name comes from
 * a chain of fallbacks. Codes with no stored name are looked up in the knowledge base in a
 * coroutine, cached in kbNames and shown by a second redraw. The form bottom sheet is a child
 * fragment whose result triggers refresh. A delete writes a copy of the profile without that
 * index, then refreshes.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.allergies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.JemmaApplication
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentAllergiesEditBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemAllergyRowBinding
import be.belnovik.android.jemmapassdemo.kb.AllergyCategoryEmoji
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The allergies of one profile (argument [ARG_PROFILE_ID]): one row per allergy (category emoji,
 * substance, type · criticality · status in the user's language, reactions and notes). An allergy
 * stored with a code only is named from the knowledge base. A tap edits
 * the allergy in [AllergyFormBottomSheet], a long press deletes it after confirmation, the add
 * button opens an empty form.
 */
@AndroidEntryPoint(Fragment::class)
class AllergiesEditFragment : Hilt_AllergiesEditFragment() {

    /**
     * Read on every refresh and written by deletes.
     */
    @Inject lateinit var profilesRepo: ProfilesRepository
    /**
     * Translates codes and status values into the current language; a null return makes each
     * caller fall back.
     */
    @Inject lateinit var translations: IpsTranslationsRepository

    private var _binding: FragmentAllergiesEditBinding? = null
    private val binding get() = _binding!!
    /**
     * Set from the required argument in onViewCreated, before refresh or openForm can run.
     */
    private lateinit var profileId: String
    /**
     * Snapshot of the profile's al list at the last refresh; row positions and delete indexes
     * refer to it.
     */
    private var allergies: List<JAllergy> = emptyList()
    /** The knowledge base, reached through the app's entry point (no KB service is injected here). */
    private val kb by lazy {
        KnowledgeBaseService(EntryPointAccessors.fromApplication(
            requireContext().applicationContext, JemmaApplication.JemmaAppEntryPoint::class.java,
        ).knowledgeBaseManager())
    }
    /** Names looked up in the knowledge base for allergies stored without one, by code. */
    private val kbNames = mutableMapOf<String, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAllergiesEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id crashes here at creation rather than showing an empty list.
        profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        binding.allergiesToolbarBack.setOnClickListener { findNavController().navigateUp() }
        binding.allergiesEmptyText.setText(R.string.allergies_empty_default)
        binding.allergiesFabAdd.contentDescription = getString(R.string.allergies_fab_add_desc)
        // -1 is the index passed for a new allergy; row taps pass their position.
        binding.allergiesFabAdd.setOnClickListener { openForm(-1) }
        binding.allergiesHeroBar.setOnClickListener {
            findNavController().navigate(R.id.action_allergies_to_chat, bundleOf(ARG_PROFILE_ID to profileId))
        }
        binding.allergiesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.allergiesRecycler.adapter = adapter
        // Every result from the sheet, whatever it carries, rereads the list; the listener lives
        // only as long as the view.
        childFragmentManager.setFragmentResultListener(AllergyFormBottomSheet.RESULT_KEY, viewLifecycleOwner) { _, _ -> refresh() }
        refresh()
    }

    private fun openForm(index: Int) =
        AllergyFormBottomSheet.newInstance(profileId, index).show(childFragmentManager, "allergy_form")

    private fun refresh() {
        allergies = profilesRepo.get(profileId)?.profile?.al.orEmpty()
        binding.allergiesCount.text = resources.getQuantityString(R.plurals.allergies_count, allergies.size, allergies.size)
        binding.allergiesEmptyState.isVisible = allergies.isEmpty()
        adapter.notifyDataSetChanged()
        // Only allergies that have a code, no stored label or d, and no cached name are looked up,
        // so the refresh after names arrive starts no new lookup.
        val unnamed = allergies.filter { it.displayLabel == null && it.d == null && it.c != null && it.c !in kbNames }
        if (unnamed.isNotEmpty()) viewLifecycleOwner.lifecycleScope.launch {
            // Codes are resolved one by one; a code the knowledge base cannot resolve stays out of
            // the cache and is tried again on the next refresh. A null codeSystem is passed as an
            // empty string.
            unnamed.forEach { a ->
                kb.resolveByCode(a.c!!, a.codeSystem.orEmpty()).concept?.let { kbNames[a.c] = kb.pickLocalizedDisplay(it, lang()) }
            }
            // The view may be gone by the time the lookups finish.
            if (_binding != null) adapter.notifyDataSetChanged()
        }
    }

    /**
     * Tries the stored label, then d, then the cached knowledge-base name, then a translation of
     * the code, then the generic "unnamed" text; a code-only allergy shows its translation until
     * the lookup fills the cache.
     */
    private fun nameOf(a: JAllergy) = a.displayLabel ?: a.d ?: kbNames[a.c] ?: translations.translate(a.c, lang()) ?: getString(R.string.allergies_unnamed)

    /** The app's language (the settings' choice), French by default. */
    private fun lang() = AppCompatDelegate.getApplicationLocales().get(0)?.language ?: "fr"

    private fun confirmDelete(index: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.allergies_delete_title)
            .setMessage(getString(R.string.allergies_delete_message, nameOf(allergies[index])))
            .setNegativeButton(R.string.allergies_delete_cancel, null)
            .setPositiveButton(R.string.allergies_delete_confirm) { _, _ ->
                profilesRepo.update(profileId) { p -> p.copy(al = p.al.filterIndexed { i, _ -> i != index }) }
                // The filter removed the item at the row's index in the stored list; refresh then
                // rebuilds the list and count from the repository.
                refresh()
            }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Created with the fragment, before any view exists, so onViewCreated can attach it even
     * though it is declared later.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = allergies.size
        // A bare holder; onBindViewHolder rebinds the row layout from itemView on each bind.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemAllergyRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = ItemAllergyRowBinding.bind(holder.itemView)
            val a = allergies[position]
            b.allergyRowIcon.text = AllergyCategoryEmoji.forFhir(a.category)
            b.allergyRowSubstance.text = nameOf(a)
            // Untranslated values appear raw; a part drops out only when both the translation and
            // the value are null.
            b.allergyRowSubtitle.text = listOf(a.type, a.criticality, a.clinicalStatus)
                .mapNotNull { translations.translate(it, lang()) ?: it }.joinToString(" · ")
            // Reaction manifestations come first, then the free-text notes; the line is hidden
            // when both are empty.
            b.allergyRowNotes.text = (a.reactions.mapNotNull { it.manifestationDisplay } + listOfNotNull(a.notes)).joinToString(" · ")
            b.allergyRowNotes.isVisible = b.allergyRowNotes.text.isNotEmpty()
            // The handlers capture the bound position, which stays current because every list
            // change is followed by notifyDataSetChanged.
            b.root.setOnClickListener { openForm(position) }
            b.root.setOnLongClickListener { confirmDelete(position); true }
        }
    }
}
