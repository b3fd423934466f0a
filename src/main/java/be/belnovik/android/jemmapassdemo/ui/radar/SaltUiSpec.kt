package be.belnovik.android.jemmapassdemo.ui.radar

import android.graphics.Color
import androidx.annotation.StringRes

/**
 * Spécification d'un code SALT côté Android :
 *  - `wireCode` : valeur échangée ("WAIT", "STAB", …)
 *  - `emoji` : pictogramme associé
 *  - `colorHex` : couleur principale
 *  - `labelRes` / `descRes` : textes localisés
 *  - `requiresConfirm` : nécessite une confirmation explicite (EVAC, DCD)
 */
data class SaltUiSpec(
    val wireCode: String,
    val emoji: String,
    val colorHex: String,
    @StringRes val labelRes: Int,
    @StringRes val descRes: Int,
    val requiresConfirm: Boolean,
) {
    /** Couleur résolue via Color.parseColor. */
    val colorInt: Int get() = Color.parseColor(colorHex)
}
