package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-LIVESCAN-RUN"

/**
 * Runs the live scan on the OCR text of the camera frames: accumulate → identify (Gemma + KB tools)
 * → cross-check against the patient of [PatientContextHolder] → verdict (with a safe alternative
 * when unsafe), read aloud → explanation. One scan at a time; after a verdict or an error, frames
 * are ignored until [LiveScanRepository.reset].
 */
@Singleton
class LiveScanPipelineRunner @Inject constructor(
    private val liveScanRepo: LiveScanRepository,
    private val drugIdentifier: DrugIdentifier,
    private val orchestrator: CrossCheckOrchestrator,
    private val explainer: GemmaExplainer,
    private val patientContextHolder: PatientContextHolder,
) {

    private val running = AtomicBoolean(false)

    /** Feeds one frame's OCR text; runs the rest of the pipeline once enough text has been read. */
    suspend fun onFrameText(rawOcr: String) {
        if (running.get() || liveScanRepo.state.value != LiveScanState.Accumulating) return
        val text = liveScanRepo.accumulate(rawOcr) ?: return
        if (!running.compareAndSet(false, true)) return
        try {
            run(text)
        } catch (e: CancellationException) {
            liveScanRepo.reset()
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ ${e.message}")
            liveScanRepo.publish(LiveScanState.Error(e.message ?: "Erreur du scan"))
        } finally {
            running.set(false)
        }
    }

    private suspend fun run(text: String) {
        val t0 = System.currentTimeMillis()
        val patient = patientContextHolder.current
            ?: return liveScanRepo.publish(LiveScanState.Error("Aucun patient pour ce scan."))
        val candidates = liveScanRepo.candidates()
        liveScanRepo.publish(LiveScanState.IdentifyingWithGemma(text, candidates))
        val drug = drugIdentifier.identify(text, candidates)
            ?: return liveScanRepo.publish(LiveScanState.Error("Médicament non identifié."))
        val conflicts = orchestrator.check(drug, patient)
        val alternative = if (conflicts.safe) null else explainer.alternativeFor(drug.atc, patient)
        val verdict = orchestrator.render(drug, conflicts, alternative)
        Log.i(TAG, "[t=${System.currentTimeMillis()}] ✅ ${drug.atc} → ${verdict::class.simpleName} · ${System.currentTimeMillis() - t0}ms")
        explainer.explain(verdict)
    }
}
