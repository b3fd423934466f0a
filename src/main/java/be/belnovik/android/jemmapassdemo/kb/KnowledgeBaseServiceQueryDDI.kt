package be.belnovik.android.jemmapassdemo.kb

import android.util.Log

/**
 * Drug-drug interaction lookup: both inputs are resolved to ATC codes,
 * then the pair is queried with [KnowledgeBaseService.queryDDIByAtc].
 */

internal suspend fun KnowledgeBaseService.queryDDI(drugA: String?, drugB: String?): DDIResult {
    // Blank inputs fail before any lookup, so the latency is reported as 0.
    val tStart = System.currentTimeMillis()
    if (drugA.isNullOrBlank() || drugB.isNullOrBlank()) {
        return DDIResult.Error("drugA and drugB required", latencyMs = 0L)
    }

    // Resolve each drug to an ATC code.
    val atcA = resolveToAtc(drugA)
    val atcB = resolveToAtc(drugB)

    // An unresolved name gives None rather than Error, and keeps the raw names.
    if (atcA == null || atcB == null) {
        Log.d("JEMMA-KB-SVC",
            "[t=${System.currentTimeMillis()}] 🩹 queryDDI('$drugA','$drugB') → no ATC resolved " +
                    "(a=$atcA · b=$atcB)")
        return DDIResult.None(
            drugA = drugA, drugB = drugB,
            latencyMs = System.currentTimeMillis() - tStart,
        )
    }

    val result = queryDDIByAtc(atcA, atcB)
    // Found and None get labels like "aspirin (A01BC23)". Error is passed through unchanged.
    return when (result) {
        is DDIResult.Found -> result.copy(
            drugA = "$drugA (${atcA})",
            drugB = "$drugB (${atcB})",
        )
        is DDIResult.None  -> result.copy(
            drugA = "$drugA (${atcA})",
            drugB = "$drugB (${atcB})",
        )
        is DDIResult.Error -> result
    }
}


/**
 * Resolves one name (or ATC code) to an ATC code
 * via [KnowledgeBaseService.resolveDrug].
 * Returns `null` if no match has been found.
 */
private suspend fun KnowledgeBaseService.resolveToAtc(input: String): String? {
    // Input already shaped like an ATC code → return it upper-cased as is.
    val normalized = input.trim().uppercase()
    // One letter, two digits, two letters, two digits: " a01bc23" becomes "A01BC23". Anything else
    // goes through resolveDrug.
    if (normalized.matches(Regex("^[A-Z]\\d{2}[A-Z]{2}\\d{2}$"))) return normalized

    val resolved = resolveDrug(input)
    // The primary atcCode wins, then the first of allAtcCodes. If the concept or both codes are
    // missing, the result is null.
    return resolved.concept?.atcCode ?: resolved.concept?.allAtcCodes?.firstOrNull()
}
