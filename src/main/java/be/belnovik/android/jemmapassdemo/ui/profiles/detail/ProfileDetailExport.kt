package be.belnovik.android.jemmapassdemo.ui.profiles.detail

import be.belnovik.android.jemmapassdemo.kb.HydratedProfile
import be.belnovik.android.jemmapassdemo.qr.JemmaPdfExporter

/**
 * Hand the profile's raw data and the fragment's hydrator to [JemmaPdfExporter].
 */
internal suspend fun ProfileDetailFragment.exportProfilePdf(h: HydratedProfile) {
    // Passes h.raw with the fragment's hydrator, not the already hydrated profile.
    JemmaPdfExporter.exportPdf(requireContext(), h.raw, hydrator)
}
