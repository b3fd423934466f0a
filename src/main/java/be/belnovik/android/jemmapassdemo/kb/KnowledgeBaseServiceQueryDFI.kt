/*
 * Finds the most severe drug-food interaction for an ATC code and a food name: after awaitDb, one
 * parameterized query on interactions_food returns at most one row, ranked Major, Moderate, Minor,
 * then others. Blank input, an unready database or a thrown exception yield Error, and no matching
 * row yields None.
 */
package be.belnovik.android.jemmapassdemo.kb

import android.util.Log

/**
 * Drug-food interaction lookup by drug ATC + food name.
 */

internal suspend fun KnowledgeBaseService.queryDFI(atc: String?, foodName: String?): DFIResult {
    val tStart = System.currentTimeMillis()
    if (atc.isNullOrBlank() || foodName.isNullOrBlank()) {
        return DFIResult.Error("atc and foodName required", latencyMs = 0L)
    }
    val db = awaitDb() ?: return DFIResult.Error(
        "KB not ready", latencyMs = System.currentTimeMillis() - tStart,
    )
    // drug_atc is compared with plain =, so the code is trimmed and upper-cased first.
    val a = atc.trim().uppercase()
    val f = foodName.trim()
    return try {
        // The food is wrapped in %, so "grape" matches any food_name_en containing it, in any
        // case; a % or _ typed in the name also acts as a wildcard.
        db.rawQuery(
            """
            SELECT severity, mechanism_category, description_en, management_en
            FROM interactions_food
            WHERE drug_atc = ?
              AND food_name_en LIKE ? COLLATE NOCASE
            ORDER BY
                CASE severity
                    WHEN 'Major'    THEN 1
                    WHEN 'Moderate' THEN 2
                    WHEN 'Minor'    THEN 3
                    ELSE 4
                END
            LIMIT 1
            """.trimIndent(),
            arrayOf(a, "%$f%")
        ).use { cursor ->
            val latency = System.currentTimeMillis() - tStart
            if (!cursor.moveToFirst()) {
                DFIResult.None(latencyMs = latency)
            } else {
                DFIResult.Found(
                    severity = DDIResult.Severity.fromString(cursor.getString(0)),
                    mechanism = cursor.getStringOrNull(1),
                    descriptionEn = cursor.getStringOrNull(2),
                    managementEn = cursor.getStringOrNull(3),
                    latencyMs = latency,
                )
            }
        }
    } catch (e: Exception) {
        // Failures in the query or in the cursor reads are logged and turned into Error.
        Log.w("JEMMA-KB-SVC", "[t=${System.currentTimeMillis()}] ⚠️ queryDFI failed : ${e.message}")
        DFIResult.Error(e.message ?: "unknown", latencyMs = System.currentTimeMillis() - tStart)
    }
}
