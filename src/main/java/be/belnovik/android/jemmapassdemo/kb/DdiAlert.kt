package be.belnovik.android.jemmapassdemo.kb

/**
 * A drug-drug interaction between two of the profile's medications.
 * [alternativeUsed] is "ATC - name", a bare ATC code, or null when the KB names no alternative.
 * [inferred] is false for alerts read from the KB's interaction table.
 */
data class DdiAlert(
    val medicationA: HydratedMedication,
    val medicationB: HydratedMedication,
    val severity: DDIResult.Severity,
    val mechanismCategory: String?,
    val descriptionEn: String?,
    val managementEn: String?,
    val alternativeUsed: String?,
    val inferred: Boolean,
)
