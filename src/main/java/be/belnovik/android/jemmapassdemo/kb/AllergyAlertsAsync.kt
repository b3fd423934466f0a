package be.belnovik.android.jemmapassdemo.kb

/**
 * Allergy ↔ medication cross-check over the already hydrated allergies
 * and medications. Returns the matches.
 */
suspend fun JemmaProfileHydrator.allergyAlertsAsync(
    allergies: List<HydratedAllergy>,
    medications: List<HydratedMedication>,
): List<AllergyAlert> = crossCheckAllergyMedication(allergies, medications)
