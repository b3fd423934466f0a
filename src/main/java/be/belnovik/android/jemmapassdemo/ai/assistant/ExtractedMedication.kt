package be.belnovik.android.jemmapassdemo.ai.assistant

import be.belnovik.android.jemmapassdemo.qr.JMedication

/**
 * One medication the assistant read on a prescription, as the LLM named it ([rawName], [dose],
 * [timing]) and as the knowledge base resolved it ([resolvedName], [atc], [code] in [codeSystem];
 * all null when the KB knows no such drug). [page] is the index of the image it was read on.
 */
data class ExtractedMedication(
    val rawName: String,
    val dose: String? = null,
    val timing: String? = null,
    val resolvedName: String? = null,
    val atc: String? = null,
    val code: String? = null,
    val codeSystem: String? = null,
    val page: Int = 0,
) {
    /** The name to show and to store: the KB's when resolved, else the one read. */
    val displayName: String get() = resolvedName ?: rawName

    /** The profile's medication entry (the QR format) for this extracted medication. */
    fun toJMedication(): JMedication = JMedication(
        c = code,
        codeSystem = codeSystem,
        displayLabel = displayName,
        v = dose,
        t = timing,
        status = "active",
    )
}
