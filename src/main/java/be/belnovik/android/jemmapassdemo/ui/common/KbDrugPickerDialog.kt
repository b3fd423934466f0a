/*
 * Shows a dialog where the text field drives knowledge-base searches and the list sends the tapped
 * medication concept back to the parent fragment. Each edit cancels the search job still running
 * and starts a new one after a short pause. That job refills both the shared hits list and the
 * adapter, so list positions match hits. A tap packs the hit into a fragment result under
 * RESULT_KEY and dismisses the dialog. The parent turns the bundle back into a PickedDrug with
 * picked, which reads the same four keys the tap writes.
 */
package be.belnovik.android.jemmapassdemo.ui.common

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.DialogKbDrugPickerBinding
import be.belnovik.android.jemmapassdemo.kb.KbSearchHit
import be.belnovik.android.jemmapassdemo.kb.KbSearchResult
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

private const val TAG = "JEMMA-DRUG-PICKER"

/**
 * Picks a drug from the knowledge base: the user types a name (international name, brand, any
 * language) or a code, the matching medication concepts are listed, a tap returns a [PickedDrug]
 * to the parent through the fragment result [RESULT_KEY] (read it back with [picked]).
 */
@AndroidEntryPoint(DialogFragment::class)
class KbDrugPickerDialog : Hilt_KbDrugPickerDialog() {

    /**
     * Runs every search typed into the field; a Success result supplies the rows, and an Error
     * result selects the error status.
     */
    @Inject lateinit var kb: KnowledgeBaseService
    /**
     * Used only once, when the dialog is created, to open the database on the IO dispatcher and
     * report a failure.
     */
    @Inject lateinit var kbManager: KnowledgeBaseManager

    /**
     * Hits of the latest finished search, in the same order as the adapter rows; the item click
     * indexes it by list position, so it is replaced together with the adapter contents.
     */
    private var hits: List<KbSearchHit> = emptyList()
    /**
     * The pending or running search, kept so each keystroke can cancel the previous one and only
     * the last query fills the list.
     */
    private var job: Job? = null

    /**
     * The layout is inflated here rather than in onCreateView because it becomes the custom view
     * of the alert dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = DialogKbDrugPickerBinding.inflate(layoutInflater)
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        b.drugPickerList.adapter = adapter
        b.drugPickerSearch.setHint(R.string.drug_picker_search_hint)
        b.drugPickerStatus.setText(R.string.drug_picker_status_hint)
        // Opening the knowledge base may take a moment (first run builds it); say so when it cannot open.
        lifecycleScope.launch {
            // A null database sets the error status; the next search result overwrites it.
            if (withContext(Dispatchers.IO) { kbManager.database() } == null) b.drugPickerStatus.setText(R.string.drug_picker_status_error)
        }
        b.drugPickerSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Debounce: cancelling a job during its 150 ms delay drops that query, so fast typing
            // sends only the last text.
            override fun afterTextChanged(s: Editable?) {
                job?.cancel()
                job = lifecycleScope.launch {
                    delay(150)
                    b.drugPickerStatus.setText(R.string.drug_picker_status_searching)
                    // Queries in French, with at most 30 hits and the medication pillar as hint; a
                    // cleared field is still sent as an empty query.
                    val result = kb.search(s.toString(), "fr", limit = 30, pillarHint = "medication")
                    // Any result other than Success leaves hits empty, so the list clears on an
                    // error too.
                    hits = (result as? KbSearchResult.Success)?.hits.orEmpty()
                    adapter.clear()
                    // Each row reads display, a dot, then the ATC code, or the concept code when
                    // there is no ATC code.
                    adapter.addAll(hits.map { "${it.display}  ·  ${it.concept.atcCode ?: it.concept.code}" })
                    // Error is tested before emptiness, so a failed search shows the error text
                    // rather than "no results".
                    when {
                        result is KbSearchResult.Error -> b.drugPickerStatus.setText(R.string.drug_picker_status_error)
                        hits.isEmpty() -> b.drugPickerStatus.setText(R.string.drug_picker_status_empty)
                        else -> b.drugPickerStatus.text = getString(R.string.drug_picker_status_count, hits.size)
                    }
                }
            }
        })
        b.drugPickerList.setOnItemClickListener { _, _, position, _ ->
            val c = hits[position].concept
            val drug = PickedDrug(code = c.code, display = hits[position].display, system = c.system, atcCode = c.atcCode)
            Log.d(TAG, "[t=${System.currentTimeMillis()}] 💊 picked ${drug.code} ${drug.display}")
            // These keys must match what picked reads: code, display and system, plus atc, which
            // may be null.
            setFragmentResult(RESULT_KEY, bundleOf(
                "code" to drug.code, "display" to drug.display, "system" to drug.system, "atc" to drug.atcCode,
            ))
            dismiss()
        }
        // Cancel has no listener, so it closes the dialog without setting any result.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.medication_form_substance_picker_title)
            .setView(b.root)
            .setNegativeButton(R.string.drug_picker_cancel, null)
            .create()
    }

    companion object {
        /**
         * Key shared by setFragmentResult here and the parent's result listener.
         */
        const val RESULT_KEY = "kb_drug_picked"

        /** The drug a [RESULT_KEY] result carries. */
        fun picked(result: Bundle) = PickedDrug(
            code = result.getString("code")!!, display = result.getString("display")!!,
            system = result.getString("system")!!, atcCode = result.getString("atc"),
        )
    }
}
