package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the "JSON" format that is used in JEMMA QR codes.
 */
@JsonClass(generateAdapter = false)
data class JIdentifier(
    @Json(name = "s") val system: String? = null,
    @Json(name = "v") val value: String? = null
)
