/*
 * For each medication that has a primary ATC code, and each condition, runs one query against the
 * interaction table. The query matches the ATC exactly and the disease name as a case-insensitive
 * substring, and keeps only the most severe row, so each medication–condition pair yields at most
 * one alert. Alerts collect in one list, which is then sorted by severity.
 */
package be.belnovik.android.jemmapassdemo.kb

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Drug-disease cross-check via `drug_disease_interactions` table.
 * Match by ATC + disease name (LIKE substring, case-insensitive).
 * A failing query is logged and the pair is skipped.
 */
internal suspend fun JemmaProfileHydrator.crossCheckDrugDisease(
    meds: List<HydratedMedication>,
    conditions: List<HydratedGenericEntry>
): List<DrugDiseaseAlert> = withContext(Dispatchers.IO) {
    if (meds.isEmpty() || conditions.isEmpty()) return@withContext emptyList()
    val db = kbManager.database() ?: return@withContext emptyList()
    val out = mutableListOf<DrugDiseaseAlert>()

    for (med in meds) {
        // Only the primary ATC is checked, not allAtcCodes, so a medication without one is skipped
        // entirely.
        val atc = med.atcCode ?: continue
        for (cond in conditions) {
            // The KB names diseases in English: the concept's English name, else the display text.
            val condName = cond.concept?.displayEn ?: cond.displayLocalized
            // A blank name would become the pattern "%%", which matches every disease row, so such
            // entries are skipped.
            if (condName.isBlank() || condName == "—") continue
            // Short names are too loose as a substring: a three-letter name would match any
            // disease name that merely contains those letters.
            if (condName.length < 4) continue

            try {
                // CASE ranks Major as 1, Moderate as 2, Minor as 3 and anything else as 4, so
                // LIMIT 1 returns the most severe match.
                db.rawQuery(
                    """
                    SELECT severity, description_en, management_en, drug_atc, disease_name_en
                    FROM drug_disease_interactions
                    WHERE drug_atc = ?
                      AND disease_name_en LIKE ? COLLATE NOCASE
                    ORDER BY
                        CASE severity
                            WHEN 'Major'    THEN 1
                            WHEN 'Moderate' THEN 2
                            WHEN 'Minor'    THEN 3
                            ELSE 4
                        END
                    LIMIT 1
                    """.trimIndent(),
                    arrayOf(atc.uppercase(), "%$condName%")
                ).use { c ->
                    if (c.moveToFirst()) {
                        // If the table's disease name is null, the alert falls back to the name
                        // that was searched for.
                        out.add(
                            DrugDiseaseAlert(
                                medication = med,
                                condition = cond,
                                severity = DDIResult.Severity.fromString(c.getStringOrNull(0)),
                                descriptionEn = c.getStringOrNull(1),
                                managementEn = c.getStringOrNull(2),
                                rxcondProfileName = c.getStringOrNull(4) ?: condName
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                Log.d("JEMMA-HYDRATOR", "[t=${System.currentTimeMillis()}] " +
                    "🔍 drug×disease query failed : ${e.message}")
            }
        }
    }
    // sortedBy is stable, so alerts with equal severity keep their medication-then-condition
    // order.
    out.sortedBy { it.severity.ordinal }
}
