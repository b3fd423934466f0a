package be.belnovik.android.jemmapassdemo.kb

/**
 * Drug ↔ disease cross-check. Takes the results of [medicationsAsync]
 * and [conditionsAsync].
 */
suspend fun JemmaProfileHydrator.drugDiseaseAlertsAsync(
    medications: List<HydratedMedication>,
    conditions: List<HydratedGenericEntry>,
): List<DrugDiseaseAlert> = crossCheckDrugDisease(medications, conditions)
