@file:JvmName("JemmaDrugTextProcessorKt")

package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/** Log tag for the live scan text processor. */
private const val TAG = "JEMMA-LIVESCAN-PROC"

/** Words shorter than this are not looked up as drug names (doses, units, noise). */
private const val MIN_WORD = 4

/** A run of blanks, folded to one space. */
private val BLANKS = Regex("\\s+")

/** A word: a letter, then letters or hyphens. */
private val WORD = Regex("\\p{L}[\\p{L}-]*")

/**
 * Cleans the OCR text of one camera frame: drops the lines without letters (noise, barcodes) and
 * extra blanks, and gives the words that may be drug names.
 */
@Singleton
class JemmaDrugTextProcessor @Inject constructor() {

    /** The frame's text, one trimmed line per printed line, without lines that hold no letter. */
    fun normalize(raw: String): String {
        val text = raw.lines()
            .map { it.trim().replace(BLANKS, " ") }
            .filter { line -> line.any { it.isLetter() } }
            .joinToString("\n")
        if (text.isNotEmpty()) Log.d(TAG, "[t=${System.currentTimeMillis()}] 🔤 ${text.replace('\n', '|')}")
        return text
    }

    /** The distinct words of [text] that are long enough to be a drug name, in reading order. */
    fun words(text: String): List<String> =
        WORD.findAll(text).map { it.value }.filter { it.length >= MIN_WORD }.distinct().toList()
}
