package be.belnovik.android.jemmapassdemo.ui.profile.common

import androidx.annotation.StringRes
import be.belnovik.android.jemmapassdemo.R
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The pillar forms' small pickers: a list dialog of (code, label) options; [onPicked] gets the
 * chosen code.
 */
internal fun Fragment.pickOne(@StringRes title: Int, options: List<Pair<String, String>>, onPicked: (String) -> Unit) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(title)
        .setItems(options.map { it.second }.toTypedArray()) { _, which -> onPicked(options[which].first) }
        .show()
}

/**
 * The forms' cross-check warning: what the new entry clashes with (one line each, under
 * [section]), then "save anyway" ([onSave]) or cancel.
 */
internal fun Fragment.showCrossCheckWarning(@StringRes title: Int, @StringRes section: Int, lines: List<String>, onSave: () -> Unit) {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(title)
        .setMessage(getString(section) + "\n\n" + lines.joinToString("\n"))
        .setNegativeButton(R.string.xchk_button_cancel, null)
        .setPositiveButton(R.string.xchk_button_save_anyway) { _, _ -> onSave() }
        .show()
}
