package be.belnovik.android.jemmapassdemo.kb

import be.belnovik.android.jemmapassdemo.qr.JMedication

/**
 * One medication of the profile, resolved against the KB. Alerts point at these instances and are
 * matched by identity. [ddiAlertCount] is the number of the profile's DDI alerts the medication
 * takes part in; [generalDdiCount] and [generalDfiCount] are the KB's general counts for its ATC
 * code: known drug-drug interactions, then known drug-food interactions.
 */
data class HydratedMedication(
    val raw: JMedication,
    val displayLocalized: String,
    val concept: KbConcept?,
    val atcCode: String?,
    val allAtcCodes: List<String>,
    val ddiAlertCount: Int = 0,
    val generalDdiCount: Int = 0,
    val generalDfiCount: Int = 0,
)
