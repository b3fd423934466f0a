package be.belnovik.android.jemmapassdemo.kb

/**
 * A single flagged medication, matched against one of the patient's
 * allergies.
 */
data class AllergyAlert(
    val allergyDisplay: String,
    val allergyCode: String,
    val medication: HydratedMedication,
    val criticality: AllergyCriticality,
    val matchedOn: String,
)
