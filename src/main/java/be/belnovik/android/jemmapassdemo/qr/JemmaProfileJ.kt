/*
 * Holds a profile read from JSON with short key names, which Moshi maps onto one data class. It
 * has two optional strings, an optional JPatient, and lists of JAllergy, JMedication, JCondition
 * and JEntryGeneric entries. Every property has a default, so keys left out become null or an
 * empty list.
 */
package be.belnovik.android.jemmapassdemo.qr

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Code generation is off, so Moshi builds this adapter by reflection. The Kotlin defaults apply
 * only through Moshi's Kotlin reflection adapter. There, an explicit JSON null for a list property
 * fails instead of becoming an empty list.
 */
@JsonClass(generateAdapter = false)
data class JemmaProfileJ(
    @Json(name = "_j") val j: String? = null,
    @Json(name = "p") val p: JPatient? = null,
    @Json(name = "al") val al: List<JAllergy> = emptyList(),
    @Json(name = "md") val md: List<JMedication> = emptyList(),
    @Json(name = "cn") val cn: List<JCondition> = emptyList(),
    @Json(name = "ph") val ph: List<JEntryGeneric> = emptyList(),
    @Json(name = "im") val im: List<JEntryGeneric> = emptyList(),
    @Json(name = "pr") val pr: List<JEntryGeneric> = emptyList(),
    @Json(name = "dv") val dv: List<JEntryGeneric> = emptyList(),
    @Json(name = "fs") val fs: List<JEntryGeneric> = emptyList(),
    @Json(name = "pg") val pg: List<JEntryGeneric> = emptyList(),
    @Json(name = "rs") val rs: List<JEntryGeneric> = emptyList(),
    @Json(name = "ad") val ad: List<JEntryGeneric> = emptyList(),
    @Json(name = "cs") val cs: List<JEntryGeneric> = emptyList(),
    @Json(name = "gl") val gl: List<JEntryGeneric> = emptyList(),
    @Json(name = "en") val en: List<JEntryGeneric> = emptyList(),
    @Json(name = "oc") val oc: List<JEntryGeneric> = emptyList(),
    @Json(name = "pv") val pv: List<JEntryGeneric> = emptyList(),
    @Json(name = "sid") val sid: String? = null,
)
