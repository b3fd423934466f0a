package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the "JSON" format that is used in JEMMA QR codes: one allergy or intolerance.
 * Coded values use the FHIR AllergyIntolerance codes (type allergy/intolerance, category
 * food/medication/environment/biologic, criticality high/low/unable-to-assess, clinical status
 * active/inactive/resolved).
 */
@JsonClass(generateAdapter = false)
data class JAllergy(
    @Json(name = "c") val c: String? = null,            // substance code
    @Json(name = "d") val d: String? = null,            // substance display
    @Json(name = "d_display") val displayLabel: String? = null,
    @Json(name = "cs") val codeSystem: String? = null,
    @Json(name = "t") val type: String? = null,
    @Json(name = "cat") val category: String? = null,
    @Json(name = "cr") val criticality: String? = null,
    @Json(name = "st") val clinicalStatus: String? = null,
    @Json(name = "rx") val reactions: List<JReaction> = emptyList(),
    @Json(name = "on") val onset: String? = null,
    @Json(name = "mc") val mechanism: String? = null,
    @Json(name = "nt") val notes: String? = null
)
