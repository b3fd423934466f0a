/*
 * Maps JSON keys s, v and u to optional system, value and use strings.
 */
package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class JTelecom(
    @Json(name = "s") val system: String? = null,
    @Json(name = "v") val value: String? = null,
    @Json(name = "u") val use: String? = null
)
