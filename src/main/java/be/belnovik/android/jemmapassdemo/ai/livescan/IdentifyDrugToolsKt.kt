@file:JvmName("IdentifyDrugToolsKt")

package be.belnovik.android.jemmapassdemo.ai.livescan

/**
 * Separate tags let identify and search-ID log lines be filtered apart.
 */
private const val TAG_ID = "JEMMA-TOOL-IDENTIFY"

private const val TAG_SEARCH = "JEMMA-TOOL-SEARCH-ID"
