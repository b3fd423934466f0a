/*
 * Lists, adds, edits and deletes the contacts held in the profile's p.ct, read from
 * ProfilesRepository on each refresh. The contacts field is the adapter's only source: refresh
 * reloads it, updates the count and the empty state and redraws every row. Every change goes
 * through store, which rewrites the list inside profilesRepo.update and then calls refresh. The
 * form sheet validates its fields before building a JContact, with the relationship chosen through
 * pickOne from RELATIONS.
 */
package be.belnovik.android.jemmapassdemo.ui.profile.contacts

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.BottomSheetContactFormBinding
import be.belnovik.android.jemmapassdemo.databinding.FragmentContactsEditBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemContactRowBinding
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.qr.JContact
import be.belnovik.android.jemmapassdemo.qr.JPatient
import be.belnovik.android.jemmapassdemo.ui.profile.common.pickOne
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "JEMMA-CONTACTS"

/**
 * The emergency contacts of one profile (argument [ARG_PROFILE_ID]). A tap on a row edits it, a
 * long press deletes it (after confirmation), the add button opens an empty form. The form
 * (bottom sheet) needs a name and at least a phone number or an e-mail; the relationship is picked
 * from the HL7 role codes.
 */
@AndroidEntryPoint(Fragment::class)
class ContactsEditFragment : Hilt_ContactsEditFragment() {

    @Inject lateinit var profilesRepo: ProfilesRepository

