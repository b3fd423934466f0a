/*
 * Subscribes to the fragment's live-scan repository state and keeps an inline panel in step with
 * each emitted state. Accumulating and Error detach the panel, and Error first shows its reason in
 * a long toast. The identifying, cross-checking, verdict and no-safe-found states attach the panel
 * if needed, then render the state into it. All panel work goes through the fragment passed in.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.util.Log
import android.widget.Toast
import be.belnovik.android.jemmapassdemo.ai.livescan.LiveScanState

/** Observer-pattern subscriber extracted from PatientDetailFragment. */
class PatientDetailLiveScanCollector(private val fragment: PatientDetailFragment) {

    /** Observer-pattern subscriber extracted from
     * `PatientDetailFragment.onViewCreated`. Collects
     * [LiveScanRepository.state] StateFlow, mirrors latest value into the
     * inline LiveScan card via `renderLiveScanState`. */
    suspend fun collect() {
        Log.i(
            "JEMMA-PATIENT",
            "[t=${System.currentTimeMillis()}] \uD83D\uDCCB starting liveScanRepo.state.collect",
        )
        // Each emission is handled in turn inside this lambda, so only the latest state decides
        // whether the panel is shown.
        fragment.liveScanRepo.state.collect { liveState ->
            Log.d(
                "JEMMA-PATIENT",
                "[t=${System.currentTimeMillis()}] \uD83D\uDD04 livescan state → ${liveState::class.simpleName}",
            )
            when (liveState) {
                is LiveScanState.Accumulating -> {
                    // detach au cas où
                    fragment.detachLiveScanPanel()
                }
                is LiveScanState.IdentifyingWithGemma,
                is LiveScanState.CrossChecking,
                is LiveScanState.RenderedWithVerdict,
                is LiveScanState.NoSafeFound -> {
                    // The attach step runs before the render step, so the panel exists when the
                    // state is drawn into it.
                    fragment.ensureLiveScanPanelAttached()
                    fragment.renderLiveScanState(liveState)
                }
                is LiveScanState.Error -> {
                    // Erreur · toast + detach
                    Toast.makeText(
                        fragment.requireContext(),
                        liveState.reason,
                        Toast.LENGTH_LONG,
                    ).show()
                    fragment.detachLiveScanPanel()
                }
            }
        }
    }
}
