package be.belnovik.android.jemmapassdemo.ui.splash

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import be.belnovik.android.jemmapassdemo.JemmaApplication
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.FragmentSplashBinding
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "JEMMA-SPLASH"

/**
 * Start destination: shows the app's name while the start-up phases run, then hands over to the
 * first real screen.
 */
class SplashFragment : Fragment() {

    private var _binding: FragmentSplashBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.splashAppName.setText(R.string.app_name)
        binding.splashTagline.setText(R.string.splash_tagline)
        binding.splashOfflineChip.setText(R.string.splash_offline_chip)
        viewLifecycleOwner.lifecycleScope.launch {
            openKnowledgeBase()
            // OCR phase: the first recognition loads the model; start it now, scans come later.
            EntryPointAccessors.fromApplication(requireContext(), JemmaApplication.JemmaAppEntryPoint::class.java)
                .ocrModuleWarmer().warmUp()
            Log.d(TAG, "[t=${System.currentTimeMillis()}] 🚀 start-up done")
            binding.splashProgress.progress = 100
            findNavController().navigate(R.id.action_splash_to_home)
        }
    }

    /**
     * Start-up phase: opens the knowledge base off the main thread (the sample KB is built on the
     * first start). A KB that cannot be opened is shown but does not stop the start-up.
     */
    private suspend fun openKnowledgeBase() {
        binding.splashPhaseLabel.setText(R.string.kb_boot_validating)
        binding.splashProgress.progress = 10
        val kbManager = EntryPointAccessors.fromApplication(
            requireContext().applicationContext, JemmaApplication.JemmaAppEntryPoint::class.java,
        ).knowledgeBaseManager()
        val db = withContext(Dispatchers.IO) { kbManager.database() }
        if (db == null) {
            binding.splashPhaseDetail.text = getString(R.string.kb_boot_failed_template, "SQLite")
        }
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 📚 KB phase → ${if (db != null) "ready" else "unavailable"}")
        binding.splashProgress.progress = 80
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
