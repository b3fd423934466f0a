package be.belnovik.android.jemmapassdemo.ai.medscan

import be.belnovik.android.jemmapassdemo.kb.DDIResult

/** The med scan's conclusion on the scanned box, shown in the verdict card of the panel. */
sealed class Verdict {

    /** No verdict yet (no scan, or one still running). */
    object None : Verdict()

    /** The drug is identified and nothing of the patient's rules it out. */
    data class Clean(val display: String, val atc: String) : Verdict()

    /** The drug conflicts with the patient: [severity] of the worst conflict, [body] says what. */
    data class Conflict(val display: String, val atc: String, val severity: DDIResult.Severity, val body: String) : Verdict()

    /** No drug of the KB could be read on the box; [reason] says why. */
    data class NotIdentified(val reason: String) : Verdict()

    /** The scan itself failed (image, OCR or model). */
    data class Failed(val reason: String) : Verdict()
}
