package be.belnovik.android.jemmapassdemo.kb

/**
 * Outcome of a drug-food interaction lookup ([queryDFI]): the most severe match, none, or why the
 * lookup could not run.
 */
sealed class DFIResult {
    data class Found(
        val severity: DDIResult.Severity,
        val mechanism: String?,
        val descriptionEn: String?,
        val managementEn: String?,
        val latencyMs: Long,
    ) : DFIResult()

    data class None(val latencyMs: Long) : DFIResult()

    data class Error(val reason: String, val latencyMs: Long) : DFIResult()
}
