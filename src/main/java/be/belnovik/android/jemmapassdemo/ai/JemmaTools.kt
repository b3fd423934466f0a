package be.belnovik.android.jemmapassdemo.ai

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import com.google.ai.edge.litertlm.Tool
import com.google.ai.edge.litertlm.ToolParam
import com.google.ai.edge.litertlm.ToolSet
import kotlinx.coroutines.runBlocking
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * File-private, so other files can declare their own TAG without a clash.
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

    @Tool(description = "Resolve a medical code (SNOMED CT, RxNorm, UMLS CUI, ATC) to its concept in the knowledge base.")
    fun resolveByCode(
        @ToolParam(description = "The code, e.g. 387207008") code: String,
        @ToolParam(description = "The code system: sct, rxnorm, umls, or a system URI") system: String,
    ): Map<String, Any?> {
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ resolveByCode($code, $system)")
        return runBlocking { ResolveByCodeCall(system = system, tools = this@JemmaTools, code = code).run() }
    }
}
