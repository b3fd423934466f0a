package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the "JSON" format that is used in JEMMA QR codes.
 */
@JsonClass(generateAdapter = false)
data class JEntryGeneric(
    @Json(name = "c") val c: String? = null,
    @Json(name = "d") val d: String? = null,
    @Json(name = "d_display") val displayLabel: String? = null
)
