@file:JvmName("JemmaDrugTextProcessorKt")

package be.belnovik.android.jemmapassdemo.ai.livescan

/** Log tag for the live scan text processor. */
private const val TAG = "JEMMA-LIVESCAN-PROC"
