package be.belnovik.android.jemmapassdemo.kb

/**
 * Outcome of a drug-disease interaction lookup ([queryDrugDisease]): the most severe match, none,
 * or why the lookup could not run.
 */
sealed class DrugDiseaseResult {
    data class Found(
        val severity: DDIResult.Severity,
        val descriptionEn: String?,
        val managementEn: String?,
        val drugAtc: String,
        val diseaseName: String,
        val latencyMs: Long,
    ) : DrugDiseaseResult()

    data class None(val latencyMs: Long) : DrugDiseaseResult()

    data class Error(val reason: String, val latencyMs: Long) : DrugDiseaseResult()
}
