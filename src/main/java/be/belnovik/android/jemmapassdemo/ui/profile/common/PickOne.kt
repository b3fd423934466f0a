package be.belnovik.android.jemmapassdemo.ui.profile.common

import androidx.annotation.StringRes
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
