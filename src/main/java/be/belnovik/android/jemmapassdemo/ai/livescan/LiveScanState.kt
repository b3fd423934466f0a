package be.belnovik.android.jemmapassdemo.ai.livescan

import be.belnovik.android.jemmapassdemo.kb.AllergyHit
import be.belnovik.android.jemmapassdemo.kb.DDIResult

/**
 * Where the live scan stands, as [LiveScanRepository.state] publishes it. The live-scan overlay and
 * the patient-detail card render it; only [Accumulating] and [Error] remove that card.
 */
sealed class LiveScanState {

    /** Camera frames are being read; not enough text yet to identify a drug. */
    object Accumulating : LiveScanState()

    /** The OCR text is with Gemma; [stream] is its reply so far, [candidates] the KB drugs the frames named. */
    data class IdentifyingWithGemma(
        val ocrText: String,
        val candidates: List<CandidateAtc>,
        val stream: String = "",
    ) : LiveScanState()

    /** The drug is identified (ATC locked) and is being checked against the patient. */
    data class CrossChecking(val atc: String, val display: String) : LiveScanState()

    /**
     * The verdict: [safe] when no allergy of the patient nor a major interaction with the patient's
     * medications rules the drug out; otherwise [allergyHits] / [interactions] say why and
     * [alternative] is a drug of the same therapeutic group that is safe for the patient.
     * [explanation] fills in as Gemma explains the verdict.
     */
    data class RenderedWithVerdict(
        val atc: String,
        val display: String,
        val safe: Boolean,
        val allergyHits: List<AllergyHit>,
        val interactions: List<DDIResult.Found>,
        val alternative: KbShortlistEntry?,
        val explanation: String = "",
    ) : LiveScanState()

    /** The drug is unsafe for the patient and no drug of its group is safe either. */
    data class NoSafeFound(
        val atc: String,
        val display: String,
        val allergyHits: List<AllergyHit>,
        val interactions: List<DDIResult.Found>,
    ) : LiveScanState()

    /** The scan failed; [reason] is shown to the user. */
    data class Error(val reason: String) : LiveScanState()
}
