/*
 * Writes a PdfDocument to a file, and use closes the stream even if writeTo throws.
 */
package be.belnovik.android.jemmapassdemo.qr

import android.graphics.pdf.PdfDocument
import java.io.File
import java.io.FileOutputStream

/**
 * FileOutputStream replaces any existing file content. The document is not closed here, so the
 * caller still owns it.
 */
internal suspend fun writePdfFile(pdfFile: File, document: PdfDocument) {
    FileOutputStream(pdfFile).use { outputStream ->
        document.writeTo(outputStream)
    }
}
