// Stand-in for com.google.mlkit.vision.text.TextRecognizer (ML Kit). ML Kit's recogniser needs
// Android native code; this one writes the image to a temporary file and runs Debian's `tesseract`
// command (`tesseract IMAGE stdout -l eng+fra tsv`; the system property `jemma.tesseract` may name
// another binary), then builds blocks, lines and words with their boxes from the TSV it prints.
package com.google.mlkit.vision.text

import android.graphics.Rect
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

private const val TAG = "JEMMA-OCR-STANDIN"

/** Recognises text; [process] answers on a play-services Task, as ML Kit does. */
interface TextRecognizer : Closeable {
    fun process(image: InputImage): Task<Text>
}

internal class TesseractTextRecognizer : TextRecognizer {

    override fun process(image: InputImage): Task<Text> = Tasks.call(worker) { recognise(image) }

    override fun close() {}

    private fun recognise(image: InputImage): Text {
        val dir = File(System.getProperty("java.io.tmpdir"))
        val file = image.writeTo(dir)
        try {
            val binary = System.getProperty("jemma.tesseract") ?: "tesseract"
            val process = ProcessBuilder(binary, file.path, "stdout", "-l", "eng+fra", "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val tsv = process.inputStream.bufferedReader().readText()
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw IllegalStateException("tesseract failed on ${image.width}x${image.height} image")
            }
            return parseTsv(tsv).also {
                Log.d(TAG, "[t=${System.currentTimeMillis()}] 🔤 ${it.textBlocks.size} block(s), ${it.text.length} chars")
            }
        } finally {
            file.delete()
        }
    }

    companion object {
        private val worker = Executors.newCachedThreadPool { r -> Thread(r, "ocr-stand-in").apply { isDaemon = true } }

        /**
         * Tesseract's TSV: level, page, block, paragraph, line, word, left, top, width, height, conf,
         * text. Level 2 rows give block boxes, level 4 line boxes, level 5 the words; paragraphs of
         * a block are flattened into its lines.
         */
        internal fun parseTsv(tsv: String): Text {
            val blockBoxes = mutableMapOf<Int, Rect>()
            val lineBoxes = mutableMapOf<Triple<Int, Int, Int>, Rect>()
            val words = linkedMapOf<Triple<Int, Int, Int>, MutableList<Text.Element>>()
            for (row in tsv.lineSequence().drop(1)) {
                val c = row.split('\t')
                if (c.size < 12) continue
                val (left, top, width, height) = c.subList(6, 10).map(String::toInt)
                val box = Rect(left, top, left + width, top + height)
                val key = Triple(c[2].toInt(), c[3].toInt(), c[4].toInt())
                when (c[0].toInt()) {
                    2 -> blockBoxes[key.first] = box
                    4 -> lineBoxes[key] = box
                    5 -> if (c[11].isNotBlank()) {
                        words.getOrPut(key) { mutableListOf() } += Text.Element(c[11].trim(), box, c[10].toFloat() / 100f)
                    }
                }
            }
            val blocks = words.entries.groupBy { it.key.first }.map { (block, lines) ->
                val built = lines.map { (key, elements) ->
                    Text.Line(elements.joinToString(" ") { it.text }, lineBoxes[key], elements.map { it.confidence }.average().toFloat(), elements)
                }
                Text.TextBlock(built.joinToString("\n") { it.text }, blockBoxes[block], built)
            }
            return Text(blocks.joinToString("\n") { it.text }, blocks)
        }
    }
}
