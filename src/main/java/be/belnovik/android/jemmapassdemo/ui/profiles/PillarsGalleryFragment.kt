/*
 * Lays out every pillar of one profile as tiles and rebuilds them in onResume from the repository,
 * so counts changed on a pillar screen appear after navigating back. The four pillars with screens
 * get a count tile and the fourteen others a stub tile. Every tap goes through the local open
 * function, which passes both the profile id and the pillar name. Tile filling and the name text
 * come from the shared helpers in the profiles list's file.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentPillarsGalleryBinding
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * All the pillars of one profile (argument [ARG_PROFILE_ID]) as tiles: the four that have screens
 * show their entry count, the others open the pillar stub screen.
 */
@AndroidEntryPoint(Fragment::class)
class PillarsGalleryFragment : Hilt_PillarsGalleryFragment() {

    @Inject lateinit var profilesRepo: ProfilesRepository

    private var _binding: FragmentPillarsGalleryBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPillarsGalleryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Without an id, or when the repository has no profile for it, the method returns early.
        // The toolbar and tiles then keep their layout defaults and have no click listeners.
        val id = requireArguments().getString(ARG_PROFILE_ID) ?: return
        val profile = profilesRepo.get(id)?.profile ?: return
        binding.galleryToolbarBack.title = nameOf(profile)
        binding.galleryToolbarBack.setSubtitle(R.string.gallery_subtitle)
        binding.galleryToolbarBack.setNavigationOnClickListener { findNavController().navigateUp() }
        // Captures the id, so every tile's click navigates for this profile; the pillar name is
        // passed even to the four dedicated screens.
        fun open(action: Int, pillar: Pillar) =
            findNavController().navigate(action, bundleOf(ARG_PROFILE_ID to id, ARG_PILLAR to pillar.name))
        // The patient tile counts 1 when the profile has a patient block and 0 otherwise.
        bindTile(binding.galleryTilePatient, Pillar.PATIENT, if (profile.p != null) 1 else 0) {
            open(R.id.action_gallery_to_perso, Pillar.PATIENT)
        }
        bindTile(binding.galleryTileAllergies, Pillar.ALLERGIES, profile.al.size) {
            open(R.id.action_gallery_to_allergies, Pillar.ALLERGIES)
        }
        bindTile(binding.galleryTileMedications, Pillar.MEDICATIONS, profile.md.size) {
            open(R.id.action_gallery_to_medications, Pillar.MEDICATIONS)
        }
        // Contacts are stored under the patient, so a profile without a patient counts 0 here.
        bindTile(binding.galleryTileContacts, Pillar.CONTACTS, contactsOf(profile).size) {
            open(R.id.action_gallery_to_contacts, Pillar.CONTACTS)
        }
        // All fourteen stub pillars share one action, and the stub screen tells them apart by the
        // pillar argument. Listeners are set again on each resume, replacing the previous ones.
        listOf(
            Pillar.CONDITIONS to binding.galleryTileConditions, Pillar.PAST_PROBLEMS to binding.galleryTilePastproblems,
            Pillar.IMMUNIZATIONS to binding.galleryTileImmunizations, Pillar.PROCEDURES to binding.galleryTileProcedures,
            Pillar.DEVICES to binding.galleryTileDevices, Pillar.RESULTS to binding.galleryTileResults,
            Pillar.FUNCTIONAL to binding.galleryTileFunctional, Pillar.PREGNANCY to binding.galleryTilePregnancy,
            Pillar.ADVANCE to binding.galleryTileAdvance, Pillar.CONSENTS to binding.galleryTileConsents,
            Pillar.GOALS to binding.galleryTileGoals, Pillar.ENCOUNTERS to binding.galleryTileEncounters,
            Pillar.PROVIDERS to binding.galleryTileProviders, Pillar.OCCUPATIONAL to binding.galleryTileOccupational,
        ).forEach { (pillar, tile) -> bindStubTile(tile, pillar) { open(R.id.action_gallery_to_pillar_stub, pillar) } }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
