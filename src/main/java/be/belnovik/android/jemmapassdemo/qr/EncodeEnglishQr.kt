/*
 * Encodes English text into a QR bitmap, with size argument 400 and error-correction level Q.
 */
package be.belnovik.android.jemmapassdemo.qr

import android.graphics.Bitmap
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

internal suspend fun encodeEnglishQr(textEn: String): Bitmap {
    return JemmaQrBitmapEncoder.encode(textEn, 400, ErrorCorrectionLevel.Q)
}
