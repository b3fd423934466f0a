/*
 * Runs one photo of a drug box through five fixed steps (image, OCR, Gemma, KB identification,
 * patient check) and publishes a MedScanPipelineState after each change. Steps are addressed by
 * index 0 to 4 in the order scan creates them; step records state, detail and timing measured from
 * t0. An early exit marks the remaining steps as skipped and still ends in finish, which sets the
 * Verdict and clears isActive. reset puts the state back to an empty one.
 */
package be.belnovik.android.jemmapassdemo.ai.medscan

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.PipelineStepState
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaMedScanPipeline
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaResolveResult
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.ai.livescan.PatientContextHolder
import be.belnovik.android.jemmapassdemo.ai.ocr.OcrModuleWarmer
import be.belnovik.android.jemmapassdemo.kb.DDIResult
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognizer
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tag for the med scan's log lines.
 */
private const val TAG = "JEMMA-MEDSCAN"

/**
 * The med scan: one photo of a drug box goes through five steps (image, OCR, Gemma, KB
 * identification, check against the patient) to a [Verdict]. [state] carries each step as it runs,
 * for the panel of patient detail.
 */
@Singleton
class MedScanController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val kb: KnowledgeBaseService,
    private val kbCrossCheck: KbCrossCheck,
    private val textRecognizer: TextRecognizer,
    private val ocrWarmer: OcrModuleWarmer,
    private val gemma: GemmaSession,
) {

    /**
     * An empty MedScanPipelineState means no scan: no steps, no verdict, and no panel to show.
     */
    private val _state = MutableStateFlow(MedScanPipelineState())
    val state: StateFlow<MedScanPipelineState> = _state.asStateFlow()

    /**
     * Built here from the injected Gemma session and KB rather than injected itself; it resolves
     * the OCR text to a KB concept.
     */
    private val pipeline = GemmaMedScanPipeline(gemma, kb)
    /**
     * Start time of the current scan; every step duration and total duration is measured from it.
     */
    private var t0 = 0L

    /** Back to no scan: the panel is removed. */
    fun reset() {
        _state.value = MedScanPipelineState()
    }

    /** Scans [image] (a photo of the box) for [patient]; the result is in [state]. */
    suspend fun scan(image: Bitmap, patient: PatientContextHolder.Patient) {
        // Resetting t0 here restarts all timing for this scan.
        t0 = System.currentTimeMillis()
        // The previous scan's state is replaced whole; the five steps are created in the order the
        // indexes below assume.
        _state.value = MedScanPipelineState(
            steps = listOf(
                MedScanPipelineState.Step("📷", context.getString(R.string.medscan_step_scan)),
                MedScanPipelineState.Step("🔤", context.getString(R.string.medscan_step_ocr)),
                MedScanPipelineState.Step("🧠", context.getString(R.string.medscan_step_gemma)),
                MedScanPipelineState.Step("💊", context.getString(R.string.medscan_step_identify)),
                MedScanPipelineState.Step("🧪", context.getString(R.string.medscan_step_check)),
            ),
            isActive = true,
        )
        // The image is already in hand, so step 0 succeeds at once and reports its width and
        // height.
        step(0, PipelineStepState.OK, context.getString(R.string.medscan_detail_image_captured, image.width, image.height))

        step(1, PipelineStepState.RUNNING)
        // Warms the OCR module up before the recognizer is called.
        ocrWarmer.warmUp()
        val text = try {
            // The blocking Tasks.await runs on the IO dispatcher; rotation 0 is passed, so the
            // bitmap is read as it is.
            withContext(Dispatchers.IO) { Tasks.await(textRecognizer.process(InputImage.fromBitmap(image, 0))).text.trim() }
        } catch (e: Exception) {
            // An OCR exception fails step 1 with its message and ends the scan with a Failed
            // verdict; steps 2 to 4 keep their initial state.
            step(1, PipelineStepState.FAIL, e.message.orEmpty())
            return finish(Verdict.Failed(context.getString(R.string.medscan_error_scanner_unavailable)))
        }
        if (text.isEmpty()) {
            step(1, PipelineStepState.WARN, context.getString(R.string.medscan_detail_ocr_empty))
            // No text means nothing to identify: steps 2, 3 and 4 are all marked as skipped.
            skip(2, 3, 4)
            return finish(Verdict.NotIdentified(context.getString(R.string.medscan_verdict_not_identified_reason)))
        }
        step(1, PipelineStepState.OK, text.replace('\n', ' '))

        step(2, PipelineStepState.RUNNING, context.getString(R.string.medscan_detail_gemma_thinking))
        // The callback marks the Gemma step OK with the names it found as soon as they are known,
        // before resolve returns.
        val resolved = pipeline.resolve(text) { candidates ->
            step(2, PipelineStepState.OK, context.getString(R.string.medscan_detail_gemma_candidates, candidates.joinToString(", ")))
        }
        // Step 3 is marked running before the result is examined, so it already has a duration
        // when a branch below overwrites it.
        step(3, PipelineStepState.RUNNING)
        val concept = when (resolved) {
            is GemmaResolveResult.Resolved -> resolved.concept
            is GemmaResolveResult.NoCandidates -> {
                // This overwrites the OK that the callback may have set on step 2.
                step(2, PipelineStepState.WARN, context.getString(R.string.medscan_detail_gemma_no_candidates))
                skip(3, 4)
                return finish(Verdict.NotIdentified(context.getString(R.string.medscan_verdict_gemma_no_candidates)))
            }
            is GemmaResolveResult.NoKbHit -> {
                step(3, PipelineStepState.WARN, context.getString(R.string.medscan_detail_kb_no_hit))
                skip(4)
                return finish(Verdict.NotIdentified(context.getString(R.string.medscan_verdict_kb_no_hit)))
            }
            is GemmaResolveResult.NoAtcInKb -> {
                step(3, PipelineStepState.WARN, context.getString(R.string.medscan_detail_kb_orphan_only, resolved.orphanHitsDisplay.joinToString(", ")))
                skip(4)
                return finish(Verdict.NotIdentified(context.getString(R.string.medscan_verdict_kb_orphan_only)))
            }
            is GemmaResolveResult.Failed -> {
                // A failure in phase "1a" is charged to the Gemma step (2); any other phase is
                // charged to the KB step (3).
                step(if (resolved.phase == "1a") 2 else 3, PipelineStepState.FAIL, resolved.reason)
                return finish(Verdict.Failed(resolved.reason))
            }
        }
        // Prefers the concept's primary ATC code, otherwise the first of all its codes.
        val atc = concept.atcCode ?: concept.allAtcCodes.first()
        // The French display name is used in step details and verdict texts.
        val display = kb.pickLocalizedDisplay(concept, "fr")
        step(3, PipelineStepState.OK, context.getString(R.string.medscan_detail_identified, display, atc))

        step(4, PipelineStepState.RUNNING)
        // Allergy hits of the patient for this drug, looked up by its ATC code and display name.
        val hits = kbCrossCheck.allergyHits(patient.allergies, atc, display)
        // Each medication is resolved by its code when the code is non-blank, otherwise by its
        // display label; medications that resolve to no concept or no ATC code are dropped. Only
        // Found results are kept, relabelled with the medication's French name.
        val ddis = patient.medications.mapNotNull { med ->
            val c = med.c?.takeIf { it.isNotBlank() }?.let { kb.resolveByCode(it, med.codeSystem.orEmpty()).concept }
                ?: med.displayLabel?.let { kb.resolveDrug(it).concept } ?: return@mapNotNull null
            val medAtc = c.atcCode ?: c.allAtcCodes.firstOrNull() ?: return@mapNotNull null
            (kb.queryDDIByAtc(atc, medAtc) as? DDIResult.Found)?.copy(drugB = kb.pickLocalizedDisplay(c, "fr"))
        }.sortedBy { it.severity }
        // OK only when there are no allergy hits and no interactions; the summary gives both
        // counts, for example 1 allergy and 2 interactions.
        step(4, if (hits.isEmpty() && ddis.isEmpty()) PipelineStepState.OK else PipelineStepState.WARN,
            context.getString(R.string.medscan_detail_check_summary, hits.size, ddis.size))
        // An allergy hit outranks any interaction and is reported as MAJOR; interactions come
        // next, and only when both lists are empty is the verdict Clean.
        finish(
            when {
                // An allergy to the drug's class is always the worst case.
                hits.isNotEmpty() -> Verdict.Conflict(display, atc, DDIResult.Severity.MAJOR,
                    context.getString(R.string.medscan_verdict_body_allergy, hits.joinToString(", ") { it.allergyDisplay }))
                ddis.isNotEmpty() -> Verdict.Conflict(display, atc, ddis.first().severity,
                    context.getString(R.string.medscan_verdict_body_ddi, ddis.first().drugB))
                else -> Verdict.Clean(display, atc)
            },
        )
    }

    /**
     * Updates one step and keeps the rest. Its duration is the time since t0 minus the durations
     * of the steps before it: with t0 at 0, now at 900 and earlier steps at 100 and 300 ms, the
     * step gets 500 ms. Each call recomputes it, so the last call for a step sets its duration,
     * and a null detail keeps the one already there.
     */
    private fun step(index: Int, state: PipelineStepState, detail: String? = null) {
        val s = _state.value
        _state.value = s.copy(
            steps = s.steps.mapIndexed { i, step ->
                if (i != index) step else step.copy(
                    state = state,
                    detail = detail ?: step.detail,
                    durationMs = System.currentTimeMillis() - t0 - s.steps.take(i).sumOf { it.durationMs },
                )
            },
            totalDurationMs = System.currentTimeMillis() - t0,
        )
    }

    /**
     * Skipped steps go back to PENDING with a skipped detail, and they are timed like any other
     * step.
     */
    private fun skip(vararg indexes: Int) =
        indexes.forEach { step(it, PipelineStepState.PENDING, context.getString(R.string.medscan_detail_skipped)) }

    /**
     * Ends every path of scan: stores the verdict and the total time and marks the panel inactive.
     */
    private fun finish(verdict: Verdict) {
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🏁 ${verdict::class.simpleName} · ${System.currentTimeMillis() - t0}ms")
        _state.value = _state.value.copy(isActive = false, verdict = verdict, totalDurationMs = System.currentTimeMillis() - t0)
    }
}
