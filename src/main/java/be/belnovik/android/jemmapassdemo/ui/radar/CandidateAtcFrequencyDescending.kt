/*
 * Sorts live-scan candidates by frequency, highest first.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import be.belnovik.android.jemmapassdemo.ai.livescan.CandidateAtc

/** Orders candidates by frequency descending. */
class CandidateAtcFrequencyDescending : Comparator<CandidateAtc> {
    /**
     * Arguments are swapped, so frequency 5 sorts before 2.
     */
    override fun compare(a: CandidateAtc, b: CandidateAtc): Int =
        compareValues(b.frequency, a.frequency)
}
