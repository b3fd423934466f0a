package be.belnovik.android.jemmapassdemo.sos

import be.belnovik.android.jemmapassdemo.qr.JemmaProfileJ
import java.time.LocalDate
import java.time.Period

/**
 * Wire format of the SOS broadcast. A profile does not fit one BLE advertisement (31 bytes, of
 * which [MAX_PAYLOAD] are left for our service data), so it is cut into numbered chunks that the
 * broadcaster advertises in turn and that a rescuer puts back together, in any order.
 *
 * Every payload starts with a kind byte:
 *  - [KIND_HEADER] / [KIND_BODY]: `kind · session id (4) · index · total · data (≤ [CHUNK_DATA])`.
 *    Chunk 0 is the binary header (sex, exact age, blood type, criticality, flags, position,
 *    language); the next chunks carry the UTF-8 body: one line per coded entry
 *    (`kind · system · severity · status · route · code`), the first name (`P…`) and the
 *    free-text note (`N` + language + text).
 *  - [KIND_RESCUER]: `kind · session id (4) · language (2) · name` — a rescuer's beacon.
 *  - [KIND_TRIAGE]: `kind · rescuer session (4) · target session (4) · SALT code` — a triage code
 *    sent back to a victim.
 */
object JemmaSosChunkCodec {

    /** 16-bit service UUID under which every payload is advertised. */
    const val SERVICE_UUID_16 = "0000FE5A-0000-1000-8000-00805F9B34FB"

    /** 31 bytes − flags (3) − service-data field head (4). */
    const val MAX_PAYLOAD = 24
    const val HEAD_SIZE = 7
    const val CHUNK_DATA = MAX_PAYLOAD - HEAD_SIZE
    /** At most this many chunks (header included), so a full round stays a few seconds long. */
    const val MAX_CHUNKS = 32

    const val KIND_HEADER: Byte = 'H'.code.toByte()
    const val KIND_BODY: Byte = 'B'.code.toByte()
    const val KIND_RESCUER: Byte = 'R'.code.toByte()
    const val KIND_TRIAGE: Byte = 'T'.code.toByte()

    /** Flag: one allergy at least is of high criticality. */
    const val FLAG_HIGH_RISK_ALLERGY = 1
    /** Flag: entries were left out so the profile fits [MAX_CHUNKS]. */
    const val FLAG_TRUNCATED = 2

    /** Criticality levels: red, yellow, green, unknown (no header received). */
    const val CRIT_UNKNOWN = 0
    const val CRIT_GREEN = 1
    const val CRIT_YELLOW = 2
    const val CRIT_RED = 3

    private val BLOOD_TYPES = listOf("", "A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-")

    /** One-character code ↔ short name ↔ the code-system URI that the profile and the KB use. */
    private val SYSTEMS = listOf(
        Triple('S', "SNOMED", "http://snomed.info/sct"),
        Triple('A', "ATC", "http://www.whocc.no/atc"),
        Triple('R', "RXNORM", "http://www.nlm.nih.gov/research/umls/rxnorm"),
        Triple('U', "UMLS", "urn:umls"),
        // No code: the entry's text stands in its place.
        Triple('T', "TEXT", ""),
        Triple('?', "", ""),
    )

    /**
     * One coded entry of a peer's profile. [severity], [status] and [route] are the first letter of
     * the profile's qualifier (criticality high/low/…, clinical or medication status, route), or
     * `' '` when unset.
     */
    data class CodeEntry(
        val code: String,
        val systemName: String,
        val severity: Char = ' ',
        val status: Char = ' ',
        val route: Char = ' ',
    )

    /** A decoded payload of kind [KIND_HEADER] or [KIND_BODY]. */
    data class Chunk(val sessionIdHex: String, val index: Int, val total: Int, val data: ByteArray)

    /** A decoded rescuer beacon. */
    data class RescuerBeacon(val sessionIdHex: String, val lang: String, val name: String)

    /** A decoded triage code: [rescuerSid] set [code] on [targetSid]. */
    data class TriageCode(val rescuerSid: String, val targetSid: String, val code: String)

