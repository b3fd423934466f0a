/*
 * Fills a placeholder screen from the four constructor arguments: onCreateView inflates the
 * binding, onViewCreated logs and copies the arguments into the toolbar and hero views, and
 * onDestroyView drops the binding again. The binding exists only between those two callbacks.
 */
package be.belnovik.android.jemmapassdemo.ui.stubs

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import be.belnovik.android.jemmapassdemo.databinding.FragmentPillarStubBinding

/**
 * Placeholder screen for a feature that is not delivered yet: it shows its four constructor
 * arguments (module tag, emoji, title, description) and nothing else.
 */
open class StubFragmentBase(
    private val module: String,
    private val emoji: String,
    private val title: String,
    private val stubDescription: String,
) : Fragment() {

    private var _binding: FragmentPillarStubBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since it force-unwraps the
     * backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPillarStubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The module argument doubles as the log tag.
        Log.d(module, "[t=${System.currentTimeMillis()}] 🚧 stub shown: $title")
        binding.stubToolbar.title = title
        binding.stubHeroEmoji.text = emoji
        binding.stubHeroTitle.text = title
        binding.stubHeroIpsType.text = module
        binding.stubHeroDescription.text = stubDescription
        // The production button is hidden on every stub.
        binding.stubBtnProduction.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
    }
}
