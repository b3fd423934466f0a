package be.belnovik.android.jemmapassdemo.ai.livescan

import android.util.Log
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import be.belnovik.android.jemmapassdemo.ui.radar.CandidateAtcFrequencyDescending
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-LIVESCAN"

/** Frames with text needed before the scan moves on to identification (one frame may be blurred). */
private const val READY_FRAMES = 2

/**
 * The live scan's shared state: the camera screen, the patient-detail card and every pipeline
 * stage read [state] and write it through [publish]. While [LiveScanState.Accumulating], it gathers
 * the OCR text of the frames and counts the KB drugs they name ([candidates]).
 */
@Singleton
class LiveScanRepository @Inject constructor(
    private val kb: KnowledgeBaseService,
    private val processor: JemmaDrugTextProcessor,
) {

    private val _state = MutableStateFlow<LiveScanState>(LiveScanState.Accumulating)
    val state: StateFlow<LiveScanState> = _state.asStateFlow()

    private val counts = LinkedHashMap<String, CandidateAtc>()
    private var framesWithText = 0
    private var lastText = ""

    fun publish(s: LiveScanState) {
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🔄 ${s::class.simpleName}")
        _state.value = s
    }

    /** Back to [LiveScanState.Accumulating] with nothing gathered: a new scan. */
    @Synchronized
    fun reset() {
        counts.clear()
        framesWithText = 0
        lastText = ""
        publish(LiveScanState.Accumulating)
    }

    /**
     * Adds one frame's OCR text. Returns the text to identify once [READY_FRAMES] frames held text,
     * else null (frames without text count for nothing).
     */
    suspend fun accumulate(rawOcr: String): String? {
        val text = processor.normalize(rawOcr)
        if (text.isEmpty()) return null
        val found = processor.words(text).mapNotNull { w -> kb.resolveDrug(w).concept?.let { w to it } }
        synchronized(this) {
            for ((_, concept) in found.distinctBy { it.second.code }) {
                val atc = concept.atcCode ?: concept.allAtcCodes.firstOrNull() ?: continue
                val old = counts[atc]
                counts[atc] = CandidateAtc(atc, kb.pickLocalizedDisplay(concept, "fr"), (old?.frequency ?: 0) + 1)
            }
            framesWithText++
            if (text.length >= lastText.length) lastText = text
            return if (framesWithText >= READY_FRAMES) lastText else null
        }
    }

    /** The KB drugs read so far, most read first. */
    @Synchronized
    fun candidates(): List<CandidateAtc> = counts.values.sortedWith(CandidateAtcFrequencyDescending())
}
