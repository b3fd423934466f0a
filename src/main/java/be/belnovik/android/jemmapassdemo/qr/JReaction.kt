/*
 * Maps one reaction entry from short JSON keys to readable properties; all four are optional
 * strings defaulting to null.
 */
package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class JReaction(
    @Json(name = "m") val manifestationCode: String? = null,
    @Json(name = "md") val manifestationDisplay: String? = null,
    @Json(name = "ms") val manifestationSystem: String? = null,
    @Json(name = "sv") val severity: String? = null
)
