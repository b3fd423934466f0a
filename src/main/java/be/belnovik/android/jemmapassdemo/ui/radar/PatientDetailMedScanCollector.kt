package be.belnovik.android.jemmapassdemo.ui.radar

import android.util.Log
import be.belnovik.android.jemmapassdemo.ai.medscan.MedScanPipelineState
import be.belnovik.android.jemmapassdemo.ai.medscan.Verdict

/**
 * Observer-pattern subscriber extracted from `PatientDetailFragment`. Collects
 * the [MedScanController] state StateFlow, mirrors latest value into the
 * inline MedScan card via `renderMedScanState`.
 */
class PatientDetailMedScanCollector(private val fragment: PatientDetailFragment) {

    /**
     * Runs for as long as the state flow keeps emitting, so launch it in a coroutine scoped to the
     * fragment's view.
     */
    suspend fun collect() {
        Log.i(
            "JEMMA-PATIENT",
            "[t=${System.currentTimeMillis()}] " +
                "\uD83D\uDCCB starting medScanController.state.collect",
        )
        fragment.medScanController.state.collect { pipeline: MedScanPipelineState ->
            Log.d(
                "JEMMA-PATIENT",
                "[t=${System.currentTimeMillis()}] " +
                    "\uD83D\uDD04 state update · " +
                    "isActive=${pipeline.isActive} · " +
                    "steps=${pipeline.steps.size} · " +
                    "verdict=${pipeline.verdict::class.simpleName} · " +
                    "totalDur=${pipeline.totalDurationMs}ms",
            )
            // ensure-attach on first event, update state thereafter
            if (pipeline.isActive || pipeline.verdict !is Verdict.None) {
                // Runs on every active or verdict-bearing update, not only the first, so attaching
                // must tolerate an already attached panel. Attach precedes render so render has a
                // panel to draw into.
                fragment.ensureMedScanPanelAttached()
                fragment.renderMedScanState(pipeline)
            } else {
                // pipeline reset → tear down the panel
                fragment.detachMedScanPanel()
            }
        }
    }
}
