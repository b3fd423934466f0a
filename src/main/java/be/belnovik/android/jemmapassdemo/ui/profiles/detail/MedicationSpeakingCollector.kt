/*
 * Collects a Boolean flow and sets one button's icon from each value, showing stop for true and
 * play for false.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles.detail

import be.belnovik.android.jemmapassdemo.R

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.flow.FlowCollector

/** Flips medication play/stop buttons between play and stop icons */
internal class MedicationSpeakingCollector(
    private val playBtn: MaterialButton
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The icon is picked inline, so a duplicate value just sets the same icon again.
        playBtn.setIconResource(
            if (value) R.drawable.ic_stop_24 else R.drawable.ic_play_arrow_24
        )
    }
}
