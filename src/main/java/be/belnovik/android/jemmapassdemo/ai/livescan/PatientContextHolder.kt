package be.belnovik.android.jemmapassdemo.ai.livescan

import be.belnovik.android.jemmapassdemo.qr.JAllergy
import be.belnovik.android.jemmapassdemo.qr.JMedication
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The patient the live scan checks drugs against (a victim of the radar, or the active profile).
 * The camera screen sets it; the pipeline runner and the explainer's tools read the same instance.
 */
@Singleton
class PatientContextHolder @Inject constructor() {

    /** What the checks need to know about the patient. */
    data class Patient(
        val label: String,
        val allergies: List<JAllergy>,
        val medications: List<JMedication>,
    )

    /** The patient of the current scan; null before the camera screen has set one. */
    @Volatile var current: Patient? = null
}
