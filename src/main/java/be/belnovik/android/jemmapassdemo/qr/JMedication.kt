package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the "JSON" format that is used in JEMMA QR codes.
 */
@JsonClass(generateAdapter = false)
data class JMedication(
    @Json(name = "c") val c: String? = null,
    @Json(name = "t") val t: String? = null,
    @Json(name = "r") val r: String? = null,
    @Json(name = "v") val v: String? = null,
    @Json(name = "u") val u: String? = null,
    @Json(name = "rs") val rs: String? = null,
    @Json(name = "rc") val rc: String? = null,
    @Json(name = "d_display") val displayLabel: String? = null,
    @Json(name = "cs") val codeSystem: String? = null,
    @Json(name = "ms") val status: String? = null,
    @Json(name = "eff") val effective: String? = null,
    @Json(name = "effar") val effectiveAbsenceReason: String? = null
)
