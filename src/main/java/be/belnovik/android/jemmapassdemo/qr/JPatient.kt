/*
 * Holds a patient record that Moshi maps from a JSON object keyed by the short names in each @Json
 * annotation. Each scalar is a nullable String and each list defaults to empty, so any subset of
 * fields can be built. The single adr, tel and idn strings sit beside the adrs, tels and ids
 * lists, and nothing here links them.
 */
package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = false, Moshi's code generator makes no adapter for this class.
 */
@JsonClass(generateAdapter = false)
data class JPatient(
    @Json(name = "gn") val gn: String? = null,   // given name
    @Json(name = "fn") val fn: String? = null,   // family name
    @Json(name = "gs") val gs: String? = null,
    @Json(name = "bd") val bd: String? = null,
    @Json(name = "nat") val nat: String? = null, // nationality
    @Json(name = "bt") val bt: String? = null,
    @Json(name = "adr") val adr: String? = null, // address
    @Json(name = "tel") val tel: String? = null, // telephone
    @Json(name = "eml") val eml: String? = null, // email
    @Json(name = "idn") val idn: String? = null, // identifier
    @Json(name = "ids") val ids: List<JIdentifier> = emptyList(),
    @Json(name = "adrs") val adrs: List<JAddress> = emptyList(),
    @Json(name = "tels") val tels: List<JTelecom> = emptyList(),
    @Json(name = "gp") val gp: String? = null,
    @Json(name = "lang") val lang: String? = null,
    @Json(name = "ct") val ct: List<JContact> = emptyList()
)
