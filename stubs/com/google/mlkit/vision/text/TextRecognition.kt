// Stand-in for com.google.mlkit.vision.text.TextRecognition (ML Kit): ML Kit's recogniser needs
// Android native code, so the client it gives hands each image to Tesseract (see TextRecognizer).
package com.google.mlkit.vision.text

/** Entry point: a text recogniser for the given options. */
object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = TesseractTextRecognizer()
}
