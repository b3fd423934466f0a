/*
 * Maps SALT wire codes to display specs: a fixed list of six entries, each pairing a code with an
 * emoji, a hex colour, label and description string resources and a confirmation flag, while
 * resolve normalises an incoming code and looks it up in that list.
 */
package be.belnovik.android.jemmapassdemo.ui.radar

import be.belnovik.android.jemmapassdemo.R

/**
 * Catalogue des 6 codes SALT avec leur rendu visuel + le texte
 * (label court + description longue).
 */
object SaltUi {

    /**
     * Wire codes are distinct and upper-case, so resolve matches at most one entry; only EVAC and
     * DCD require confirmation.
     */
    val ALL: List<SaltUiSpec> = listOf(
        SaltUiSpec(
            "WAIT", "⏳", "#9E9E9E",
            R.string.salt_wait_label, R.string.salt_wait_desc,
            requiresConfirm = false
        ),
        SaltUiSpec(
            "EVAL", "🔍", "#FFC107",
            R.string.salt_eval_label, R.string.salt_eval_desc,
            requiresConfirm = false
        ),
        SaltUiSpec(
            "STAB", "✅", "#4CAF50",
            R.string.salt_stab_label, R.string.salt_stab_desc,
            requiresConfirm = false
        ),
        SaltUiSpec(
            "HELP", "🆘", "#F44336",
            R.string.salt_help_label, R.string.salt_help_desc,
            requiresConfirm = false
        ),
        SaltUiSpec(
            "EVAC", "🚑", "#2196F3",
            R.string.salt_evac_label, R.string.salt_evac_desc,
            requiresConfirm = true
        ),
        SaltUiSpec(
            "DCD", "🕊️", "#000000",
            R.string.salt_dcd_label, R.string.salt_dcd_desc,
            requiresConfirm = true
        ),
    )

    /** Retrouve la spec correspondant à un code wire (ex: "STAB"). */
    fun resolve(code: String?): SaltUiSpec? {
        // Null, empty or whitespace-only input returns null before any lookup.
        if (code.isNullOrBlank()) return null
        // Example: " stab " becomes " STAB ", then "STAB", which matches the STAB entry.
        val norm = code.uppercase().trim()
        // Any code not in the list yields null.
        return ALL.firstOrNull { it.wireCode == norm }
    }
}
