/*
 * Builds the triage sheet in code for the victim whose session id comes in the arguments. It reads
 * that victim's current code once, when the view is made. Each code button goes through
 * confirmAndSend, which sends at once or only after a "yes", and then closes the sheet. A victim
 * marked DCD also gets a button that sends a null code. confirmAndSend lives in the companion and
 * needs only a context and the radar, so it also works without this sheet.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.radar.RadarController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "JEMMA-TRIAGE"

/**
 * SALT triage of one victim: one button per code of [SaltUi.ALL], the current code shown on top.
 * Codes whose spec says [SaltUiSpec.requiresConfirm] (EVAC, DCD) ask first. The code goes out
 * through [RadarController.sendTriage], so the victim and the other rescuers see it.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TriageSaltBottomSheet : Hilt_TriageSaltBottomSheet() {

    @Inject
    lateinit var radar: RadarController

    /**
     * Empty when the argument is missing; newInstance is what sets it.
     */
    private val sessionId: String get() = requireArguments().getString(ARG_SESSION_ID).orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        // Read once, so a code that changes while the sheet is open shows only when the sheet is
        // made again.
        val current = SaltUi.resolve(radar.triage.value[sessionId])
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(ctx).apply {
                setText(R.string.triage_sheet_title)
                textSize = 18f
            })
            addView(TextView(ctx).apply {
                text = getString(
                    R.string.triage_current_status,
                    current?.let { "${it.emoji} ${getString(it.labelRes)}" } ?: "—",
                )
            })
            for (spec in SaltUi.ALL) {
                addView(MaterialButton(ctx).apply {
                    text = "${spec.emoji} ${getString(spec.labelRes)}"
                    // dismiss is passed as onSent. Behind a confirm dialog, the sheet stays open
                    // until "yes" and stays open after "no".
                    setOnClickListener { confirmAndSend(ctx, radar, sessionId, spec) { dismiss() } }
                })
            }
            // The cancel-deceased button appears only when the current code's wire code is DCD.
            if (current?.wireCode == "DCD") {
                addView(MaterialButton(ctx).apply {
                    setText(R.string.triage_btn_cancel_deceased)
                    // Sends a null code for this victim and closes the sheet, with no
                    // confirmation.
                    setOnClickListener { radar.sendTriage(sessionId, null); dismiss() }
                })
            }
            addView(MaterialButton(ctx).apply {
                setText(R.string.triage_btn_cancel)
                setOnClickListener { dismiss() }
            })
        }
    }

    companion object {
        const val ARG_SESSION_ID = "sessionId"

        fun newInstance(sessionId: String) = TriageSaltBottomSheet().apply {
            arguments = bundleOf(ARG_SESSION_ID to sessionId)
        }

        /**
         * Sends [spec] for victim [sessionId]; a code that [SaltUiSpec.requiresConfirm] asks first
         * and is only sent on "yes". [onSent] runs once the code is out.
         */
        fun confirmAndSend(context: Context, radar: RadarController, sessionId: String, spec: SaltUiSpec, onSent: () -> Unit = {}) {
            // One lambda, so the direct and confirmed paths log, send and call back the same way.
            val send = {
                Log.i(TAG, "[t=${System.currentTimeMillis()}] ${spec.emoji} $sessionId → ${spec.wireCode}")
                radar.sendTriage(sessionId, spec.wireCode)
                onSent()
            }
            if (!spec.requiresConfirm) {
                send()
                return
            }
            // The context must be able to show a dialog. "No" only closes it, so nothing is sent
            // and onSent never runs.
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.triage_confirm_title)
                .setMessage(context.getString(R.string.triage_confirm_msg, "${spec.emoji} ${context.getString(spec.labelRes)}"))
                .setPositiveButton(R.string.triage_confirm_yes) { _, _ -> send() }
                .setNegativeButton(R.string.triage_confirm_no, null)
                .show()
        }
    }
}
