package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for the "JSON" format that is used in JEMMA QR codes: one postal address of the
 * patient. `u` is the FHIR address use (home, work, temp, …).
 */
@JsonClass(generateAdapter = false)
data class JAddress(
    @Json(name = "l") val line: String? = null,
    @Json(name = "ci") val city: String? = null,
    @Json(name = "pc") val postalCode: String? = null,
    @Json(name = "co") val country: String? = null,
    @Json(name = "u") val use: String? = null
)
