package be.belnovik.android.jemmapassdemo.ai.gemma

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "JEMMA-GEMMA"
