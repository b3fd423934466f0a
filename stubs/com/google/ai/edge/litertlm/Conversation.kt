// Stand-in for the conversation of LiteRT-LM (com.google.ai.edge.litertlm:litertlm-android 0.19,
// Conversation.kt): the real model cannot run here. Only the members the app calls. The reply comes from
// the first rule of the model file whose text occurs in the user's message: its answer is streamed in
// word chunks, after the rule's tool call (if any) has run through the conversation's tools, the same way
// the real library runs a tool call by itself before the model answers.
package com.google.ai.edge.litertlm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/** One conversation with the model, opened by [Engine.createConversation]. */
class Conversation internal constructor(
    private val rules: List<ModelRule>,
    config: ConversationConfig,
) : AutoCloseable {

    private val tools: Map<String, (JSONObject) -> Any?> =
        config.tools.fold(mapOf()) { acc, provider -> acc + provider.provideTools() }

    @Volatile private var alive = true

    /** Sends [text] as the user's message; the reply arrives as a flow of text chunks. */
    fun sendMessageAsync(text: String): Flow<Message> = flow {
        check(alive) { "Conversation is closed." }
        val rule = rules.firstOrNull { it.matches(text) } ?: return@flow
        val answer = if (rule.toolName == null) rule.answer else {
            val run = checkNotNull(tools[rule.toolName]) { "Tool not found: ${rule.toolName}" }
            rule.fill(run(JSONObject(rule.toolArgs ?: "{}")))
        }
        for (chunk in Regex("""\S+\s*|\s+""").findAll(answer)) emit(Message(Contents.of(chunk.value)))
    }

    override fun close() {
        alive = false
    }
}
