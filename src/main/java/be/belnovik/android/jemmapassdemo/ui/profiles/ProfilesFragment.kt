/*
 * Lists the stored profiles and handles every way to create, activate, edit, export and delete
 * them. refresh reads the repository into the adapter's active card and other rows and toggles the
 * empty state, and each action that changes the store calls it afterwards. When an active profile
 * exists, refresh starts checkAlerts, a coroutine that hydrates that profile and writes an alert
 * badge into the first row, or shows the demo banner when hydration throws. Dialogs are built from
 * view bindings with their own buttons. The top-level helpers at the end fill tiles and texts for
 * both this screen and the gallery.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.DialogProfileCreateChoiceBinding
import be.belnovik.android.jemmapassdemo.databinding.DialogProfileLongPressMenuBinding
import be.belnovik.android.jemmapassdemo.databinding.DialogProfileQuickCreateBinding
import be.belnovik.android.jemmapassdemo.databinding.FragmentProfilesBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemProfileActiveBinding
import be.belnovik.android.jemmapassdemo.databinding.ItemProfileOtherBinding
import be.belnovik.android.jemmapassdemo.databinding.ViewPillarTileBinding
import be.belnovik.android.jemmapassdemo.databinding.ViewPillarTileStubBinding
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import be.belnovik.android.jemmapassdemo.profiles.StoredProfile
import be.belnovik.android.jemmapassdemo.qr.JPatient
import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject

private const val TAG = "JEMMA-PROFILES"

/**
 * The profiles list, the app's main tab. The active profile comes first as a large card (counts,
 * pillar tiles, export), the other profiles below as small rows. A tap opens a profile's pillars, a
 * long press opens the profile menu (make active, edit, export, delete). With no profile yet, the
 * empty state offers the ways to create one; the "new" button offers the same choice.
 */
@AndroidEntryPoint(Fragment::class)
class ProfilesFragment : Hilt_ProfilesFragment() {

    @Inject lateinit var repository: ProfilesRepository

    private var _binding: FragmentProfilesBinding? = null
    private val binding get() = _binding!!
    /**
     * Created with the fragment rather than with the view, so it survives view recreation and is
     * attached again to the new RecyclerView in onViewCreated. Being inner, it calls the
     * fragment's navigation and dialog functions directly.
     */
    private val adapter = ProfilesAdapter()
    /**
     * The running hydration, if any. It is cancelled before a new one starts, so an older result
     * cannot overwrite the badge of a newer refresh.
     */
    private var alertsJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.profilesToolbar.setTitle(R.string.profiles_title)
        binding.profilesToolbar.inflateMenu(R.menu.menu_profiles)
        binding.profilesToolbar.setOnMenuItemClickListener {
            // Both item ids are checked in turn, and the click is reported as handled for any
            // item.
            if (it.itemId == R.id.menu_profiles_new) showCreateChoice()
            if (it.itemId == R.id.menu_profiles_import_qr) openQrImport()
            true
        }
        binding.profilesFabNew.setText(R.string.profiles_fab_new)
        binding.profilesFabNew.setOnClickListener { showCreateChoice() }
        binding.profilesRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.profilesRecycler.adapter = adapter

