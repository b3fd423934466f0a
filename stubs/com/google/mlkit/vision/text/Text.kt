// Stand-in for com.google.mlkit.vision.text.Text (ML Kit): recognised text as blocks, lines and
// elements (words), each with its box, as the stand-in recogniser builds them from Tesseract's TSV.
package com.google.mlkit.vision.text

import android.graphics.Rect

/** All the text found in an image: [textBlocks] joined by new lines. */
class Text(val text: String, val textBlocks: List<TextBlock>) {

    /** A paragraph-like block: its [lines] joined by new lines. */
    class TextBlock(val text: String, val boundingBox: Rect?, val lines: List<Line>)

    /** A line of text: its [elements] joined by spaces. */
    class Line(val text: String, val boundingBox: Rect?, val confidence: Float, val elements: List<Element>)

    /** A word. */
    class Element(val text: String, val boundingBox: Rect?, val confidence: Float)
}
