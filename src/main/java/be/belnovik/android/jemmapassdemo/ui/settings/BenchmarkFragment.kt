/*
 * Times one prompt on the installed model and writes the answer and figures into that model's
 * column. run clears both columns and picks a column from the installed variant. Then, on the
 * view's coroutine scope, it starts the engine, streams the answer into the output view and
 * formats the load, first-chunk, total and rate figures. The GemmaSession is made on the first run
 * and kept in a field across runs and views until onDestroy closes it. The run button stays
 * disabled while a run is in flight.
 */
package be.belnovik.android.jemmapassdemo.ui.settings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession
import be.belnovik.android.jemmapassdemo.databinding.FragmentBenchmarkBinding
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel.ModelVariant
import kotlinx.coroutines.launch

private const val TAG = "JEMMA-BENCH"

/**
 * Benchmark screen (from the settings): runs one prompt on the installed model and shows its answer
 * and timings (engine start, first chunk, total, characters per second) in that model's column; the
 * other column says it has no result.
 *
 * A plain fragment, outside Hilt: it starts its own [GemmaSession] on the model file, so the engine's
 * start is measured too, and closes it when the screen goes.
 */
class BenchmarkFragment : Fragment() {

    private var _binding: FragmentBenchmarkBinding? = null
    private val binding get() = _binding!!

    /**
     * Made by the first run; it outlives view recreation and is closed only in onDestroy.
     */
    private var session: GemmaSession? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBenchmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picker = binding.benchmarkPromptPicker
        picker.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, PROMPTS))
        // false keeps the dropdown from filtering its list to the text just set.
        picker.setText(PROMPTS.first(), false)
        // Runs whatever text the field holds at click time.
        binding.benchmarkBtnRun.setOnClickListener { run(picker.text.toString()) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        session?.close()
        session = null
    }

    private fun run(prompt: String) {
        // The session keeps this context beyond the view's life, so the application context is
        // used.
        val ctx = requireContext().applicationContext
        val storage = JemmaDownloadStorage(ctx)
        val variant = SettingsViewModel.installedVariant(ctx, storage)
        binding.benchmarkE2bOutput.text = ""
        binding.benchmarkE4bOutput.text = ""
        binding.benchmarkE2bMetrics.text = ""
        binding.benchmarkE4bMetrics.text = ""
        // With no installed model or a blank prompt, both columns say there is no result and no
        // engine starts.
        if (variant == null || prompt.isBlank()) {
            binding.benchmarkE2bMetrics.setText(R.string.benchmark_no_results)
            binding.benchmarkE4bMetrics.setText(R.string.benchmark_no_results)
            return
        }
        // The 270M model has no column of its own: it shares the small model's.
        val (metrics, output, other) = if (variant == ModelVariant.E4B) {
            // Only E4B uses the E4B column; E2B and the 270M both write to the E2B one.
            Triple(binding.benchmarkE4bMetrics, binding.benchmarkE4bOutput, binding.benchmarkE2bMetrics)
        } else {
            Triple(binding.benchmarkE2bMetrics, binding.benchmarkE2bOutput, binding.benchmarkE4bMetrics)
        }
        other.setText(R.string.benchmark_no_results)
        // Disabled so a second tap cannot start another run on the same session; the finally turns
        // it back on.
        binding.benchmarkBtnRun.isEnabled = false
        metrics.setText(R.string.running_benchmark_msg)
        viewLifecycleOwner.lifecycleScope.launch {
            // A session kept from an earlier run is reused.
            val gemma = session ?: GemmaSession(ctx).also { session = it }
            try {
                val t0 = System.currentTimeMillis()
                // start sits inside the timed span, so loadMs covers whatever start does on this
                // call.
                gemma.start()
                val loadMs = System.currentTimeMillis() - t0
                // -1 means no chunk has arrived yet. If no partial ever arrives it stays -1, and
                // the figure shows 0.
                var firstMs = -1L
                val t1 = System.currentTimeMillis()
                val reply = gemma.ask(userPrompt = prompt, systemPrompt = SYSTEM_PROMPT, onPartial = { chunk ->
                    if (firstMs < 0) firstMs = System.currentTimeMillis() - t1
                    output.append(chunk)
                })
                val totalMs = System.currentTimeMillis() - t1
                // Characters per second. For example, a 600-character reply in 3000 ms gives 600 ×
                // 1000 / 3000 = 200.0. A total of 0 ms gives 0.0 rather than a division by zero.
                val rate = if (totalMs > 0) reply.length * 1000.0 / totalMs else 0.0
                showMetrics(metrics, getString(
                    R.string.benchmark_results,
                    variant.displayName, loadMs, firstMs.coerceAtLeast(0), totalMs, rate,
                ))
                Log.i(TAG, "[t=${System.currentTimeMillis()}] ⏱️ ${variant.name} load=${loadMs}ms first=${firstMs}ms total=${totalMs}ms")
            } catch (e: Exception) {
                // Any exception from start or ask lands here, and its message goes into the
                // metrics view.
                Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ benchmark: ${e.message}")
                showMetrics(metrics, getString(R.string.dl_failed_template, e.message.orEmpty()))
            } finally {
                // The view may be gone when the run ends; the safe call then skips it.
                _binding?.benchmarkBtnRun?.isEnabled = true
            }
        }
    }

    private fun showMetrics(view: TextView, text: String) {
        // The metrics view belongs to the binding taken when the run started, so the write is
        // skipped once that view is destroyed.
        if (_binding != null) view.text = text
    }

    private companion object {
        /**
         * The same system prompt is sent on every run.
         */
        const val SYSTEM_PROMPT = "Tu es Jemma, une assistante de santé hors ligne. Réponds brièvement, en français."
        /**
         * The picker's choices; the first one is preselected.
         */
        val PROMPTS = listOf(
            "Peut-on prendre de l'ibuprofène avec de la warfarine ?",
            "Explique simplement ce qu'est une allergie à la pénicilline.",
            "Quels aliments éviter avec un traitement par simvastatine ?",
        )
    }
}
