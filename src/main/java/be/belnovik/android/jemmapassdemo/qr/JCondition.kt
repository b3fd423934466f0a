package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the "JSON" format that is used in JEMMA QR codes: one condition (problem list
 * entry), coded like [JEntryGeneric] plus its clinical status and onset.
 */
@JsonClass(generateAdapter = false)
data class JCondition(
    @Json(name = "c") val c: String? = null,
    @Json(name = "d") val d: String? = null,
    @Json(name = "d_display") val displayLabel: String? = null,
    @Json(name = "cs") val codeSystem: String? = null,
    @Json(name = "st") val clinicalStatus: String? = null,
    @Json(name = "on") val onset: String? = null
)
