package be.belnovik.android.jemmapassdemo.ai.medscan

import be.belnovik.android.jemmapassdemo.ai.PipelineStepState

/**
 * The med scan as the patient-detail panel renders it: one row per step (`item_medscan_step`),
 * whether a scan runs, its verdict and how long it took in all.
 */
data class MedScanPipelineState(
    val steps: List<Step> = emptyList(),
    val isActive: Boolean = false,
    val verdict: Verdict = Verdict.None,
    val totalDurationMs: Long = 0L,
) {
    /** One step row: emoji, label, state, duration and a detail line. */
    data class Step(
        val emoji: String,
        val label: String,
        val state: PipelineStepState = PipelineStepState.PENDING,
        val durationMs: Long = 0L,
        val detail: String = "",
    )
}
