// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit): the image handed to the stand-in
// text recogniser (com.google.mlkit.vision.text.TextRecognizer), as a bitmap or as an image file.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.net.Uri
import androidx.camera.core.FrameImage
import java.io.File
import java.io.FileOutputStream

/**
 * An image to recognise. A frame of the stand-in camera keeps the still image it was read from,
 * so the recogniser reads that file as it is.
 */
class InputImage private constructor(
    private val bitmap: Bitmap?,
    private val file: File?,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int,
) {
    /** Writes the image, turned upright, as a PNG or JPEG file the recogniser can read. */
    internal fun writeTo(dir: File): File {
        if (file != null && rotationDegrees == 0) return file
        val upright = bitmap ?: file!!.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val turned = if (rotationDegrees == 0) upright else Bitmap.createBitmap(
            upright, 0, 0, upright.width, upright.height, Matrix().apply { postRotate(rotationDegrees.toFloat()) }, true,
        )
        val out = File.createTempFile("jemma-ocr", ".png", dir)
        FileOutputStream(out).use { turned.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int) =
            InputImage(bitmap, null, bitmap.width, bitmap.height, rotationDegrees)

        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage {
            val frame = image as? FrameImage ?: throw IllegalArgumentException("only stand-in camera frames are supported")
            return InputImage(frame.bitmap, frame.source, frame.width, frame.height, rotationDegrees)
        }

        @JvmStatic
        fun fromFilePath(context: Context, uri: Uri): InputImage {
            val copy = File.createTempFile("jemma-input", ".img", context.cacheDir)
            context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            copy.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size, bounds) }
            return InputImage(null, copy, bounds.outWidth, bounds.outHeight, 0)
        }
    }
}
