/*
 * Shows two choice cards and, on a tap, posts the chosen mode string to the parent fragment
 * manager as the fragment result, then closes itself. The parent must have a listener registered
 * for RESULT before the tap, because the sheet keeps no state beyond its view binding.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import be.belnovik.android.jemmapassdemo.databinding.BottomsheetModeSelectionBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks which side the person is on: in distress (SOS broadcast) or rescuer (radar). The choice goes
 * back to the parent as the fragment result [RESULT], under [KEY_MODE].
 */
class ModeSelectionBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomsheetModeSelectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if read while the view is
     * gone.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomsheetModeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.modeCardSos.setOnClickListener { choose(MODE_SOS) }
        binding.modeCardRescuer.setOnClickListener { choose(MODE_RESCUER) }
    }

    private fun choose(mode: String) {
        // The listener has to be registered on this same parentFragmentManager, under the key
        // RESULT.
        parentFragmentManager.setFragmentResult(RESULT, bundleOf(KEY_MODE to mode))
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG_SHEET = "mode_selection"
        const val RESULT = "radar_mode"
        const val KEY_MODE = "mode"
        const val MODE_SOS = "sos"
        const val MODE_RESCUER = "rescuer"
    }
}
