/*
 * Shows a searchable list dialog. onCreateDialog first fills it with up to 50 knowledge-base
 * conditions from a direct query, each resolved and given its French display. After that, each
 * text change restarts a short-delayed search. Both paths go through the local show helper, which
 * keeps concepts and the adapter rows in the same order, so a tapped position maps back to its
 * concept. A tap sends code, display and system as the fragment result and dismisses the dialog.
 */
package be.belnovik.android.jemmapassdemo.ui.common

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import be.belnovik.android.jemmapassdemo.R
import be.belnovik.android.jemmapassdemo.databinding.DialogKbDrugPickerBinding
import be.belnovik.android.jemmapassdemo.kb.KbConcept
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

/**
 * Picks a condition (SNOMED CT) from the knowledge base, e.g. the reason a medication is taken.
 * Same screen as the drug picker: with no text it lists the knowledge base's conditions, typing
 * searches them. The pick goes to the parent as the fragment result [RESULT_KEY] (code, display,
 * system).
 */
@AndroidEntryPoint(DialogFragment::class)
class KbConditionPicker : Hilt_KbConditionPicker() {

    /**
     * Injected by Hilt, ready before onCreateDialog runs.
     */
    @Inject lateinit var kb: KnowledgeBaseService
    @Inject lateinit var kbManager: KnowledgeBaseManager

    /**
     * Same order as the adapter rows: index i here is row i on screen.
     */
    private var concepts: List<Pair<KbConcept, String>> = emptyList()
    /**
     * The pending search, cancelled on each new keystroke.
     */
    private var job: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val b = DialogKbDrugPickerBinding.inflate(layoutInflater)
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        b.drugPickerList.adapter = adapter
        b.drugPickerSearch.setHint(R.string.condition_picker_search_hint)
        b.drugPickerStatus.setText(R.string.condition_picker_status_hint)
        // Replaces the concepts and the rows together, so a click never reads a list that does not
        // match what is shown.
        fun show(list: List<Pair<KbConcept, String>>, status: String) {
            concepts = list
            adapter.clear()
            adapter.addAll(list.map { it.second })
            b.drugPickerStatus.text = status
        }
        // With no text yet: every condition of the knowledge base (new SQL, values as parameters).
        lifecycleScope.launch {
            // The query runs on the IO dispatcher. If database() gives null, the result becomes an
            // empty list.
            val all = withContext(Dispatchers.IO) {
                kbManager.database()?.rawQuery(
                    "SELECT code, system FROM concepts WHERE pillar_hint = ? ORDER BY primary_display LIMIT ?",
                    arrayOf("condition", "50"),
                )?.use { c -> buildList { while (c.moveToNext()) add(c.getString(0) to c.getString(1)) } }
            }.orEmpty().mapNotNull { (code, system) ->
                kb.resolveByCode(code, system).concept?.let { it to kb.pickLocalizedDisplay(it, "fr") }
            }
            // Applied only if the search box is still empty, so a slow initial load does not
            // overwrite results the user already typed for.
            if (b.drugPickerSearch.text.isEmpty()) show(all, getString(R.string.condition_picker_section_all))
        }
        b.drugPickerSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Cancelling the previous job and waiting 150 ms means that quick typing, e.g.
                // four letters in a row, runs only one search, for the last text.
                job?.cancel()
                job = lifecycleScope.launch {
                    delay(150)
                    val result = kb.search(s.toString(), "fr", limit = 30, pillarHint = "condition")
                    // A result that is not Success counts as no hits, so the list empties and the
                    // status shows 0.
                    val hits = (result as? KbSearchResult.Success)?.hits.orEmpty()
                    show(hits.map { it.concept to it.display }, getString(R.string.condition_picker_status_top, hits.size))
                }
            }
        })
        b.drugPickerList.setOnItemClickListener { _, _, position, _ ->
            val (c, display) = concepts[position]
            // The parent listens on RESULT_KEY and receives the code, the French display and the
            // code system.
            setFragmentResult(RESULT_KEY, bundleOf("code" to c.code, "display" to display, "system" to c.system))
            dismiss()
        }
        // A null listener on the cancel button just closes the dialog, with no result sent.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.medication_form_reason_code_picker_title)
            .setView(b.root)
            .setNegativeButton(R.string.drug_picker_cancel, null)
            .create()
    }

    companion object {
        /**
         * Key under which the parent reads the picked condition.
         */
        const val RESULT_KEY = "kb_condition_picked"
    }
}
