package be.belnovik.android.jemmapassdemo.ai.livescan

/**
 * A KB drug that the OCR text of the camera frames named: its ATC code, its display, and in how
 * many frames it was read ([frequency]; the most read comes first in the candidate chips).
 */
data class CandidateAtc(
    val atc: String,
    val display: String,
    val frequency: Int,
)
