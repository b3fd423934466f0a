/*
 * Finds the most severe drug-disease interaction for an ATC code and a disease name: after
 * awaitDb, one parameterized query on drug_disease_interactions returns at most one row, ranked
 * Major, Moderate, Minor, then others. Blank input, an unready database or a thrown exception
 * yield Error, and no matching row yields None.
 */
package be.belnovik.android.jemmapassdemo.kb

import android.util.Log

/**
 * queryDrugDisease · lookup by drug ATC + disease name.
 */

internal suspend fun KnowledgeBaseService.queryDrugDisease(
    atc: String?,
    diseaseName: String?,
): DrugDiseaseResult {
    val tStart = System.currentTimeMillis()
    if (atc.isNullOrBlank() || diseaseName.isNullOrBlank()) {
        // Blank input returns before any database access, so latency is reported as zero.
        return DrugDiseaseResult.Error("atc and diseaseName required", latencyMs = 0L)
    }
    val db = awaitDb() ?: return DrugDiseaseResult.Error(
        "KB not ready", latencyMs = System.currentTimeMillis() - tStart,
    )
        val a = atc.trim().uppercase()
        val d = diseaseName.trim()
        return try {
            // The disease name becomes a %name% pattern under NOCASE, so "diab" matches
            // "Diabetes"; of all matching rows, only the first after the severity ordering is
            // kept.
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
                arrayOf(a, "%$d%")
            ).use { cursor ->
                val latency = System.currentTimeMillis() - tStart
                if (!cursor.moveToFirst()) {
                    DrugDiseaseResult.None(latencyMs = latency)
                } else {
                    DrugDiseaseResult.Found(
                        severity = DDIResult.Severity.fromString(cursor.getString(0)),
                        descriptionEn = cursor.getStringOrNull(1),
                        managementEn = cursor.getStringOrNull(2),
                        drugAtc = cursor.getStringOrNull(3) ?: a,
                        diseaseName = cursor.getStringOrNull(4) ?: d,
                        latencyMs = latency,
                    )
                }
            }
        } catch (e: Exception) {
            Log.w("JEMMA-KB-SVC", "[t=${System.currentTimeMillis()}] ⚠️ queryDrugDisease failed : ${e.message}")
            DrugDiseaseResult.Error(e.message ?: "unknown", latencyMs = System.currentTimeMillis() - tStart)
        }
}
