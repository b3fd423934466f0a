package be.belnovik.android.jemmapassdemo.ai.gemma

import android.content.Context
import android.util.Log
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import com.google.ai.edge.litertlm.Contents
import com.google.ai.edge.litertlm.ConversationConfig
import com.google.ai.edge.litertlm.Engine
import com.google.ai.edge.litertlm.EngineConfig
import com.google.ai.edge.litertlm.ToolProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "JEMMA-GEMMA"

/**
 * The on-device LLM (Gemma on LiteRT-LM), shared by every screen that asks it something.
 *
 * The engine starts from the model file in [JemmaDownloadStorage] once that file is there: [ready] is
 * true while the model is present and the engine is started. Each [ask] is a fresh conversation with
 * its own system prompt and, when given, the app's tools (`JemmaToolsModule`'s providers); the reply
 * streams to `onPartial` and comes back whole. One ask runs at a time: the engine holds one model.
 */
@Singleton
class GemmaSession @Inject constructor(
    @ApplicationContext private val appContext: Context,
) {

    private val storage = JemmaDownloadStorage(appContext)
    private val askLock = Mutex()

    private var engine: Engine? = null

    /** Last-modified time of the model file the engine was started from: a new download restarts it. */
    private var loadedStamp = 0L

    private val _ready = MutableStateFlow(false)

    /** True while the model is present and the engine is started. */
    val ready: StateFlow<Boolean> = _ready.asStateFlow()

    /** True when the model file has been downloaded (the engine may not be started yet). */
    fun isModelPresent(): Boolean = storage.hasModel()

    /**
     * Starts the engine from the downloaded model, unless it already runs on that same file. Returns
     * [ready]'s new value: false when there is no model or it cannot be loaded.
     */
    suspend fun start(): Boolean = withContext(Dispatchers.IO) {
        synchronized(this@GemmaSession) {
            val file = storage.modelFile()
            if (!storage.hasModel()) {
                closeLocked()
            } else if (engine == null || loadedStamp != file.lastModified()) {
                closeLocked()
                val t0 = System.currentTimeMillis()
                try {
                    engine = Engine(EngineConfig(modelPath = file.absolutePath)).apply { initialize() }
                    loadedStamp = file.lastModified()
                    _ready.value = true
                    Log.i(TAG, "[t=${System.currentTimeMillis()}] ✅ moteur démarré · ${System.currentTimeMillis() - t0}ms")
                } catch (e: Exception) {
                    Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ modèle illisible : ${e.message}")
                }
            }
            _ready.value
        }
    }

    /**
     * Asks the model [userPrompt] under [systemPrompt]. Each chunk of the reply goes to [onPartial] on
     * the caller's dispatcher as it arrives; the whole reply is returned. The model may call [tools].
     * Throws [IllegalStateException] when the model is not downloaded or cannot start.
     */
    suspend fun ask(
        userPrompt: String,
        systemPrompt: String,
        onPartial: (String) -> Unit,
        tools: List<ToolProvider> = emptyList(),
    ): String = askLock.withLock {
        check(start()) { "Modèle Gemma absent : téléchargez-le dans les réglages." }
        val t0 = System.currentTimeMillis()
        val conversation = checkNotNull(engine).createConversation(
            ConversationConfig(systemInstruction = Contents.of(systemPrompt), tools = tools),
        )
        val reply = StringBuilder()
        conversation.use { c ->
            c.sendMessageAsync(userPrompt).flowOn(Dispatchers.IO).collect { chunk ->
                val text = chunk.toString()
                reply.append(text)
                onPartial(text)
            }
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 💬 ${reply.length} car. · ${System.currentTimeMillis() - t0}ms")
        reply.toString()
    }

    /** Stops the engine (the model was deleted, or memory is needed); the next ask starts it again. */
    fun close() = synchronized(this) { closeLocked() }

    private fun closeLocked() {
        engine?.close()
        engine = null
        _ready.value = false
    }
}
