/*
 * Turns a compact codec payload into a QR bitmap, with size argument 600 and error-correction
 * level Q.
 */
package be.belnovik.android.jemmapassdemo.qr

import android.graphics.Bitmap
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

internal suspend fun compactQrBitmap(
    compactPayload: JemmaPayloadCodec.EncodeResult
): Bitmap {
    // The caller must pass EncodeResult.Success, because any other subtype makes this cast throw
    // ClassCastException.
    return JemmaQrBitmapEncoder.encode(
        (compactPayload as JemmaPayloadCodec.EncodeResult.Success).payload,
        600,
        ErrorCorrectionLevel.Q
    )
}
