package be.belnovik.android.jemmapassdemo.kb

import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ

/**
 * A profile with every entry resolved against the KB and all its alerts, in [uiLang]
 * (built by [hydrateProfile]). [loadTimeMs] is how long the lookups took.
 */
data class HydratedProfile(
    val profile: JemmaProfileJ,
    val uiLang: String,
    val allergies: List<HydratedAllergy>,
    val medications: List<HydratedMedication>,
    val conditions: List<HydratedGenericEntry>,
    val ddiAlerts: List<DdiAlert>,
    val allergyAlerts: List<AllergyAlert>,
    val drugDiseaseAlerts: List<DrugDiseaseAlert>,
    val loadTimeMs: Long,
) {
    /** The profile as stored (the export reads it under this name). */
    val raw: JemmaProfileJ get() = profile
}
