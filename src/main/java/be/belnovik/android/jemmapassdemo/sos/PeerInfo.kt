package be.belnovik.android.jemmapassdemo.sos

import org.json.JSONArray
import org.json.JSONObject

/**
 * Snapshot of one peer's profile, assembled from the chunks received so far
 * (see [chunksReceived] / [chunksTotal] and [complete]).
 */
data class PeerInfo(
    val sessionIdHex: String,
    val broadcasterName: String,
    val latitude: Double?,
    val longitude: Double?,
    val sex: Char,
    val ageDecade: Int,                 // e.g. 30 for "30-39"
    val bloodType: String,
    val criticality: Int,
    val flags: Int,
    val rssi: Int,
    val chunksReceived: Int,
    val chunksTotal: Int,
    val complete: Boolean,
    val firstSeenMs: Long,
    val lastSeenMs: Long,

    val allergyCodes: List<JemmaSosChunkCodec.CodeEntry>,
    val medCodes: List<JemmaSosChunkCodec.CodeEntry>,
    val conditionCodes: List<JemmaSosChunkCodec.CodeEntry>,
    val immunCodes: List<JemmaSosChunkCodec.CodeEntry>,
    val freeTextNote: String,
    /** Exact age in years; defaults to ageDecade. */
    val ageExact: Int = ageDecade,
    val isStale: Boolean = false,
    /** Language code of the peer's free-text note, or "" if unknown. */
    val langCode: String = "",
) {
    // Serializes this peer to JSON; a missing location is written as JSON null.
    fun toJson(): JSONObject = JSONObject().apply {
        put("sessionId",      sessionIdHex)
        put("name",           broadcasterName)
        // org.json drops a key when put with null, so JSONObject.NULL keeps the key present with a
        // JSON null.
        put("latitude",       if (latitude == null) JSONObject.NULL else latitude)
        put("longitude",      if (longitude == null) JSONObject.NULL else longitude)
        // The Char is written as a one-character string.
        put("sex",            sex.toString())
        // Only the decade is written; ageExact and isStale are not serialized.
        put("ageDecade",      ageDecade)
        put("bloodType",      bloodType)
        put("criticality",    criticality)
        put("flags",          flags)
        put("rssi",           rssi)
        put("chunksReceived", chunksReceived)
        put("chunksTotal",    chunksTotal)
        put("complete",       complete)
        put("firstSeenMs",    firstSeenMs)
        put("lastSeenMs",     lastSeenMs)
        // Each code list is always written, as an empty array when it has no entries.
        put("allergies",      codesToJsonArray(allergyCodes))
        put("medications",    codesToJsonArray(medCodes))
        put("conditions",     codesToJsonArray(conditionCodes))
        put("immunizations",  codesToJsonArray(immunCodes))
        put("note",           freeTextNote)
        // Only emit langCode when it carries information.
        if (langCode.isNotBlank()) put("langCode", langCode)
    }

    /**
     * Maps each entry to an object that always has code and system, plus only the qualifiers that
     * are set.
     */
    private fun codesToJsonArray(codes: List<JemmaSosChunkCodec.CodeEntry>): JSONArray {
        val arr = JSONArray()
        for (c in codes) {
            arr.put(JSONObject().apply {
                put("code",     c.code)
                put("system",   c.systemName)
                // A space marks an unset qualifier, so its key is left out instead of being
                // written as a blank string.
                if (c.severity != ' ') put("severity", c.severity.toString())
                if (c.status   != ' ') put("status",   c.status.toString())
                if (c.route    != ' ') put("route",    c.route.toString())
            })
        }
        return arr
    }
}
