package be.belnovik.android.jemmapassdemo.qr

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Log
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

private const val TAG = "JEMMA-QR-BITMAP"

/**
 * Draws a QR code with ZXing: [encode] gives a square black-on-white bitmap of [sizePx] pixels.
 * Text is encoded as UTF-8 (names and the Japanese text payload are not Latin-1), with the usual
 * quiet zone of a few modules so that any scanner finds the code.
 */
object JemmaQrBitmapEncoder {

    /** Throws ZXing's WriterException when [text] does not fit one QR code at level [ecl]. */
    fun encode(text: String, sizePx: Int, ecl: ErrorCorrectionLevel): Bitmap {
        val started = System.currentTimeMillis()
        val hints = mapOf(
            EncodeHintType.ERROR_CORRECTION to ecl,
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 2,
        )
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
        val w = matrix.width
        val h = matrix.height
        val pixels = IntArray(w * h) { i -> if (matrix.get(i % w, i / w)) Color.BLACK else Color.WHITE }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🔳 ${text.length} chars → ${w}px QR ($ecl) in ${System.currentTimeMillis() - started} ms")
        return bitmap
    }
}
