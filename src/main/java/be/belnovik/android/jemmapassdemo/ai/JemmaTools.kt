package be.belnovik.android.jemmapassdemo.ai

/**
 * File-private, so other files can declare their own TAG without a clash.
 */
private const val TAG = "JEMMA-TOOLS"