        val empty = binding.profilesEmptyState
        empty.emptyTitle.setText(R.string.profiles_empty_title)
        empty.emptySubtitle.setText(R.string.profiles_empty_subtitle)
        empty.emptyPrivacyNote.setText(R.string.profiles_empty_privacy_note)
        empty.emptyCtaWizard.setOnClickListener { showQuickCreate() }
        empty.emptyCtaPersonas.setOnClickListener { createPersonas() }
        empty.emptyCtaQr.setOnClickListener { openQrImport() }
        // Hidden at start. Only a failed hydration in checkAlerts shows it, and a later successful
        // one hides it again.
        binding.profilesDemoBanner.demoBannerRoot.isVisible = false
        // The banner leads to the settings, where the knowledge base is downloaded.
        binding.profilesDemoBanner.demoBannerRoot.setOnClickListener {
            findNavController().navigate(R.id.action_profiles_to_settings)
        }
        // Runs each time a view is created, so a new view always starts from the repository's
        // current state.
        refresh()
    }

    /** Reloads the list from the repository and switches between list and empty state. */
    private fun refresh() {
        val all = repository.list()
        val activeId = repository.activeId()
        // If the stored active id is null or matches no profile, active is null. There is then no
        // large card, and since the filter keeps every id unequal to it, every profile becomes a
        // small row.
        val active = all.firstOrNull { it.id == activeId }
        adapter.active = active
        adapter.others = all.filter { it.id != activeId }
        // The badge is cleared on every reload, so an earlier count is not shown while the new
        // hydration runs.
        adapter.alertBadge = null
        // Both sections can change at once, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
        // The scroll container and the empty-state content are toggled together. The new button is
        // hidden along with the list because the empty state offers its own three create actions.
        binding.profilesEmptyStateScroll.isVisible = all.isEmpty()
        binding.profilesEmptyState.root.isVisible = all.isEmpty()
        binding.profilesRecycler.isVisible = all.isNotEmpty()
        binding.profilesFabNew.isVisible = all.isNotEmpty()
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 📋 ${all.size} profile(s), active=$activeId")
        // Only an existing active profile is hydrated; with none, there is no card at position 0
        // to carry a badge.
        active?.let { checkAlerts(it) }
    }

    /**
     * Hydrates the active profile against the knowledge base to show its alert count. When the
     * knowledge base cannot answer (not downloaded yet), the "demo not ready" banner says so.
     */
    private fun checkAlerts(active: StoredProfile) {
        alertsJob?.cancel()
        // Runs on the view lifecycle scope, so it is cancelled when the view is destroyed.
        alertsJob = viewLifecycleOwner.lifecycleScope.launch {
            val text = try {
                // Hydrates with the "fr" language code. A null result ends the coroutine without
                // touching the badge or the banner, so the badge stays as refresh cleared it.
                val h = repository.hydrate(active.id, "fr") ?: return@launch
                // Adds the sizes of ddiAlerts, allergyAlerts and drugDiseaseAlerts: 2, 1 and 0
                // give "⚠️ 3", and a total of 0 gives no badge at all.
                val n = h.ddiAlerts.size + h.allergyAlerts.size + h.drugDiseaseAlerts.size
                binding.profilesDemoBanner.demoBannerRoot.isVisible = false
                if (n == 0) null else "⚠️ $n"
            } catch (e: Exception) {
                // Cancellation, whether from a newer checkAlerts or from the view ending, is
                // rethrown so it neither logs nor shows the banner.
                if (e is CancellationException) throw e
                Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ hydration failed: ${e.message}")
                // Reads the binding through its nullable field, so a failure that arrives without
                // a view changes nothing on screen. The banner text takes the exception message,
                // or an empty string when there is none.
                _binding?.profilesDemoBanner?.let {
                    it.bannerText.text = getString(R.string.profiles_banner_text_template, e.message ?: "")
                    it.demoBannerRoot.isVisible = true
                }
                null
            }
            // Position 0 is the active card, because this runs only for an active profile and the
            // adapter always puts that profile first. The row is redrawn only while a view exists.
            adapter.alertBadge = text
            _binding?.let { adapter.notifyItemChanged(0) }
        }
    }

    private fun showCreateChoice() {
        val choice = DialogProfileCreateChoiceBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_create_dialog_title)
            .setMessage(R.string.profile_create_dialog_subtitle)
            .setView(choice.root)
            .show()
        // Each card closes the choice dialog first, then starts the same path as the matching
        // empty-state button.
        choice.profileCreateCardWizard.setOnClickListener { dialog.dismiss(); showQuickCreate() }
        choice.profileCreateCardPersonas.setOnClickListener { dialog.dismiss(); createPersonas() }
        choice.profileCreateCardQr.setOnClickListener { dialog.dismiss(); openQrImport() }
    }

    /**
     * Name and birth date, nothing else: the rest is filled in later in the pillars. The name is
     * required ("Given Family": the last word is the family name); the birth date, when given, must
     * be an ISO date.
     */
    private fun showQuickCreate() {
        val form = DialogProfileQuickCreateBinding.inflate(layoutInflater)
        form.profileQuickFieldName.setHint(R.string.profile_quick_field_name)
        form.profileQuickFieldBirthdate.setHint(R.string.profile_quick_field_birthdate)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_quick_dialog_title)
            .setMessage(R.string.profile_quick_dialog_subtitle)
            .setView(form.root)
            .show()
        form.profileQuickBtnCancel.setOnClickListener { dialog.dismiss() }
        // This is a custom button, not a dialog button, so returning early on invalid input leaves
        // the dialog open with the field error showing.
        form.profileQuickBtnCreate.setOnClickListener {
            val name = form.profileQuickFieldName.text?.toString()?.trim().orEmpty()
            val birth = form.profileQuickFieldBirthdate.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                form.profileQuickFieldName.error = getString(R.string.perso_validation_name_required)
                return@setOnClickListener
            }
            // An empty birth date is allowed; otherwise it must parse as an ISO yyyy-MM-dd date.
            // "1980-02-29" passes, while "1981-02-29" and "29/02/1980" fail.
            if (birth.isNotEmpty() && runCatching { LocalDate.parse(birth) }.isFailure) {
                form.profileQuickFieldBirthdate.error = getString(R.string.perso_label_birth_date_hint)
                return@setOnClickListener
            }
            // Splits the trimmed name on runs of whitespace: "Anne Marie Leroy" gives given name
            // "Anne Marie" and family name "Leroy". A single word such as "Anne" becomes the given
            // name with no family name.
            val words = name.split(Regex("\\s+"))
            val patient = JPatient(
                gn = if (words.size > 1) words.dropLast(1).joinToString(" ") else name,
                fn = if (words.size > 1) words.last() else null,
                bd = birth.ifEmpty { null },
            )
            // Only the patient block is set; every other part of the profile takes the
            // constructor's own defaults.
            repository.create(JemmaProfileJ(p = patient))
            dialog.dismiss()
            refresh()
        }
    }

    /** Adds the demo personas shipped in assets (a JSON list of profiles in the QR format). */
    private fun createPersonas() {
        // Stores each persona as a new profile. Nothing here compares them with profiles already
        // stored, so each run adds the whole list again; an empty or null asset list adds nothing
        // but still refreshes.
        val created = DemoPersonas.load(requireContext()).onEach { repository.create(it) }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🎭 ${created.size} persona(s) added")
        refresh()
    }

    private fun showLongPressMenu(p: StoredProfile) {
        val menu = DialogProfileLongPressMenuBinding.inflate(layoutInflater)
        menu.profileLpmEmoji.text = emojiOf(p.profile)
        menu.profileLpmName.text = nameOf(p.profile)
        menu.profileLpmMeta.text = metaOf(p)
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_long_press_menu_title)
            .setView(menu.root)
            .show()
        // The make-active entry is hidden for the profile that is already active.
        menu.profileLpmActivate.isVisible = p.id != repository.activeId()
        menu.profileLpmActivate.setOnClickListener {
            dialog.dismiss()
            repository.setActive(p.id)
            Toast.makeText(requireContext(), R.string.profile_set_current_toast, Toast.LENGTH_SHORT).show()
            // After setActive, the reload moves this profile into the large card and the
            // previously active one into the rows.
            refresh()
        }
        // Editing means opening the profile's pillar gallery.
        menu.profileLpmEdit.setOnClickListener { dialog.dismiss(); openGallery(p.id) }
        menu.profileLpmExport.setOnClickListener {
            dialog.dismiss()
            findNavController().navigate(R.id.action_profiles_to_export, bundleOf(ARG_PROFILE_ID to p.id))
        }
        menu.profileLpmDelete.setOnClickListener { dialog.dismiss(); confirmDelete(p) }
    }

    private fun confirmDelete(p: StoredProfile) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_lpm_delete_confirm_title)
            .setMessage(getString(R.string.profile_lpm_delete_confirm_message, nameOf(p.profile)))
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.profile_action_delete) { _, _ ->
                repository.delete(p.id)
                Toast.makeText(requireContext(), R.string.profile_deleted_toast, Toast.LENGTH_SHORT).show()
                // Reloads after the delete. If the deleted profile was the active one and the
                // stored active id still names it, no profile matches, and all remaining profiles
                // show as rows.
                refresh()
            }
            .show()
    }

    private fun openQrImport() = findNavController().navigate(R.id.action_profiles_to_qr_import)

    private fun openGallery(id: String) =
        findNavController().navigate(R.id.action_profiles_to_gallery, bundleOf(ARG_PROFILE_ID to id))

    /** A tile of the active card opens that pillar's screen for the active profile. */
    private fun openPillar(id: String, pillar: Pillar) {
        // Only the four pillars with screens get their own action; every other pillar goes to the
        // stub screen, which resolves the pillar from the name passed alongside the id.
        val action = when (pillar) {
            Pillar.PATIENT -> R.id.action_profiles_to_perso
            Pillar.ALLERGIES -> R.id.action_profiles_to_allergies
            Pillar.MEDICATIONS -> R.id.action_profiles_to_medications
            Pillar.CONTACTS -> R.id.action_profiles_to_contacts
            else -> R.id.action_profiles_to_pillar_stub
        }
        findNavController().navigate(action, bundleOf(ARG_PROFILE_ID to id, ARG_PILLAR to pillar.name))
    }

    /**
     * Joins birth date and blood type, each with its emoji, by a middle dot. Both present give "🎂
     * 1980-05-12 · 🩸 A+", and neither gives an empty string.
     */
    private fun metaOf(p: StoredProfile): String = listOfNotNull(
        p.profile.p?.bd?.let { "🎂 $it" },
        p.profile.p?.bt?.let { "🩸 $it" },
    ).joinToString(" · ")

    /**
     * Each count both picks the plural form and serves as the format argument, so 1 and 2
     * allergies get different wording from the same resource.
     */
    private fun countsOf(j: JemmaProfileJ): String = listOf(
        resources.getQuantityString(R.plurals.allergies_count, j.al.size, j.al.size),
        resources.getQuantityString(R.plurals.medications_count, j.md.size, j.md.size),
        resources.getQuantityString(R.plurals.contacts_count, contactsOf(j).size, contactsOf(j).size),
    ).joinToString(" · ")

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Holds one optional active profile at position 0 and the other profiles after it; view type 0
     * is the large card and 1 a small row.
     */
    private inner class ProfilesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var active: StoredProfile? = null
        var others: List<StoredProfile> = emptyList()
        var alertBadge: String? = null

        /**
         * Two other profiles plus an active one give 3 rows; without an active profile, 2.
         */
        override fun getItemCount() = others.size + if (active != null) 1 else 0
        override fun getItemViewType(position: Int) = if (position == 0 && active != null) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val root = if (viewType == 0) ItemProfileActiveBinding.inflate(inflater, parent, false).root
            else ItemProfileOtherBinding.inflate(inflater, parent, false).root
            return object : RecyclerView.ViewHolder(root) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows after the card are shifted by one: with an active profile, position 3 shows
            // others[2]; without one, it shows others[3].
            if (getItemViewType(position) == 0) bindActive(ItemProfileActiveBinding.bind(holder.itemView), active!!)
            else bindOther(ItemProfileOtherBinding.bind(holder.itemView), others[position - if (active != null) 1 else 0])
        }

        private fun bindActive(b: ItemProfileActiveBinding, p: StoredProfile) {
            b.profileActivePill.setText(R.string.profile_active_pill)
            b.profileActiveEmoji.text = emojiOf(p.profile)
            b.profileActiveName.text = nameOf(p.profile)
            // The badge follows the meta text. An empty meta is dropped so the line does not start
            // with a separator, and with neither the line is empty.
            b.profileActiveMeta.text = listOfNotNull(metaOf(p).ifEmpty { null }, alertBadge).joinToString(" · ")
            // The meta line carries the alert badge: it opens the profile's detail with its alerts.
            b.profileActiveMeta.setOnClickListener {
                findNavController().navigate(R.id.action_profiles_to_detail, bundleOf(ARG_PROFILE_ID to p.id))
            }
            b.profileActiveCounts.text = countsOf(p.profile)
            b.profileActiveBtnExport.setText(R.string.profiles_btn_export)
            b.profileActiveBtnExport.setOnClickListener {
                findNavController().navigate(R.id.action_profiles_to_export, bundleOf(ARG_PROFILE_ID to p.id))
            }
            // The active profile is the one the SOS screen broadcasts.
            b.profileActiveBtnSos.setOnClickListener { findNavController().navigate(R.id.action_profiles_to_sos) }
            b.root.setOnClickListener { openGallery(p.id) }
            b.root.setOnLongClickListener { showLongPressMenu(p); true }
            // Counted the same way as on the gallery tiles: the patient pillar is 1 or 0, and the
            // others are the sizes of their lists.
            val counts = mapOf(
                Pillar.PATIENT to if (p.profile.p != null) 1 else 0,
                Pillar.ALLERGIES to p.profile.al.size,
                Pillar.MEDICATIONS to p.profile.md.size,
                Pillar.CONTACTS to contactsOf(p.profile).size,
            )
            listOf(
                Pillar.PATIENT to b.profileActiveTilePerso, Pillar.ALLERGIES to b.profileActiveTileAllergies,
                Pillar.MEDICATIONS to b.profileActiveTileMedications, Pillar.CONTACTS to b.profileActiveTileContacts,
            ).forEach { (pillar, tile) -> bindTile(tile, pillar, counts[pillar] ?: 0) { openPillar(p.id, pillar) } }
            listOf(
                Pillar.CONDITIONS to b.profileActiveTileConditions, Pillar.PAST_PROBLEMS to b.profileActiveTilePastproblems,
                Pillar.IMMUNIZATIONS to b.profileActiveTileImmunizations, Pillar.PROCEDURES to b.profileActiveTileProcedures,
                Pillar.DEVICES to b.profileActiveTileDevices, Pillar.RESULTS to b.profileActiveTileResults,
                Pillar.FUNCTIONAL to b.profileActiveTileFunctional, Pillar.PREGNANCY to b.profileActiveTilePregnancy,
                Pillar.ADVANCE to b.profileActiveTileAdvance, Pillar.CONSENTS to b.profileActiveTileConsents,
                Pillar.GOALS to b.profileActiveTileGoals, Pillar.ENCOUNTERS to b.profileActiveTileEncounters,
                Pillar.PROVIDERS to b.profileActiveTileProviders, Pillar.OCCUPATIONAL to b.profileActiveTileOccupational,
            ).forEach { (pillar, tile) -> bindStubTile(tile, pillar) { openPillar(p.id, pillar) } }
        }

        private fun bindOther(b: ItemProfileOtherBinding, p: StoredProfile) {
            b.profileOtherEmoji.text = emojiOf(p.profile)
            b.profileOtherName.text = nameOf(p.profile)
            b.profileOtherMeta.text = metaOf(p)
            b.profileOtherCounts.text = countsOf(p.profile)
            // Reads updatedAt as epoch milliseconds and shows it as a short date in the device
            // locale.
            b.profileOtherSource.text = DateFormat.getDateInstance(DateFormat.SHORT).format(Date(p.updatedAt))
            b.root.setOnClickListener { openGallery(p.id) }
            b.root.setOnLongClickListener { showLongPressMenu(p); true }
        }
    }
}

