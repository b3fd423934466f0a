package be.belnovik.android.jemmapassdemo.kb

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-KB-SVC"

/**
 * Read-only lookups on the knowledge base: codes and names to concepts, localized displays,
 * name search, interaction counts and the drug-drug lookup by ATC pair. The DDI/DFI/drug-disease
 * queries by name live in the KnowledgeBaseServiceQuery* files. Every lookup in this class runs on
 * the IO dispatcher and reports "KB not ready" (or an empty result) when the database cannot be opened.
 */
@Singleton
class KnowledgeBaseService @Inject constructor(
    private val kbManager: KnowledgeBaseManager,
) {

    /** The open database, opened on first use off the main thread; null when it cannot be opened. */
    suspend fun awaitDb(): SQLiteDatabase? = withContext(Dispatchers.IO) { kbManager.database() }

    /**
     * The concept that answers to [code] in [system] (a code-system URI). A system the KB does not
     * know (blank, or anything else) matches the code in any system. Codes compare without case.
     */
    suspend fun resolveByCode(code: String, system: String): KbResolveResult = withContext(Dispatchers.IO) {
        val t0 = System.currentTimeMillis()
        val db = awaitDb()
        val c = code.trim()
        if (db == null || c.isEmpty()) return@withContext KbResolveResult(null, null, System.currentTimeMillis() - t0)
        val anySystem = system.trim() !in KNOWN_SYSTEMS
        val id = (if (anySystem) {
            db.rawQuery("SELECT concept_id FROM concept_codes WHERE code = ? COLLATE NOCASE LIMIT 1", arrayOf(c))
        } else {
            db.rawQuery(
                "SELECT concept_id FROM concept_codes WHERE code = ? COLLATE NOCASE AND system = ? LIMIT 1",
                arrayOf(c, system.trim()),
            )
        }).use { if (it.moveToFirst()) it.getLong(0) else null }
        val concept = id?.let { conceptById(db, it) }
        KbResolveResult(concept, concept?.let { "code" }, System.currentTimeMillis() - t0)
    }

    /**
     * A drug by ATC code or by name (INN, translation or brand, without case): an exact name first,
     * then the shortest name that starts with [input]. Only concepts that carry ATC codes count.
     */
    suspend fun resolveDrug(input: String): KbResolveResult = withContext(Dispatchers.IO) {
        val t0 = System.currentTimeMillis()
        val q = input.trim()
        if (q.matches(ATC_SHAPE)) {
            return@withContext resolveByCode(q.uppercase(), ATC_SYSTEM).takeIf { it.concept != null }
                ?: KbResolveResult(null, null, System.currentTimeMillis() - t0)
        }
        val db = awaitDb()
        if (db == null || q.isEmpty()) return@withContext KbResolveResult(null, null, System.currentTimeMillis() - t0)
        // Rank 0 for an exact name, 1 for a prefix; the shorter name wins within a rank.
        val row = db.rawQuery(
            """
            SELECT n.concept_id, CASE WHEN n.name = ? COLLATE NOCASE THEN 0 ELSE 1 END AS rank
            FROM concept_names n
            WHERE n.name LIKE ? ESCAPE '\'
              AND EXISTS (SELECT 1 FROM concept_codes k WHERE k.concept_id = n.concept_id AND k.system = ?)
            ORDER BY rank, length(n.name)
            LIMIT 1
            """.trimIndent(),
            arrayOf(q, likeEscape(q) + "%", ATC_SYSTEM),
        ).use { if (it.moveToFirst()) it.getLong(0) to it.getInt(1) else null }
        val concept = row?.let { conceptById(db, it.first) }
        val via = row?.let { if (it.second == 0) "name" else "prefix" }
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 💊 resolveDrug('$q') → ${concept?.code} ($via)")
        KbResolveResult(concept, via, System.currentTimeMillis() - t0)
    }

    /** The concept's display in [lang] (fr, ja/jp, en…), falling back to English, then to its primary display. */
    fun pickLocalizedDisplay(concept: KbConcept, lang: String): String {
        val localized = when (lang.lowercase().take(2)) {
            "fr" -> concept.displayFr
            "ja", "jp" -> concept.displayJp
            else -> concept.displayEn
        }
        return localized?.takeIf { it.isNotBlank() }
            ?: concept.displayEn?.takeIf { it.isNotBlank() }
            ?: concept.primaryDisplay
    }

    /**
     * For each ATC code: (known drug-drug interactions, known drug-food interactions) in the whole
     * KB, not only in a profile. Keys are the codes as given; an empty map when the KB is not ready.
     */
    suspend fun getGeneralInteractionCounts(atcs: List<String>): Map<String, Pair<Int, Int>> = withContext(Dispatchers.IO) {
        val db = awaitDb() ?: return@withContext emptyMap()
        atcs.distinct().associateWith { atc ->
            val a = atc.trim().uppercase()
            count(db, "SELECT COUNT(*) FROM v_ddi_emergency WHERE drug_a_atc = ?", a) to
                count(db, "SELECT COUNT(*) FROM interactions_food WHERE drug_atc = ?", a)
        }
    }

    /** The most severe known interaction between two ATC codes, in either order. */
    suspend fun queryDDIByAtc(atcA: String, atcB: String): DDIResult = withContext(Dispatchers.IO) {
        val t0 = System.currentTimeMillis()
        if (atcA.isBlank() || atcB.isBlank()) return@withContext DDIResult.Error("atcA and atcB required", 0L)
        val db = awaitDb() ?: return@withContext DDIResult.Error("KB not ready", System.currentTimeMillis() - t0)
        val a = atcA.trim().uppercase()
        val b = atcB.trim().uppercase()
        try {
            db.rawQuery(
                """
                SELECT severity, mechanism_category, description_en, management_en, alternative_atc
                FROM v_ddi_emergency
                WHERE drug_a_atc = ? AND drug_b_atc = ?
                ORDER BY
                    CASE severity
                        WHEN 'Major'    THEN 1
                        WHEN 'Moderate' THEN 2
                        WHEN 'Minor'    THEN 3
                        ELSE 4
                    END
                LIMIT 1
                """.trimIndent(),
                arrayOf(a, b),
            ).use { c ->
                val latency = System.currentTimeMillis() - t0
                if (!c.moveToFirst()) {
                    DDIResult.None(drugA = a, drugB = b, latencyMs = latency)
                } else {
                    DDIResult.Found(
                        drugA = a, drugB = b,
                        severity = DDIResult.Severity.fromString(c.getStringOrNull(0)),
                        mechanism = c.getStringOrNull(1),
                        descriptionEn = c.getStringOrNull(2),
                        managementEn = c.getStringOrNull(3),
                        alternativeAtc = c.getStringOrNull(4),
                        latencyMs = latency,
                    )
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ queryDDIByAtc failed : ${e.message}")
            DDIResult.Error(e.message ?: "unknown", System.currentTimeMillis() - t0)
        }
    }

    /**
     * Concepts whose name contains [query] (any language, brands included) or whose code is
     * [query], best first: exact name, then prefix, then substring, shorter names first. One hit
     * per concept, shown in [lang]; [pillarHint] ("medication", "allergy", "condition") narrows the
     * kind. A blank query finds nothing. The sample KB has no FTS5 index, so this is a LIKE scan.
     */
    suspend fun search(
        query: String,
        lang: String,
        limit: Int = 20,
        pillarHint: String? = null,
    ): KbSearchResult = withContext(Dispatchers.IO) {
        val t0 = System.currentTimeMillis()
        val q = query.trim()
        if (q.isEmpty()) return@withContext KbSearchResult.Success(emptyList(), 0L, usedFts5 = false)
        val db = awaitDb() ?: return@withContext KbSearchResult.Error("KB not ready", System.currentTimeMillis() - t0)
        try {
            val rows = db.rawQuery(
                """
                SELECT concept_id, via, rank FROM (
                    SELECT n.concept_id AS concept_id, n.lang AS via,
                           CASE WHEN n.name = ? COLLATE NOCASE THEN 1
                                WHEN n.name LIKE ? ESCAPE '\' THEN 2 ELSE 3 END AS rank,
                           length(n.name) AS len
                    FROM concept_names n
                    WHERE n.name LIKE ? ESCAPE '\'
                    UNION ALL
                    SELECT k.concept_id, 'code', 0, 0 FROM concept_codes k WHERE k.code = ? COLLATE NOCASE
                ) h
                """.trimIndent() +
                    (if (pillarHint != null) "\nWHERE h.concept_id IN (SELECT id FROM concepts WHERE pillar_hint = ?)" else "") +
                    "\nORDER BY rank, len",
                arrayOf(q, likeEscape(q) + "%", "%" + likeEscape(q) + "%", q) + listOfNotNull(pillarHint),
            ).use { c -> buildList { while (c.moveToNext()) add(c.getLong(0) to c.getString(1)) } }
            val hits = rows.distinctBy { it.first }.take(limit).mapNotNull { (id, via) ->
                conceptById(db, id)?.let { concept ->
                    KbSearchHit(
                        concept = concept,
                        display = pickLocalizedDisplay(concept, lang),
                        matchedVia = when (via) { "code" -> "code"; "ja" -> "ja"; else -> "latin" },
                    )
                }
            }
            val latency = System.currentTimeMillis() - t0
            Log.d(TAG, "[t=${System.currentTimeMillis()}] 🔎 search('$q') → ${hits.size} hits · ${latency}ms")
            KbSearchResult.Success(hits, latency, usedFts5 = false)
        } catch (e: Exception) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] ⚠️ search failed : ${e.message}")
            KbSearchResult.Error(e.message ?: "unknown", System.currentTimeMillis() - t0)
        }
    }

    /** A concept row with its ATC codes (from concept_codes); null when the id is unknown. */
    private fun conceptById(db: SQLiteDatabase, id: Long): KbConcept? {
        val atcs = db.rawQuery(
            "SELECT code FROM concept_codes WHERE concept_id = ? AND system = ?",
            arrayOf(id.toString(), ATC_SYSTEM),
        ).use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
        return db.rawQuery(
            """
            SELECT code, system, primary_display, display_fr, display_en, display_ja, atc_code,
                   rxnorm_cui, snomed_code, pillar_hint, ips_validated, category, ddinter_id
            FROM concepts WHERE id = ?
            """.trimIndent(),
            arrayOf(id.toString()),
        ).use { c ->
            if (!c.moveToFirst()) return null
            KbConcept(
                code = c.getString(0),
                system = c.getString(1),
                primaryDisplay = c.getString(2),
                displayFr = c.getStringOrNull(3),
                displayEn = c.getStringOrNull(4),
                displayJp = c.getStringOrNull(5),
                atcCode = c.getStringOrNull(6),
                rxnormCui = c.getStringOrNull(7),
                snomedCode = c.getStringOrNull(8),
                pillarHint = c.getStringOrNull(9),
                ipsValidated = c.getInt(10) != 0,
                category = c.getStringOrNull(11),
                ddinterId = c.getStringOrNull(12),
                allAtcCodes = atcs,
            )
        }
    }

    private fun count(db: SQLiteDatabase, sql: String, arg: String): Int =
        db.rawQuery(sql, arrayOf(arg)).use { c: Cursor -> if (c.moveToFirst()) c.getInt(0) else 0 }

    /** Makes %, _ and \ in user text match themselves in a LIKE … ESCAPE '\' pattern. */
    private fun likeEscape(s: String): String =
        s.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")

    companion object {
        const val ATC_SYSTEM = "http://www.whocc.no/atc"
        const val SNOMED_SYSTEM = "http://snomed.info/sct"
        const val RXNORM_SYSTEM = "http://www.nlm.nih.gov/research/umls/rxnorm"
        const val UMLS_SYSTEM = "urn:umls"
        private val KNOWN_SYSTEMS = setOf(ATC_SYSTEM, SNOMED_SYSTEM, RXNORM_SYSTEM, UMLS_SYSTEM)
        private val ATC_SHAPE = Regex("^[A-Za-z]\\d{2}[A-Za-z]{2}\\d{2}$")
    }
}
