package be.belnovik.android.jemmapassdemo.qr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.OutputStream

/**
 * Stand-in for the host's PDF writer in tests: Robolectric runs [PdfDocument]'s native (Skia PDF)
 * calls as no-ops, so a new document is already "closed". Each page is drawn on a bitmap canvas of
 * the page's size, and [writeTo] writes a plain PDF that lists the finished pages (their sizes only).
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val finished = mutableListOf<PdfDocument.PageInfo>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page = ReflectionHelpers.callConstructor(
        PdfDocument.Page::class.java,
        ClassParameter.from(Canvas::class.java, Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888))),
        ClassParameter.from(PdfDocument.PageInfo::class.java, info),
    )

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        finished += page.info
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = finished

    @Implementation
    fun writeTo(out: OutputStream) {
        val kids = finished.indices.joinToString(" ") { "${it + 3} 0 R" }
        val pages = finished.mapIndexed { i, p ->
            "${i + 3} 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 ${p.pageWidth} ${p.pageHeight}] >> endobj\n"
        }.joinToString("")
        out.write(
            ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
                "2 0 obj << /Type /Pages /Kids [$kids] /Count ${finished.size} >> endobj\n" +
                pages + "trailer << /Root 1 0 R >>\n%%EOF\n").toByteArray(),
        )
    }

    @Implementation
    fun close() {}
}