/** Fills a pillar tile (emoji, label, count) and its click. Shared by the profiles list and the gallery. */
internal fun bindTile(tile: ViewPillarTileBinding, pillar: Pillar, count: Int, onClick: () -> Unit) {
    // The listener is replaced on every call, so rebinding a recycled tile leaves only the latest
    // click.
    tile.pillarTileEmoji.text = pillar.emoji
    tile.pillarTileLabel.setText(pillar.title)
    // Shows the count as a plain number, with no plural wording.
    tile.pillarTileCount.text = count.toString()
    tile.root.setOnClickListener { onClick() }
}

/** Fills a tile of a pillar that only has the stub screen. */
internal fun bindStubTile(tile: ViewPillarTileStubBinding, pillar: Pillar, onClick: () -> Unit) {
    // Works like bindTile but has no count view to fill.
    tile.pillarTileStubEmoji.text = pillar.emoji
    tile.pillarTileStubLabel.setText(pillar.title)
    tile.root.setOnClickListener { onClick() }
}

/** "Given Family", or "—" for a profile without a name. */
internal fun nameOf(j: JemmaProfileJ): String =
    listOfNotNull(j.p?.gn, j.p?.fn).joinToString(" ").ifBlank { "—" }

/** A face after the administrative gender (FHIR codes female / male / other / unknown). */
internal fun emojiOf(j: JemmaProfileJ): String = when (j.p?.gs) {
    "female" -> "👩"
    "male" -> "👨"
    else -> "🧑"
}

/** The profile's emergency contacts (kept with the patient, as in the QR format). */
internal fun contactsOf(j: JemmaProfileJ) = j.p?.ct.orEmpty()
