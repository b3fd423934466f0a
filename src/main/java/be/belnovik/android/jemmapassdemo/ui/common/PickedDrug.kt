package be.belnovik.android.jemmapassdemo.ui.common

/** Médicament sélectionné. */
data class PickedDrug(
    val code: String,
    val display: String,
    /** Identifier du terminology system d'origine. */
    val system: String,
    /** Code ATC (peut être null). */
    val atcCode: String? = null,
    /** Dose et posologie optionnelles (null si absentes). */
    val doseDdd: Double? = null,
    val doseUnit: String? = null,
    val doseRoute: String? = null,
    val doseNote: String? = null,
)
