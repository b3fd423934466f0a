/*
 * Exposes knowledge-base lookups as tools a LiteRT-LM model can call: resolving a medical code,
 * and checking drug–drug, drug–food and drug–disease interactions. Each tool logs its call, blocks
 * on the suspend query with runBlocking, and flattens the sealed result into a string-keyed map
 * that the model reads. Every map carries "ok"; the interaction tools add "found" when the lookup
 * itself succeeded, and nullable text fields are sent as empty strings. resolveByCode hands its
 * work to ResolveByCodeCall, which reads kb and currentLang back from this instance.
 */
package be.belnovik.android.jemmapassdemo.ai

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.DDIResult
import be.belnovik.android.jemmapassdemo.kb.DFIResult
import be.belnovik.android.jemmapassdemo.kb.DrugDiseaseResult
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.kb.queryDDI
import be.belnovik.android.jemmapassdemo.kb.queryDFI
import be.belnovik.android.jemmapassdemo.kb.queryDrugDisease
import com.google.ai.edge.litertlm.Tool
import com.google.ai.edge.litertlm.ToolParam
import com.google.ai.edge.litertlm.ToolSet
import kotlinx.coroutines.runBlocking
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Private to this file, so ResolveByCodeCall writes the same tag as a string literal; keep the two
 * equal so all tool logs can be filtered together.
 */
private const val TAG = "JEMMA-TOOLS"

/**
 * The knowledge-base tools that Gemma may call (a LiteRT-LM [ToolSet], offered through
 * [JemmaToolsModule]). LiteRT-LM calls a tool by reflection from its own thread and cannot call a
 * suspend function, so each tool blocks on its suspend body.
 */
@Singleton
class JemmaTools @Inject constructor(
    val kb: KnowledgeBaseService,
    private val xcheck: KbCrossCheck,
) : ToolSet {

    /** Language of the displays the tools return: the device's. */
    fun currentLang(): String = Locale.getDefault().language

    /**
     * The description strings are the text the model is given to choose this tool and fill its
     * arguments; system accepts the short aliases mapped in ResolveByCodeCall or any other value,
     * which is passed on unchanged.
     */
    @Tool(description = "Resolve a medical code (SNOMED CT, RxNorm, UMLS CUI, ATC) to its concept in the knowledge base.")
    fun resolveByCode(
        @ToolParam(description = "The code, e.g. 387207008") code: String,
        @ToolParam(description = "The code system: sct, rxnorm, umls, or a system URI") system: String,
    ): Map<String, Any?> {
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ resolveByCode($code, $system)")
        // this@JemmaTools is needed because inside runBlocking a plain this is the CoroutineScope;
        // the calling thread stays blocked until the lookup and the map building finish.
        return runBlocking { ResolveByCodeCall(system = system, tools = this@JemmaTools, code = code).run() }
    }

    @Tool(description = "Look up the interaction between two drugs (names or ATC codes) in the knowledge base.")
    fun queryDDI(
        @ToolParam(description = "The first drug, e.g. clarithromycin") drugA: String,
        @ToolParam(description = "The second drug, e.g. simvastatin") drugB: String,
    ): Map<String, Any?> {
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ queryDDI($drugA, $drugB)")
        // Each of the three outcomes gives a distinct shape. Found gives ok and found true plus
        // both drug names and the details. None gives found false but still echoes both names.
        // Error gives ok false with the reason. Severity is sent as the enum constant's name,
        // lowercased.
        return when (val r = runBlocking { kb.queryDDI(drugA, drugB) }) {
            is DDIResult.Found -> mapOf(
                "ok" to true, "found" to true, "drug_a" to r.drugA, "drug_b" to r.drugB,
                "severity" to r.severity.name.lowercase(), "mechanism" to (r.mechanism ?: ""),
                "description" to (r.descriptionEn ?: ""), "management" to (r.managementEn ?: ""),
                "alternative_atc" to (r.alternativeAtc ?: ""),
            )
            is DDIResult.None -> mapOf("ok" to true, "found" to false, "drug_a" to r.drugA, "drug_b" to r.drugB)
            is DDIResult.Error -> mapOf("ok" to false, "reason" to r.reason)
        }
    }

    @Tool(description = "Look up the interaction between a drug and a food in the knowledge base.")
    fun queryDFI(
        @ToolParam(description = "The drug's ATC code, e.g. C10AA01") atc: String,
        @ToolParam(description = "The food, e.g. grapefruit") foodName: String,
    ): Map<String, Any?> {
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ queryDFI($atc, $foodName)")
        // Unlike queryDDI, neither Found nor None echoes the drug or the food back, and the drug
        // must be given as an ATC code, not a name.
        return when (val r = runBlocking { kb.queryDFI(atc, foodName) }) {
            is DFIResult.Found -> mapOf(
                "ok" to true, "found" to true, "severity" to r.severity.name.lowercase(),
                "mechanism" to (r.mechanism ?: ""), "description" to (r.descriptionEn ?: ""),
                "management" to (r.managementEn ?: ""),
            )
            is DFIResult.None -> mapOf("ok" to true, "found" to false)
            is DFIResult.Error -> mapOf("ok" to false, "reason" to r.reason)
        }
    }

    @Tool(description = "Look up the interaction between a drug and a disease in the knowledge base.")
    fun queryDrugDisease(
        @ToolParam(description = "The drug's ATC code, e.g. M01AE01") atc: String,
        @ToolParam(description = "The disease, e.g. asthma") diseaseName: String,
    ): Map<String, Any?> {
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ queryDrugDisease($atc, $diseaseName)")
        // Found echoes drug_atc and disease from the result; None returns only ok and found, with
        // no echo.
        return when (val r = runBlocking { kb.queryDrugDisease(atc, diseaseName) }) {
            is DrugDiseaseResult.Found -> mapOf(
                "ok" to true, "found" to true, "drug_atc" to r.drugAtc, "disease" to r.diseaseName,
                "severity" to r.severity.name.lowercase(), "description" to (r.descriptionEn ?: ""),
                "management" to (r.managementEn ?: ""),
            )
            is DrugDiseaseResult.None -> mapOf("ok" to true, "found" to false)
            is DrugDiseaseResult.Error -> mapOf("ok" to false, "reason" to r.reason)
        }
    }
}
