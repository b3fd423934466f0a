@file:JvmName("IdentifyDrugToolsKt")

package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.KbSearchResult
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import com.google.ai.edge.litertlm.Tool
import com.google.ai.edge.litertlm.ToolParam
import com.google.ai.edge.litertlm.ToolSet
import kotlinx.coroutines.runBlocking

/**
 * Separate tags let identify and search-ID log lines be filtered apart.
 */
private const val TAG_ID = "JEMMA-TOOL-IDENTIFY"

private const val TAG_SEARCH = "JEMMA-TOOL-SEARCH-ID"

/** Rows a search returns to the model. */
private const val SHORTLIST_SIZE = 5

/**
 * The tools Gemma may call while it identifies the drug on a box: search the KB for a name, then
 * lock the ATC code it settles on. The lock goes to [parent] (through [IdentifyDrugToolsInternal]),
 * where the owner reads it after the reply. LiteRT-LM calls the tools by reflection and cannot call
 * suspend functions, so each tool blocks on its KB lookup.
 */
class IdentifyDrugToolSet(
    private val parent: IdentifyDrugTools,
    private val kb: KnowledgeBaseService,
) : ToolSet {

    @Tool(description = "Search the drug knowledge base for a drug name (INN or brand); returns candidate ATC codes.")
    fun searchDrugId(
        @ToolParam(description = "The drug name read on the box, e.g. amoxicilline") query: String,
    ): Map<String, Any?> {
        val result = runBlocking { kb.search(query, "fr", SHORTLIST_SIZE, "medication") }
        val rows = (result as? KbSearchResult.Success)?.hits.orEmpty().mapNotNull { hit ->
            val atc = hit.concept.atcCode ?: hit.concept.allAtcCodes.firstOrNull() ?: return@mapNotNull null
            KbShortlistEntry(atc, hit.display, query, hit.matchedVia)
        }
        Log.d(TAG_SEARCH, "[t=${System.currentTimeMillis()}] 🔎 searchDrugId('$query') → ${rows.map { it.atc }}")
        return mapOf("ok" to rows.isNotEmpty(), "query" to query, "results" to rows.map { "${it.atc} ${it.displayName}" })
    }

    @Tool(description = "Lock the identified drug by its ATC code, with the reason for the choice.")
    fun identifyDrug(
        @ToolParam(description = "The ATC code, e.g. J01CA04") atc: String,
        @ToolParam(description = "Why this drug: what the box says") reason: String,
    ): Map<String, Any?> {
        val concept = runBlocking { kb.resolveDrug(atc) }.concept
        if (concept == null) {
            // An ATC code the KB does not know is not locked: the model may search again.
            Log.w(TAG_ID, "[t=${System.currentTimeMillis()}] ⚠️ identifyDrug($atc) : inconnu de la KB")
            return mapOf("ok" to false, "atc" to atc, "reason" to "atc_not_in_kb")
        }
        IdentifyDrugToolsInternal.captureLock(parent, atc.trim().uppercase(), reason)
        Log.i(TAG_ID, "[t=${System.currentTimeMillis()}] 🔒 identifyDrug($atc) · $reason")
        return mapOf("ok" to true, "atc" to atc.trim().uppercase(), "display" to kb.pickLocalizedDisplay(concept, "fr"))
    }
}
