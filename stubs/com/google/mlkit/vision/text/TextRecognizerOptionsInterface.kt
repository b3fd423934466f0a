// Stand-in for com.google.mlkit.vision.text.TextRecognizerOptionsInterface (ML Kit): the options
// that pick a recogniser; the stand-in reads Latin script (Tesseract, English and French).
package com.google.mlkit.vision.text

/** Options of a text recogniser. */
interface TextRecognizerOptionsInterface
