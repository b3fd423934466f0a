package be.belnovik.android.jemmapassdemo.ai.assistant

/**
 * File-private log tag, separate from the JEMMA-TOOLS tag.
 */
private const val TAG = "JEMMA-ASSISTANT-EXTRACT"