    /** The code-system URI of [systemName] ("" when unknown), for KB look-ups. */
    fun systemUri(systemName: String): String =
        SYSTEMS.firstOrNull { it.second == systemName }?.third.orEmpty()

    /**
     * Cuts [profile] into advertisement payloads under [sessionIdHex] (8 hex digits). [latitude]
     * and [longitude] are the broadcaster's position, when known.
     */
    fun encode(
        profile: JemmaProfileJ,
        sessionIdHex: String,
        latitude: Double?,
        longitude: Double?,
        today: LocalDate = LocalDate.now(),
    ): List<ByteArray> {
        val sid = sidBytes(sessionIdHex)
        val lines = bodyLines(profile)
        // Whole lines only: an entry is sent completely or not at all.
        val budget = (MAX_CHUNKS - 1) * CHUNK_DATA
        val body = StringBuilder()
        var truncated = false
        for (line in lines) {
            val candidate = "$line\n"
            if (utf8(body.toString() + candidate).size <= budget) body.append(candidate) else truncated = true
        }
        val bodyBytes = utf8(body.toString())
        var flags = if (truncated) FLAG_TRUNCATED else 0
        if (profile.al.any { it.criticality.equals("high", ignoreCase = true) }) flags = flags or FLAG_HIGH_RISK_ALLERGY

        val pieces = bodyBytes.toList().chunked(CHUNK_DATA).map { it.toByteArray() }
        val total = 1 + pieces.size
        val header = ByteArray(15).also { h ->
            h[0] = sexOf(profile).code.toByte()
            h[1] = (ageOf(profile, today) ?: 0).coerceIn(0, 255).toByte()
            h[2] = BLOOD_TYPES.indexOf(profile.p?.bt?.trim()?.uppercase() ?: "").coerceAtLeast(0).toByte()
            h[3] = criticalityOf(profile).toByte()
            h[4] = flags.toByte()
            // Position in 1e-5 degrees (about a metre); Int.MIN_VALUE marks "unknown".
            putInt(h, 5, latitude?.let { (it * 1e5).toInt() } ?: Int.MIN_VALUE)
            putInt(h, 9, longitude?.let { (it * 1e5).toInt() } ?: Int.MIN_VALUE)
            val lang = (profile.p?.lang ?: "").take(2).padEnd(2, ' ')
            h[13] = lang[0].code.toByte()
            h[14] = lang[1].code.toByte()
        }
        return (listOf(header) + pieces).mapIndexed { i, data ->
            byteArrayOf(if (i == 0) KIND_HEADER else KIND_BODY) + sid + byteArrayOf(i.toByte(), total.toByte()) + data
        }
    }

    /** A rescuer's beacon: its session, language and (cut) name. */
    fun encodeRescuer(sessionIdHex: String, lang: String, name: String): ByteArray {
        val l = lang.take(2).padEnd(2, ' ')
        return byteArrayOf(KIND_RESCUER) + sidBytes(sessionIdHex) +
            byteArrayOf(l[0].code.toByte(), l[1].code.toByte()) + cutUtf8(name, MAX_PAYLOAD - 7)
    }

    /** A triage code sent back to [targetSid]; an empty [code] clears the triage. */
    fun encodeTriage(rescuerSid: String, targetSid: String, code: String): ByteArray =
        byteArrayOf(KIND_TRIAGE) + sidBytes(rescuerSid) + sidBytes(targetSid) + utf8(code.take(4))

    /** Reads a profile chunk, or null when [payload] is not one. */
    fun decodeChunk(payload: ByteArray): Chunk? {
        if (payload.size < HEAD_SIZE || (payload[0] != KIND_HEADER && payload[0] != KIND_BODY)) return null
        val index = payload[5].toInt() and 0xFF
        val total = payload[6].toInt() and 0xFF
        if (total == 0 || index >= total) return null
        return Chunk(hex(payload, 1), index, total, payload.copyOfRange(HEAD_SIZE, payload.size))
    }