    private var _binding: FragmentContactsEditBinding? = null
    private val binding get() = _binding!!
    private lateinit var profileId: String
    /**
     * A snapshot of the stored list; row positions and the index given to showForm and
     * confirmDelete refer to it, and only refresh replaces it.
     */
    private var contacts: List<JContact> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContactsEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        binding.contactsToolbarBack.setOnClickListener { findNavController().navigateUp() }
        binding.contactsEmptyText.setText(R.string.contacts_empty_default)
        binding.contactsFabAdd.contentDescription = getString(R.string.contacts_fab_add_desc)
        binding.contactsFabAdd.setOnClickListener { showForm(-1) }
        binding.contactsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.contactsRecycler.adapter = adapter
        refresh()
    }

    private fun refresh() {
        contacts = profilesRepo.get(profileId)?.profile?.p?.ct.orEmpty()
        // The plural form is picked by the count, which is also passed as the format argument.
        binding.contactsCount.text = resources.getQuantityString(R.plurals.contacts_count, contacts.size, contacts.size)
        binding.contactsEmptyState.isVisible = contacts.isEmpty()
        // The whole list is redrawn because a change may be an add, an edit or a removal anywhere
        // in it.
        adapter.notifyDataSetChanged()
    }

    /** Replaces the profile's contacts with [change] applied to them. */
    private fun store(change: (List<JContact>) -> List<JContact>) {
        // The lambda receives the stored list; a profile without p gets a default JPatient before
        // the change is applied, so the first contact can be added to an empty profile.
        profilesRepo.update(profileId) { profile ->
            val patient = profile.p ?: JPatient()
            profile.copy(p = patient.copy(ct = change(patient.ct)))
        }
        refresh()
    }

    /** The contact form; [index] -1 adds a contact, otherwise edits that one. */
    private fun showForm(index: Int) {
        // getOrNull turns -1, or any index out of range, into null, which puts the form in create
        // mode.
        val old = contacts.getOrNull(index)
        val form = BottomSheetContactFormBinding.inflate(layoutInflater)
        val sheet = BottomSheetDialog(requireContext()).apply { setContentView(form.root) }
        // A local captured by the picker and by the save button, so a pick lasts only for this
        // sheet; editing starts from the stored code.
        var relation = old?.r
        fun showRelation() {
            form.contactFormRelationCode.text = relation.orEmpty()
            // A code not in RELATIONS, or null, shows the hint, while the raw code still appears
            // on the code line.
            form.contactFormRelationDisplay.text = RELATIONS.firstOrNull { it.first == relation }?.second
                ?: getString(R.string.contact_form_relation_hint)
        }
        form.contactFormTitle.setText(if (old == null) R.string.contact_form_title_create else R.string.contact_form_title_edit)
        form.contactFormName.setText(old?.n)
        form.contactFormPhone.setText(old?.p)
        form.contactFormEmail.setText(old?.e)
        form.contactFormAddress.setText(old?.adr)
        showRelation()
        form.contactFormRelationCard.setOnClickListener {
            pickOne(R.string.contact_form_relation_picker_title, RELATIONS) { relation = it; showRelation() }
        }
        form.contactFormCancelBtn.setOnClickListener { sheet.dismiss() }
        form.contactFormSaveBtn.setOnClickListener {
            // Trims the text and turns an empty result into null, so blank fields are stored as
            // null rather than as empty strings.
            fun text(v: android.widget.TextView) = v.text?.toString()?.trim().orEmpty().ifEmpty { null }
            val name = text(form.contactFormName)
            // Strips whitespace, dots, slashes and hyphens, e.g. "02 / 123.45-67" becomes
            // "021234567"; other characters such as a leading + stay.
            val phone = text(form.contactFormPhone)?.replace(Regex("[\\s./-]"), "")
            val email = text(form.contactFormEmail)
            // The checks run in order and only the first failure is marked; the sheet stays open
            // until all pass, and the address is never checked.
            when {
                name == null -> form.contactFormName.error = getString(R.string.contact_form_validation_name)
                phone == null && email == null -> form.contactFormPhone.error = getString(R.string.contact_form_validation_at_least_one)
                email != null && !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                    form.contactFormEmail.error = getString(R.string.contact_form_validation_email)
                else -> {
                    val contact = JContact(n = name, r = relation, p = phone, e = email, adr = text(form.contactFormAddress))
                    // Index -1 appends; any other index replaces only that entry and keeps the
                    // rest in place.
                    store { list -> if (index < 0) list + contact else list.mapIndexed { i, c -> if (i == index) contact else c } }
                    Log.i(TAG, "[t=${System.currentTimeMillis()}] 💾 contact saved for $profileId")
                    Toast.makeText(requireContext(), R.string.contacts_saved, Toast.LENGTH_SHORT).show()
                    sheet.dismiss()
                }
            }
        }
        sheet.show()
    }

    private fun confirmDelete(index: Int) {
        // The message names the contact at index in the current snapshot; confirming keeps every
        // entry except that one.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.contacts_delete_title)
            .setMessage(getString(R.string.contacts_delete_message, contacts[index].n ?: getString(R.string.contacts_unnamed)))
            .setNegativeButton(R.string.contacts_delete_cancel, null)
            .setPositiveButton(R.string.contacts_delete_confirm) { _, _ -> store { it.filterIndexed { i, _ -> i != index } } }
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reads contacts directly, so refresh must assign the new list before it notifies.
     */
    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = contacts.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ItemContactRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = ItemContactRowBinding.bind(holder.itemView)
            val c = contacts[position]
            b.contactRowName.text = c.n ?: getString(R.string.contacts_unnamed)
            // A relationship code that is not in RELATIONS leaves the subtitle empty.
            b.contactRowSubtitle.text = RELATIONS.firstOrNull { it.first == c.r }?.second.orEmpty()
            // The phone and e-mail values that are set are joined with a middle dot; with neither
            // set, the line is empty.
            b.contactRowLine3.text = listOfNotNull(c.p, c.e).joinToString(" · ")
            // The listeners use the position bound here; every change goes through refresh and
            // notifyDataSetChanged, so the rows are rebound with current positions.
            b.root.setOnClickListener { showForm(position) }
            b.root.setOnLongClickListener { confirmDelete(position); true }
        }
    }

    /**
     * In each pair, the first value is the code stored in the contact, and the French label is
     * used only for display, in the picker and in the rows.
     */
    private companion object {
        /** HL7 v3 RoleCode values for a personal relationship. */
        val RELATIONS = listOf(
            "SPS" to "Conjoint(e)", "PRN" to "Parent", "CHILD" to "Enfant", "SIB" to "Frère / sœur",
            "FAMMEMB" to "Autre membre de la famille", "FRND" to "Ami(e)", "NBOR" to "Voisin(e)", "GUARD" to "Tuteur",
        )
    }
}
