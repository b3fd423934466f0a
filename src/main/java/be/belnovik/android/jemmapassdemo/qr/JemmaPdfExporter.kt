package be.belnovik.android.jemmapassdemo.qr

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

private const val TAG = "JEMMA-PDF"

/** A4 in PostScript points, the unit of [PdfDocument] pages. */
private const val PAGE_W = 595
private const val PAGE_H = 842
private const val MARGIN = 36f
private const val QR_SIDE = 170f
private const val COMPACT_SIDE = 220f

/**
 * The printable pass: one PDF with the profile as text in the user's language and in English, each
 * with its QR code (the same text, readable by any phone camera), and the compact QR code that the
 * app imports. The file goes to `cache/pdf/` and is shared through the app's FileProvider
 * (`xml/file_paths`) with the system chooser, which also offers printing.
 */
object JemmaPdfExporter {

    /** Authority of the FileProvider declared in the manifest. */
    fun authority(context: Context) = "${context.packageName}.fileprovider"

    /**
     * Builds the PDF of [raw] (hydrated with [hydrator] in the UI language and in English) and opens
     * the share chooser. Toasts say that the export runs, or that it failed. Call from the main thread.
     */
    suspend fun exportPdf(context: Context, raw: JemmaProfileJ, hydrator: JemmaProfileHydrator) {
        val t0 = System.currentTimeMillis()
        showExportInProgress(context)
        try {
            val lang = currentLang()
            val pdfFile = withContext(Dispatchers.Default) {
                val local = hydrateLocal(hydrator, raw, lang)
                val textLocal = buildLocalText(local, lang)
                val sections = buildList {
                    add(Section(lang.name, textLocal, encodeLocalQr(textLocal)))
                    if (lang != JemmaTextPayloadBuilder.Lang.EN) {
                        val textEn = buildEnglishText(hydrateEnglish(hydrator, raw))
                        add(Section("EN", textEn, encodeEnglishQr(textEn)))
                    }
                }
                val compact = compactQrBitmap(JemmaPayloadCodec.encodeCompact(raw))
                val document = draw(title(raw), sections, compact)
                val file = File(File(context.cacheDir, "pdf").apply { mkdirs() }, "jemmapass.pdf")
                try {
                    writePdfFile(file, document)
                } finally {
                    document.close()
                }
                file
            }
            val uri = FileProvider.getUriForFile(context, authority(context), pdfFile)
            val share = Intent(Intent.ACTION_SEND)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            Log.i(TAG, "[t=${System.currentTimeMillis()}] 📄 PDF ${pdfFile.length()} o · ${System.currentTimeMillis() - t0}ms")
            showShareChooser(context, share)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ export PDF : ${e.message}", e)
            showExportFailed(context)
        }
    }

    /** One block of the page: a language's text with its QR code. */
    private class Section(val label: String, val text: String, val qr: Bitmap)

    /** The UI language when the text builder knows it, else French (the app's language). */
    private fun currentLang(): JemmaTextPayloadBuilder.Lang {
        val iso = AppCompatDelegate.getApplicationLocales().get(0)?.language ?: "fr"
        return JemmaTextPayloadBuilder.Lang.entries.firstOrNull { it.isoCode == iso } ?: JemmaTextPayloadBuilder.Lang.FR
    }

    private fun title(raw: JemmaProfileJ) =
        "JemmaPass — " + listOfNotNull(raw.p?.gn, raw.p?.fn).joinToString(" ").ifBlank { "—" }

    /**
     * Lays the title, the sections (text on the left, QR on the right) and the compact QR out on A4
     * pages, starting a new page when a block does not fit.
     */
    private fun draw(title: String, sections: List<Section>, compact: Bitmap): PdfDocument {
        val document = PdfDocument()
        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 18f; typeface = Typeface.DEFAULT_BOLD; color = Color.BLACK
        }
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 8.5f; color = Color.BLACK }
        val labelPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 10f; typeface = Typeface.DEFAULT_BOLD; color = Color.DKGRAY
        }
        val textWidth = (PAGE_W - 3 * MARGIN - QR_SIDE).toInt()

        var pageNo = 0
        var page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, ++pageNo).create())
        var canvas: Canvas = page.canvas
        var y = MARGIN
        fun ensure(height: Float) {
            if (y + height <= PAGE_H - MARGIN || y == MARGIN) return
            document.finishPage(page)
            page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_W, PAGE_H, ++pageNo).create())
            canvas = page.canvas
            y = MARGIN
        }

        canvas.drawText(title, MARGIN, y + titlePaint.textSize, titlePaint)
        y += titlePaint.textSize + 16f
        for (s in sections) {
            val layout = StaticLayout.Builder.obtain(s.text, 0, s.text.length, textPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build()
            val height = 14f + maxOf(layout.height.toFloat(), QR_SIDE)
            ensure(height)
            canvas.drawText(s.label, MARGIN, y + labelPaint.textSize, labelPaint)
            canvas.save()
            canvas.translate(MARGIN, y + 14f)
            layout.draw(canvas)
            canvas.restore()
            val left = PAGE_W - MARGIN - QR_SIDE
            canvas.drawBitmap(s.qr, null, RectF(left, y + 14f, left + QR_SIDE, y + 14f + QR_SIDE), null)
            y += height + 16f
        }
        ensure(COMPACT_SIDE + 14f)
        canvas.drawText("QR JemmaPass (import dans l'app)", MARGIN, y + labelPaint.textSize, labelPaint)
        val left = (PAGE_W - COMPACT_SIDE) / 2f
        canvas.drawBitmap(compact, null, RectF(left, y + 14f, left + COMPACT_SIDE, y + 14f + COMPACT_SIDE), null)
        document.finishPage(page)
        return document
    }
}