    /** Reads a rescuer beacon, or null. */
    fun decodeRescuer(payload: ByteArray): RescuerBeacon? {
        if (payload.size < 7 || payload[0] != KIND_RESCUER) return null
        return RescuerBeacon(
            hex(payload, 1),
            String(payload, 5, 2, Charsets.US_ASCII).trim(),
            String(payload, 7, payload.size - 7, Charsets.UTF_8),
        )
    }

    /** Reads a triage code, or null. */
    fun decodeTriage(payload: ByteArray): TriageCode? {
        if (payload.size < 9 || payload[0] != KIND_TRIAGE) return null
        return TriageCode(hex(payload, 1), hex(payload, 5), String(payload, 9, payload.size - 9, Charsets.UTF_8))
    }

    /**
     * Builds the peer from the chunks received so far ([chunks] by index, all of one session). The
     * header fields need chunk 0; the entries need every chunk (the body is only read whole).
     */
    fun assemble(
        sessionIdHex: String,
        chunks: Map<Int, Chunk>,
        rssi: Int,
        firstSeenMs: Long,
        lastSeenMs: Long,
        isStale: Boolean = false,
    ): PeerInfo {
        val total = chunks.values.firstOrNull()?.total ?: 0
        val complete = total > 0 && (0 until total).all { it in chunks }
        val h = chunks[0]?.data?.takeIf { it.size >= 15 }
        val lat = h?.let { getInt(it, 5) }?.takeIf { it != Int.MIN_VALUE }?.let { it / 1e5 }
        val lon = h?.let { getInt(it, 9) }?.takeIf { it != Int.MIN_VALUE }?.let { it / 1e5 }
        val age = h?.let { it[1].toInt() and 0xFF } ?: 0
        val allergies = mutableListOf<CodeEntry>()
        val meds = mutableListOf<CodeEntry>()
        val conditions = mutableListOf<CodeEntry>()
        val immun = mutableListOf<CodeEntry>()
        var name = ""
        var note = ""
        var noteLang = ""
        if (complete) {
            val body = (1 until total).flatMap { chunks.getValue(it).data.toList() }.toByteArray()
            for (line in String(body, Charsets.UTF_8).split('\n')) {
                when {
                    line.startsWith("P") -> name = line.drop(1)
                    line.startsWith("N") && line.length >= 3 -> {
                        noteLang = line.substring(1, 3).trim(); note = line.drop(3)
                    }
                    line.length >= 5 && line[0] in "AMCI" -> {
                        val entry = CodeEntry(
                            code = line.drop(5),
                            systemName = SYSTEMS.firstOrNull { it.first == line[1] }?.second.orEmpty(),
                            severity = line[2], status = line[3], route = line[4],
                        )
                        when (line[0]) {
                            'A' -> allergies += entry
                            'M' -> meds += entry
                            'C' -> conditions += entry
                            else -> immun += entry
                        }
                    }
                }
            }
        }
        val headerLang = h?.let { String(it, 13, 2, Charsets.US_ASCII).trim() }.orEmpty()
        return PeerInfo(
            sessionIdHex = sessionIdHex,
            broadcasterName = name,
            latitude = lat,
            longitude = lon,
            sex = h?.let { (it[0].toInt() and 0xFF).toChar() } ?: 'U',
            ageDecade = age / 10 * 10,
            bloodType = h?.let { BLOOD_TYPES.getOrElse(it[2].toInt()) { "" } }.orEmpty(),
            criticality = h?.let { it[3].toInt() } ?: CRIT_UNKNOWN,
            flags = h?.let { it[4].toInt() and 0xFF } ?: 0,
            rssi = rssi,
            chunksReceived = chunks.size,
            chunksTotal = total,
            complete = complete,
            firstSeenMs = firstSeenMs,
            lastSeenMs = lastSeenMs,
            allergyCodes = allergies,
            medCodes = meds,
            conditionCodes = conditions,
            immunCodes = immun,
            freeTextNote = note,
            ageExact = age,
            isStale = isStale,
            langCode = noteLang.ifBlank { headerLang },
        )
    }

