package be.belnovik.android.jemmapassdemo.kb

/**
 * Drug–drug interaction cross-check over the hydrated medications.
 */
suspend fun JemmaProfileHydrator.ddiAlertsAsync(
    medications: List<HydratedMedication>,
): List<DdiAlert> = batchCrossCheckDdi(medications)
