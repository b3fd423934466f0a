// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit): the image handed to the stand-in
// text recogniser (com.google.mlkit.vision.text.TextRecognizer), as a bitmap.
package com.google.mlkit.vision.common

import android.graphics.Bitmap
import android.graphics.Matrix
import java.io.File
import java.io.FileOutputStream

/** An image to recognise. */
class InputImage private constructor(
    private val bitmap: Bitmap,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int,
) {
    /** Writes the image, turned upright, as a PNG file the recogniser can read. */
    internal fun writeTo(dir: File): File {
        val turned = if (rotationDegrees == 0) bitmap else Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true,
        )
        val out = File.createTempFile("jemma-ocr", ".png", dir)
        FileOutputStream(out).use { turned.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) =
            InputImage(bitmap, bitmap.width, bitmap.height, rotationDegrees)
    }
}
