package be.belnovik.android.jemmapassdemo.ui.assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.databinding.BottomSheetAddWithAssistantBinding
import be.belnovik.android.jemmapassdemo.ui.profile.medications.MedicationFormBottomSheet
import be.belnovik.android.jemmapassdemo.ui.profiles.ARG_PROFILE_ID
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * How to add medications to a profile (argument [ARG_PROFILE_ID]): with the assistant from a photo
 * of the prescription (the prescription pipeline, which needs the Gemma model: without it the mode
 * shows a demo badge and stays closed), or by hand in [MedicationFormBottomSheet], opened next to
 * this sheet so that its save result reaches the screen that opened both.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class AddItemWithAssistantBottomSheet : Hilt_AddItemWithAssistantBottomSheet() {

    @Inject lateinit var gemma: GemmaSession

    private var _binding: BottomSheetAddWithAssistantBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetAddWithAssistantBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileId = requireArguments().getString(ARG_PROFILE_ID)!!
        val modelReady = gemma.isModelPresent()
        binding.assistantSheetTitle.setText(R.string.assistant_sheet_title_medications)
        binding.assistantSectionHeader.setText(R.string.assistant_section_header)
        binding.assistantModePhotoEmoji.text = "📷"
        binding.assistantModePhotoTitle.setText(R.string.assistant_mode_photo_title)
        binding.assistantModePhotoSub.setText(R.string.assistant_mode_photo_sub)
        binding.assistantModePhotoTrailing.text = "›"
        binding.assistantModePhotoDemoBadge.setText(R.string.assistant_mode_demo_badge)
        binding.assistantModePhotoDemoBadge.isVisible = !modelReady
        binding.assistantModePhoto.contentDescription = getString(R.string.assistant_mode_photo_cd)
        binding.assistantModePhoto.setOnClickListener {
            if (!modelReady) {
                Toast.makeText(requireContext(), R.string.assistant_mode_disabled_demo_toast, Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            val nav = findNavController()
            dismiss()
            nav.navigate(R.id.action_medications_to_assistant_pipeline, bundleOf(ARG_PROFILE_ID to profileId))
        }
        binding.assistantModeManual.contentDescription = getString(R.string.assistant_sheet_manual_cd)
        binding.assistantModeManual.setOnClickListener {
            MedicationFormBottomSheet.newInstance(profileId, -1).show(parentFragmentManager, "medication_form")
            dismiss()
        }
        // Live scan, text and voice input belong to other screens: this sheet offers photo and manual entry.
        listOf(binding.assistantModeLivescan, binding.assistantModeLivescanSub, binding.assistantModeText,
            binding.assistantModeVoice, binding.assistantModeVoiceSub, binding.assistantModeVoiceTrailing,
            binding.assistantModeVoiceDemoBadge).forEach { it.isVisible = false }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(profileId: String) = AddItemWithAssistantBottomSheet().apply {
            arguments = bundleOf(ARG_PROFILE_ID to profileId)
        }
    }
}
