// Stand-in for the engine of LiteRT-LM (com.google.ai.edge.litertlm:litertlm-android 0.19, Engine.kt
// and Config.kt): the on-device LLM needs native code and model weights that cannot run here. Only the
// members the app calls. The engine loads the model file at EngineConfig.modelPath like the real one; the
// stand-in's model file is a plain list of rules (see ModelRules.kt for its format). A file that is not
// such a list fails initialize(), as a broken model does.
package com.google.ai.edge.litertlm

import java.io.File

/** Where the model file is. */
data class EngineConfig(val modelPath: String)

/** A conversation's system instruction and the tools the model may call in it. */
data class ConversationConfig(
    val systemInstruction: Contents? = null,
    val tools: List<ToolProvider> = listOf(),
)

/** The LLM engine: [initialize] loads the model, then [createConversation] opens conversations. */
class Engine(val engineConfig: EngineConfig) : AutoCloseable {

    @Volatile private var rules: List<ModelRule>? = null

    /** Loads the model; throws if the file is missing or not a model. */
    fun initialize() {
        val file = File(engineConfig.modelPath)
        check(file.isFile) { "Model file not found: ${engineConfig.modelPath}" }
        rules = ModelRules.parse(file.readText())
    }

    /** Opens a conversation on the loaded model. */
    fun createConversation(conversationConfig: ConversationConfig = ConversationConfig()): Conversation =
        Conversation(checkNotNull(rules) { "Engine is not initialized." }, conversationConfig)

    override fun close() {
        rules = null
    }
}