    /** Red: a high-criticality allergy; yellow: anything else on file; green: nothing on file. */
    fun criticalityOf(profile: JemmaProfileJ): Int = when {
        profile.al.any { it.criticality.equals("high", ignoreCase = true) } -> CRIT_RED
        profile.al.isNotEmpty() || profile.cn.isNotEmpty() || profile.md.isNotEmpty() -> CRIT_YELLOW
        else -> CRIT_GREEN
    }

    /** The body's lines: first name, entries, then the note (allergy notes and advance directives). */
    private fun bodyLines(profile: JemmaProfileJ): List<String> {
        val lines = mutableListOf<String>()
        profile.p?.gn?.takeIf { it.isNotBlank() }?.let { lines += "P" + it.trim().take(24) }
        for (a in profile.al) entryLine('A', a.c, a.codeSystem, a.d ?: a.displayLabel, a.criticality, a.clinicalStatus, null)?.let { lines += it }
        for (m in profile.md) entryLine('M', m.c, m.codeSystem, m.displayLabel, null, m.status, m.r)?.let { lines += it }
        for (c in profile.cn) entryLine('C', c.c, c.codeSystem, c.d ?: c.displayLabel, null, c.clinicalStatus, null)?.let { lines += it }
        for (i in profile.im) entryLine('I', i.c, null, i.d ?: i.displayLabel, null, null, null)?.let { lines += it }
        val note = (profile.al.mapNotNull { it.notes } + profile.ad.mapNotNull { it.d ?: it.displayLabel })
            .filter { it.isNotBlank() }.joinToString(" · ") { it.trim().replace('\n', ' ') }
        if (note.isNotEmpty()) lines += "N" + (profile.p?.lang ?: "").take(2).padEnd(2, ' ') + note.take(120)
        return lines
    }

    private fun entryLine(kind: Char, code: String?, system: String?, text: String?, sev: String?, status: String?, route: String?): String? {
        val sys = when {
            code.isNullOrBlank() -> if (text.isNullOrBlank()) return null else 'T'
            else -> SYSTEMS.firstOrNull { it.third.isNotEmpty() && it.third == system?.trim() }?.first ?: '?'
        }
        val value = if (sys == 'T') text!!.trim().take(24) else code!!.trim()
        return "$kind$sys${q(sev)}${q(status)}${q(route)}" + value.replace('\n', ' ')
    }

    private fun q(s: String?): Char = s?.trim()?.firstOrNull()?.lowercaseChar() ?: ' '

    private fun sexOf(profile: JemmaProfileJ): Char = when (profile.p?.gs?.trim()?.lowercase()) {
        "male", "m" -> 'M'
        "female", "f" -> 'F'
        "other", "o" -> 'O'
        else -> 'U'
    }

    private fun ageOf(profile: JemmaProfileJ, today: LocalDate): Int? = try {
        profile.p?.bd?.take(10)?.let { Period.between(LocalDate.parse(it), today).years }
    } catch (e: Exception) {
        null
    }

    private fun utf8(s: String) = s.toByteArray(Charsets.UTF_8)

    /** [s] in UTF-8, cut to [max] bytes without splitting a character. */
    private fun cutUtf8(s: String, max: Int): ByteArray {
        var t = s
        while (utf8(t).size > max) t = t.dropLast(1)
        return utf8(t)
    }

    private fun sidBytes(hex: String): ByteArray =
        ByteArray(4) { i -> hex.padStart(8, '0').substring(i * 2, i * 2 + 2).toInt(16).toByte() }

    private fun hex(b: ByteArray, from: Int): String =
        (from until from + 4).joinToString("") { "%02x".format(b[it].toInt() and 0xFF) }

    private fun putInt(b: ByteArray, at: Int, v: Int) {
        for (i in 0 until 4) b[at + i] = (v ushr (24 - 8 * i)).toByte()
    }

    private fun getInt(b: ByteArray, at: Int): Int =
        (0 until 4).fold(0) { acc, i -> (acc shl 8) or (b[at + i].toInt() and 0xFF) }
}
