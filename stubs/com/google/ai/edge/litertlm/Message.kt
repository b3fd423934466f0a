// Stand-in for the message types of LiteRT-LM (com.google.ai.edge.litertlm:litertlm-android 0.19,
// Message.kt): the real library cannot run here (Java 21 bytecode, native code). Only the members the
// app calls: Contents.of(text) for a system instruction, and Message as the streamed reply chunk whose
// toString() is its text.
package com.google.ai.edge.litertlm

/** Text contents of a message (the stand-in knows text only). */
class Contents private constructor(private val text: String) {
    override fun toString() = text

    companion object {
        /** Contents made of one text. */
        fun of(text: String) = Contents(text)
    }
}

/** One message, or one streamed chunk of the model's reply. */
class Message internal constructor(val contents: Contents) {
    /** The message's text. */
    override fun toString() = contents.toString()
}
