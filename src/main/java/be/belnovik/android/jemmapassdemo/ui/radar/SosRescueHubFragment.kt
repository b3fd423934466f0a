/*
 * Routes the tab's one button by the radar's current mode: a running SOS or rescuer mode opens its
 * screen at once, while idle shows the mode sheet. The sheet's choice comes back as a fragment
 * result on the child fragment manager and goes through the same open method, so both paths share
 * one navigation switch.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentSosRescueHubBinding
import be.belnovik.android.jemmapassdemo.radar.RadarController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "JEMMA-SOS-HUB"

/**
 * The SOS / rescue tab: one button that asks which side the person is on (in distress → SOS
 * broadcast, rescuer → radar) through [ModeSelectionBottomSheet]. While the radar already runs,
 * the button goes straight back to the running screen.
 */
@AndroidEntryPoint(Fragment::class)
class SosRescueHubFragment : Hilt_SosRescueHubFragment() {

    @Inject
    lateinit var radarController: RadarController

    private var _binding: FragmentSosRescueHubBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSosRescueHubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sosRescueHubTitle.setText(R.string.sos_rescue_hub_title)
        binding.sosRescueHubSubtitle.setText(R.string.sos_rescue_hub_subtitle)
        binding.sosRescueHubOpenButton.setText(R.string.sos_rescue_hub_open_button)
        binding.sosRescueHubOpenButton.setOnClickListener {
            // Reads the mode's current value at click time rather than collecting it; the when
            // covers all three modes.
            when (radarController.mode.value) {
                RadarController.Mode.SOS -> open(ModeSelectionBottomSheet.MODE_SOS)
                RadarController.Mode.RESCUER -> open(ModeSelectionBottomSheet.MODE_RESCUER)
                RadarController.Mode.IDLE ->
                    ModeSelectionBottomSheet().show(childFragmentManager, ModeSelectionBottomSheet.TAG_SHEET)
            }
        }
        // Registered on childFragmentManager, where the sheet is shown, and tied to the view
        // lifecycle, so it is removed with the view and set again in the next onViewCreated.
        childFragmentManager.setFragmentResultListener(ModeSelectionBottomSheet.RESULT, viewLifecycleOwner) { _, result ->
            open(result.getString(ModeSelectionBottomSheet.KEY_MODE).orEmpty())
        }
    }

    private fun open(mode: String) {
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🧭 mode $mode")
        // Any string other than the two mode constants navigates nowhere; only the log records it.
        when (mode) {
            ModeSelectionBottomSheet.MODE_SOS -> findNavController().navigate(R.id.action_hub_to_sos_broadcast)
            ModeSelectionBottomSheet.MODE_RESCUER -> findNavController().navigate(R.id.action_hub_to_radar_rescuer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view; any later binding access throws.
        _binding = null
    }
}
