/*
 * Encodes local-language text into a QR bitmap with the same size and error-correction settings as
 * encodeEnglishQr.
 */
package be.belnovik.android.jemmapassdemo.qr

import android.graphics.Bitmap
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

internal suspend fun encodeLocalQr(textLocal: String): Bitmap {
    return JemmaQrBitmapEncoder.encode(textLocal, 400, ErrorCorrectionLevel.Q)
}
