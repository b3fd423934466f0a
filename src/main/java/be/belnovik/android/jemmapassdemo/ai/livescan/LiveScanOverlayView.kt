/*
 * Turns each LiveScanState into views over the camera preview: render first clears every part that
 * depends on the state, then fills only the parts the given state uses. showOcr writes a separate
 * text view that render never touches, so the per-frame OCR text stays on screen while the states
 * change. The binding is inflated in init before the first render call, because render reads it.
 */
package be.belnovik.android.jemmapassdemo.ai.livescan

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.ViewLivescanOverlayBinding

/**
 * Drawn over the camera preview of the live scan: a hint of the current step, the text read in the
 * last frame, the candidate drugs, Gemma's stream, then the verdict with its reasons (badges) and
 * the safe alternative.
 */
class LiveScanOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Set once in init, before render runs; render and the helpers below all read it.
     */
    private val binding: ViewLivescanOverlayBinding

    init {
        orientation = VERTICAL
        // Inflates the overlay layout into this view itself, so its children sit inside this
        // vertical LinearLayout.
        binding = ViewLivescanOverlayBinding.inflate(LayoutInflater.from(context), this)
        // Shows the accumulating hint at once, so the banner is filled before the first state from
        // the repository arrives.
        render(LiveScanState.Accumulating)
    }

    /** The text read in the last camera frame. */
    fun showOcr(text: String) {
        // Called for every analysed frame; render leaves this view alone, so the last read text
        // survives any state change.
        binding.livescanOcrLive.text = text
    }

    /**
     * Called for every state the repository publishes, so it must rebuild the whole verdict area
     * from the state alone.
     */
    fun render(state: LiveScanState) {
        val b = binding
        // The chip and badge containers only ever gain views through addLine, so without clearing
        // them here each new state would stack its lines under those of the previous one.
        b.livescanCandidateChips.removeAllViews()
        b.livescanVerdictBadges.removeAllViews()
        b.livescanVerdictHeader.text = ""
        b.livescanSafeAltBox.text = ""
        b.livescanStreamText.text = ""
        b.livescanVerdictBox.setBackgroundColor(Color.TRANSPARENT)
        when (state) {
            // The hint banner is not cleared above because every branch of this when sets it, to a
            // string or to empty text.
            LiveScanState.Accumulating -> b.livescanHintBanner.setText(R.string.livescan_hint_accumulating)
            is LiveScanState.IdentifyingWithGemma -> {
                b.livescanHintBanner.setText(R.string.livescan_hint_identifying)
                // One line per candidate, in the order the state holds them, for example "💊
                // Amoxicilline (J01CA04) ×3" for a drug read in three frames.
                state.candidates.forEach { addLine(b.livescanCandidateChips, "💊 ${it.display} (${it.atc}) ×${it.frequency}") }
                b.livescanStreamText.text = state.stream
            }
            is LiveScanState.CrossChecking -> {
                b.livescanHintBanner.setText(R.string.livescan_hint_crosschecking)
                b.livescanVerdictHeader.text = "${state.display} (${state.atc})"
            }
            is LiveScanState.RenderedWithVerdict -> {
                // With a verdict in, the step hint is blanked and the header carries the result
                // instead.
                b.livescanHintBanner.text = ""
                b.livescanVerdictHeader.text = if (state.safe) context.getString(R.string.livescan_verdict_safe, state.display)
                else context.getString(R.string.medscan_verdict_major_title, state.display)
                // Each allergy hit is paired with what it matched on; each interaction is shown by
                // the name of the other drug.
                badges(state.allergyHits.map { it.allergyDisplay to it.matchedOn }, state.interactions.map { it.drugB })
                // Left empty when the verdict has no alternative, which includes every safe
                // verdict.
                b.livescanSafeAltBox.text = state.alternative?.let { context.getString(R.string.livescan_safe_alt, it.displayName, it.atc) } ?: ""
                // The stream view is reused for Gemma's explanation; until some text arrives it
                // shows a waiting message.
                b.livescanStreamText.text = state.explanation.ifEmpty { context.getString(R.string.livescan_explain_waiting) }
                b.livescanVerdictBox.setBackgroundColor(
                    ContextCompat.getColor(context, if (state.safe) R.color.jemma_success else R.color.jemma_danger),
                )
            }
            is LiveScanState.NoSafeFound -> {
                b.livescanHintBanner.setText(R.string.livescan_no_safe_banner)
                b.livescanVerdictHeader.text = context.getString(R.string.medscan_verdict_major_title, state.display)
                badges(state.allergyHits.map { it.allergyDisplay to it.matchedOn }, state.interactions.map { it.drugB })
                // Two messages on two lines: that no safe drug was found, then the advice to give.
                b.livescanSafeAltBox.text = context.getString(R.string.livescan_no_safe_found) + "\n" + context.getString(R.string.livescan_no_safe_advise)
                b.livescanVerdictBox.setBackgroundColor(ContextCompat.getColor(context, R.color.jemma_danger))
            }
            is LiveScanState.Error -> b.livescanHintBanner.text = state.reason
        }
    }

    /**
     * Allergy lines are added before interaction lines, so the allergies always head the badge
     * list.
     */
    private fun badges(allergies: List<Pair<String, String>>, interactions: List<String>) {
        allergies.forEach { (name, on) -> addLine(binding.livescanVerdictBadges, context.getString(R.string.xchk_allergy_line, name, on)) }
        interactions.forEach { addLine(binding.livescanVerdictBadges, context.getString(R.string.medscan_verdict_body_ddi, it)) }
    }

    /**
     * Each line is a plain TextView with default styling, appended at the end of the given
     * container.
     */
    private fun addLine(parent: LinearLayout, text: String) {
        parent.addView(TextView(context).apply { this.text = text })
    }
}
