package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the "JSON" format that is used in JEMMA QR codes.
 */
@JsonClass(generateAdapter = false)
data class JContact(
    @Json(name = "n") val n: String? = null,
    @Json(name = "r") val r: String? = null,
    @Json(name = "p") val p: String? = null,
    @Json(name = "e") val e: String? = null,
    @Json(name = "adr") val adr: String? = null
)
