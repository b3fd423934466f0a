package be.belnovik.android.jemmapassdemo.kb

/**
 * A medication of the profile that is risky with one of its conditions.
 * [rxcondProfileName] is the KB's disease name (or the condition's display when the KB has none).
 */
data class DrugDiseaseAlert(
    val medication: HydratedMedication,
    val condition: HydratedGenericEntry,
    val severity: DDIResult.Severity,
    val descriptionEn: String?,
    val managementEn: String?,
    val rxcondProfileName: String,
)
