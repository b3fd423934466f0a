/*
 * Collects a Boolean flow and sets one button's icon from each value: stop while the value is
 * true, play while it is false.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles.detail

import be.belnovik.android.jemmapassdemo.R

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.flow.FlowCollector

/** Flips alert play/stop buttons between play and stop icons */
internal class AlertSpeakingCollector(
    private val playBtn: MaterialButton
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Each value replaces the icon outright, so a repeated value does no harm and the last
        // emission wins.
        if (value) playBtn.setIconResource(R.drawable.ic_stop_24)
        else playBtn.setIconResource(R.drawable.ic_play_arrow_24)
    }
}
