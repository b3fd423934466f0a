// Stand-in for com.google.mlkit.vision.text.latin.TextRecognizerOptions (ML Kit): the Latin-script
// recogniser's options (the stand-in has none to set).
package com.google.mlkit.vision.text.latin

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface

/** Options of the Latin-script recogniser. */
class TextRecognizerOptions private constructor() : TextRecognizerOptionsInterface {

    companion object {
        @JvmField val DEFAULT_OPTIONS = TextRecognizerOptions()
    }
}
