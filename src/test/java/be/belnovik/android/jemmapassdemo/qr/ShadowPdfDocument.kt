/*
 * Replaces PdfDocument under Robolectric, keeping each page as a bitmap and writing a minimal
 * image-only PDF. startPage sets current to a fresh bitmap, finishPage appends current to drawn
 * and the page's info to finished, and writeTo reads both lists by the same index. Pages must
 * therefore be started and finished one at a time.
 */
package be.belnovik.android.jemmapassdemo.qr

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream

/**
 * Stand-in for the host's PDF writer, registered for every run in `robolectric.properties`:
 * Robolectric runs [PdfDocument]'s native (Skia PDF) calls as no-ops, so a new document is already
 * "closed". Each page is drawn on a white bitmap canvas of the page's size, and [writeTo] writes a
 * plain PDF in which each finished page shows its bitmap as an image (RGB, Flate) over the whole page.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * finished and drawn grow together in finishPage, so index i of one always matches index i of
     * the other.
     */
    private val finished = mutableListOf<PdfDocument.PageInfo>()
    private val drawn = mutableListOf<Bitmap>()
    private var current: Bitmap? = null

    /**
     * The Page is built through reflection around a Canvas over the new bitmap and the given
     * PageInfo, so drawing on the page's canvas lands in current.
     */
    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page = ReflectionHelpers.callConstructor(
        PdfDocument.Page::class.java,
        ClassParameter.from(Canvas::class.java, Canvas(
            Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
                .apply { eraseColor(Color.WHITE) }.also { current = it },
        )),
        ClassParameter.from(PdfDocument.PageInfo::class.java, info),
    )

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        finished += page.info
        // Needs a startPage call first; current is read but not cleared, so it stays the latest
        // page's bitmap.
        drawn += current!!
    }

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = finished

    @Implementation
    fun writeTo(out: OutputStream) {
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        // Object numbers come from the count of offsets recorded so far, so the first object is 1;
        // each offset is the byte position before the object's header, as the xref table needs.
        fun obj(head: String, stream: ByteArray? = null) {
            offsets += pdf.size()
            pdf.write("${offsets.size} 0 obj\n$head\n".toByteArray())
            if (stream != null) pdf.write("stream\n".toByteArray() + stream + "\nendstream\n".toByteArray())
            pdf.write("endobj\n".toByteArray())
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        // Page i gets objects 3i+3 (page), 3i+4 (content) and 3i+5 (image), after the catalog (1)
        // and the page tree (2): page 0 uses 3, 4 and 5, page 1 uses 6, 7 and 8.
        obj("<< /Type /Pages /Kids [${finished.indices.joinToString(" ") { "${3 * it + 3} 0 R" }}] /Count ${finished.size} >>")
        finished.forEachIndexed { i, p ->
            val (w, h) = p.pageWidth to p.pageHeight
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Contents ${3 * i + 4} 0 R /Resources << /XObject << /Im0 ${3 * i + 5} 0 R >> >> >>")
            // PDF draws an image into a 1 by 1 unit square, so this matrix scales it to fill the w
            // by h page.
            val draw = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
            obj("<< /Length ${draw.size} >>", draw)
            val bmp = drawn[i]
            val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
            val rgb = ByteArrayOutputStream()
            // Byte i takes pixel i/3 shifted by 16, 8 or 0 bits for red, green or blue, and toByte
            // keeps the low 8 bits, so alpha is dropped: byte 5 is pixel 1's blue. use closes the
            // deflater, which finishes the zlib stream before rgb.size() is read for /Length.
            DeflaterOutputStream(rgb).use { z ->
                z.write(ByteArray(pixels.size * 3) { (pixels[it / 3] shr (16 - 8 * (it % 3))).toByte() })
            }
            obj("<< /Type /XObject /Subtype /Image /Width ${bmp.width} /Height ${bmp.height} /ColorSpace /DeviceRGB " +
                "/BitsPerComponent 8 /Filter /FlateDecode /Length ${rgb.size()} >>", rgb.toByteArray())
        }
        val xref = pdf.size()
        // Entry 0 is the required free head, so Size is the object count plus one; offsets are
        // padded to ten digits to give fixed 20-byte xref lines.
        pdf.write(("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" +
            offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
            "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
        pdf.writeTo(out)
    }

    /**
     * The shadow holds only Java objects, so closing has nothing to release.
     */
    @Implementation
    fun close() {}
}
