package be.belnovik.android.jemmapassdemo.kb

import android.database.Cursor
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Drug-drug interaction cross-check.
 *
 * Groups the medications by ATC code and runs ONE query against
 * `v_ddi_emergency` to find all known DDIs in the active list.
 * Pair-deduplication prevents the same interaction being reported twice
 * when multiple meds share the same ATC class.
 */
internal suspend fun JemmaProfileHydrator.batchCrossCheckDdi(
    meds: List<HydratedMedication>
): List<DdiAlert> = withContext(Dispatchers.IO) {
    // Fewer than two medications cannot form an interacting pair.
    if (meds.size < 2) return@withContext emptyList()
    val db = kbManager.database() ?: return@withContext emptyList()

    // Group meds by normalised ATC (use primary + all ATCs for broader coverage)
    val atcToMeds = mutableMapOf<String, MutableList<HydratedMedication>>()
    for (med in meds) {
        // The set merges primary and extra codes, so a med is listed once per ATC even when both
        // name it.
        val allAtcs = buildSet {
            med.atcCode?.uppercase()?.let { add(it) }
            med.allAtcCodes.forEach { add(it.uppercase()) }
        }
        for (atc in allAtcs) {
            atcToMeds.getOrPut(atc) { mutableListOf() }.add(med)
        }
    }
    if (atcToMeds.isEmpty()) return@withContext emptyList()

    // Both ATC columns are filtered on the same key set, so the arguments are bound twice
    val placeholders = atcToMeds.keys.joinToString(",") { "?" }
    val sql = """
            SELECT d.drug_a_atc, d.drug_b_atc, d.severity, d.mechanism_category,
                   d.description_en, d.management_en, d.alternative_atc,
                   h.name_en, h.name_fr
            FROM v_ddi_emergency d
            LEFT JOIN atc_hierarchy h ON h.atc_code = d.alternative_atc
            WHERE d.drug_a_atc IN ($placeholders)
              AND d.drug_b_atc IN ($placeholders)
        """.trimIndent()

    val atcArgs = atcToMeds.keys.toTypedArray()
    val results = mutableListOf<DdiAlert>()
    val seenPairs = mutableSetOf<Pair<String, String>>()

    // Turns one interaction row into alerts for every distinct med pair carrying those ATCs
    fun processRow(c: Cursor) {
        val atcA = c.getString(0)?.uppercase() ?: return
        val atcB = c.getString(1)?.uppercase() ?: return
        // Ordering the pair makes A–B and B–A rows count once; later rows for a seen pair are
        // dropped.
        val pairKey = if (atcA < atcB) atcA to atcB else atcB to atcA
        if (!seenPairs.add(pairKey)) return
        val medsA = atcToMeds[atcA] ?: return
        val medsB = atcToMeds[atcB] ?: return
        for (medA in medsA) for (medB in medsB) {
            // A med carrying both ATCs would otherwise be paired with itself.
            if (medA === medB) continue
            results.add(
                DdiAlert(
                    medicationA = medA,
                    medicationB = medB,
                    severity = DDIResult.Severity.fromString(c.getStringOrNull(2)),
                    mechanismCategory = c.getStringOrNull(3),
                    descriptionEn = c.getStringOrNull(4),
                    managementEn = c.getStringOrNull(5),
                    alternativeUsed = run {
                        val altAtc = c.getStringOrNull(6)
                        val altNameEn = c.getStringOrNull(7)
                        val altNameFr = c.getStringOrNull(8)
                        val localizedName =
                            if (Locale.getDefault().language == "fr") {
                                // In French, a blank French name falls back to the English one.
                                if (!altNameFr.isNullOrBlank()) altNameFr else altNameEn
                            } else {
                                altNameEn
                            }
                        // Without an alternative ATC nothing is reported; the name is appended
                        // only when non-blank.
                        if (altAtc.isNullOrBlank()) {
                            null
                        } else if (!localizedName.isNullOrBlank()) {
                            "$altAtc - $localizedName"
                        } else {
                            altAtc
                        }
                    },
                    false
                )
            )
        }
    }

    try {
        // The keys are bound twice, once per IN list, in placeholder order.
        db.rawQuery(sql, (atcArgs + atcArgs)).use { c ->
            while (c.moveToNext()) processRow(c)
        }
    } catch (e: Exception) {
        // On failure, alerts from rows read before the error are still returned.
        Log.w("JEMMA-HYDRATOR", "[t=${System.currentTimeMillis()}] " +
            "⚠️ batchCrossCheckDdi failed : ${e.message}")
    }

    // De-duplicate by (medA, medB) pair, keep most severe per pair
    results
        .groupBy {
            // Pairs are keyed by object identity, ordered so (A,B) and (B,A) merge; the lowest
            // severity ordinal is kept and sorts first.
            val idPair = System.identityHashCode(it.medicationA) to
                    System.identityHashCode(it.medicationB)
            if (idPair.first < idPair.second) idPair else idPair.second to idPair.first
        }
        .map { (_, alerts) ->
            alerts.minByOrNull { it.severity.ordinal } ?: alerts.first()
        }
        .sortedBy { it.severity.ordinal }
}
