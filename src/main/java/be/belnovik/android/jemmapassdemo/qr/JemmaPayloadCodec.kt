package be.belnovik.android.jemmapassdemo.qr

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dev.ohs.fhir.model.r4.AllergyIntolerance
import dev.ohs.fhir.model.r4.Bundle
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Condition
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirR4Json
import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.MedicationStatement
import dev.ohs.fhir.model.r4.Patient
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.terminologies.AdministrativeGender
import dev.ohs.fhir.model.r4.String as FhirString

private const val TAG = "JEMMA-QR-CODEC"

/**
 * The payloads the QR codes carry, and the way back for the import:
 * - the FHIR tab: the profile as a FHIR R4 `Bundle` (collection of Patient, AllergyIntolerance,
 *   MedicationStatement and Condition), readable by any FHIR tool;
 * - the pruned tab: the app's own short-key JSON ([JemmaProfileJ], `"_j"` format marker) with every
 *   empty list and null left out, the smallest form and the one [decode] reads back;
 * - a payload too long for one QR code is cut into frames ([split]), each one tagged
 *   `J<format>F<index>/<count>:`, which [FrameAssembler] puts back together in any order.
 */
object JemmaPayloadCodec {

    /** Value of the `"_j"` marker: the version of the short-key JSON format. */
    const val FORMAT_VERSION = "1"

    /**
     * Largest frame, in UTF-8 bytes: a version-20 QR code at level Q holds 482 bytes. Larger codes
     * exist (1663 bytes at version 40), but their modules get too small on a 600 px code for a
     * phone camera at arm's length; a long payload plays as several frames instead.
     */
    const val MAX_FRAME_BYTES = 480

    private val FRAME_HEADER = Regex("^J${FORMAT_VERSION}F(\\d+)/(\\d+):")

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val profileAdapter = moshi.adapter(JemmaProfileJ::class.java)
    private val treeAdapter = moshi.adapter(Any::class.java)

    /** Outcome of an encoding. */
    sealed class EncodeResult {
        data class Success(val payload: String) : EncodeResult()
        data class Failure(val reason: String) : EncodeResult()
    }

    /** Outcome of reading a scanned payload back. */
    sealed class DecodeResult {
        data class Success(val profile: JemmaProfileJ) : DecodeResult()
        /** Not a JEMMA payload (or a broken one): [reason] says why, for the user. */
        data class NotJemma(val reason: String) : DecodeResult()
    }

    /** The pruned short-key JSON of [profile], with the format marker set. */
    fun encodeCompact(profile: JemmaProfileJ): EncodeResult = try {
        val tree = profileAdapter.toJsonValue(profile.copy(j = FORMAT_VERSION))
        EncodeResult.Success(treeAdapter.toJson(prune(tree)))
    } catch (e: Exception) {
        Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ compact encoding failed", e)
        EncodeResult.Failure(e.message ?: e.javaClass.simpleName)
    }

    /** The profile as FHIR R4 Bundle JSON. */
    fun encodeFhir(profile: JemmaProfileJ): EncodeResult = try {
        EncodeResult.Success(FhirR4Json.encodeToString(toFhirBundle(profile)))
    } catch (e: Exception) {
        Log.e(TAG, "[t=${System.currentTimeMillis()}] ❌ FHIR encoding failed", e)
        EncodeResult.Failure(e.message ?: e.javaClass.simpleName)
    }

    /**
     * Reads a whole (reassembled) payload back into a profile. Only the app's short-key JSON is
     * accepted: a JSON object carrying the `"_j"` marker.
     */
    fun decode(payload: String): DecodeResult {
        val tree = try {
            treeAdapter.fromJson(payload)
        } catch (e: Exception) {
            null
        }
        if (tree !is Map<*, *> || !tree.containsKey("_j")) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] 🚫 not a JEMMA payload (${payload.length} chars)")
            return DecodeResult.NotJemma("ce QR code ne contient pas de profil JEMMA")
        }
        if (tree["_j"] != FORMAT_VERSION) return DecodeResult.NotJemma("format JEMMA ${tree["_j"]} inconnu")
        return try {
            DecodeResult.Success(profileAdapter.fromJsonValue(tree)!!)
        } catch (e: Exception) {
            Log.w(TAG, "[t=${System.currentTimeMillis()}] 🚫 unreadable JEMMA payload: ${e.message}")
            DecodeResult.NotJemma("profil JEMMA illisible")
        }
    }

    /**
     * Cuts [payload] into frames of at most [MAX_FRAME_BYTES] UTF-8 bytes. A payload that fits is
     * its own single frame, untagged; otherwise every frame carries its header.
     */
    fun split(payload: String, maxBytes: Int = MAX_FRAME_BYTES): List<String> {
        if (payload.toByteArray().size <= maxBytes) return listOf(payload)
        val room = maxBytes - 16 // header "J1F99/99:" and margin
        val chunks = mutableListOf<String>()
        val current = StringBuilder()
        var bytes = 0
        var i = 0
        while (i < payload.length) {
            // Never cut a surrogate pair: a code point moves as a whole.
            val cp = payload.codePointAt(i)
            val len = String(Character.toChars(cp)).toByteArray().size
            if (bytes + len > room) {
                chunks += current.toString(); current.clear(); bytes = 0
            }
            current.appendCodePoint(cp); bytes += len
            i += Character.charCount(cp)
        }
        if (current.isNotEmpty()) chunks += current.toString()
        return chunks.mapIndexed { n, c -> "J${FORMAT_VERSION}F${n + 1}/${chunks.size}:$c" }
    }

    /**
     * Collects scanned frames until a payload is complete. An untagged text is a whole payload by
     * itself; tagged frames come in any order, repeats are ignored.
     */
    class FrameAssembler {
        private val parts = sortedMapOf<Int, String>()
        private var count = 0

        /** Frames seen so far and how many the payload has (0 before the first tagged frame). */
        val progress: Pair<Int, Int> get() = parts.size to count

        /** Adds one scanned text; returns the whole payload once every frame is in, else null. */
        fun add(text: String): String? {
            val m = FRAME_HEADER.find(text) ?: return text
            val (index, total) = m.destructured.let { (a, b) -> a.toInt() to b.toInt() }
            if (total != count) { parts.clear(); count = total }
            parts[index] = text.substring(m.range.last + 1)
            return if (parts.size == count) parts.values.joinToString("").also { parts.clear(); count = 0 } else null
        }
    }

    /** Drops nulls, empty strings, empty lists and empty objects, deepest first. */
    private fun prune(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.mapValues { prune(it.value) }.filterValues { it != null }.takeIf { it.isNotEmpty() }
        is List<*> -> value.mapNotNull { prune(it) }.takeIf { it.isNotEmpty() }
        is String -> value.takeIf { it.isNotEmpty() }
        else -> value
    }

    private fun str(s: String?) = s?.takeIf { it.isNotBlank() }?.let { FhirString(value = it) }

    private fun concept(code: String?, system: String?, display: String?): CodeableConcept? {
        if (code.isNullOrBlank() && display.isNullOrBlank()) return null
        val coding = code?.takeIf { it.isNotBlank() }?.let {
            Coding(system = system?.let { s -> Uri(value = s) }, code = Code(value = it), display = str(display))
        }
        return CodeableConcept(coding = listOfNotNull(coding), text = str(display))
    }

    private fun status(system: String, code: String?) =
        code?.takeIf { it.isNotBlank() }?.let { concept(it, system, null) }

    /** The FHIR R4 Bundle of a profile; entries refer to the patient as `Patient/patient`. */
    private fun toFhirBundle(j: JemmaProfileJ): Bundle {
        val subject = Reference(reference = FhirString(value = "Patient/patient"))
        val p = j.p
        val telecom = buildList {
            p?.tel?.let { add(ContactPoint(system = Enumeration(value = ContactPoint.ContactPointSystem.Phone), value = str(it))) }
            p?.eml?.let { add(ContactPoint(system = Enumeration(value = ContactPoint.ContactPointSystem.Email), value = str(it))) }
            p?.tels.orEmpty().forEach { t ->
                val system = ContactPoint.ContactPointSystem.entries.firstOrNull { it.code == t.system }
                add(ContactPoint(system = system?.let { Enumeration(value = it) }, value = str(t.value)))
            }
        }
        val patient = Patient(
            id = "patient",
            name = if (p?.gn != null || p?.fn != null) listOf(HumanName(family = str(p.fn), given = listOfNotNull(str(p.gn)))) else emptyList(),
            gender = AdministrativeGender.entries.firstOrNull { it.code == p?.gs }?.let { Enumeration(value = it) },
            birthDate = runCatching { FhirDate.fromString(p?.bd) }.getOrNull()?.let { Date(value = it) },
            telecom = telecom,
        )
        val allergies = j.al.mapIndexed { i, a ->
            AllergyIntolerance(
                id = "allergy-${i + 1}",
                clinicalStatus = status("http://terminology.hl7.org/CodeSystem/allergyintolerance-clinical", a.clinicalStatus),
                type = AllergyIntolerance.AllergyIntoleranceType.entries.firstOrNull { it.code == a.type }?.let { Enumeration(value = it) },
                category = listOfNotNull(AllergyIntolerance.AllergyIntoleranceCategory.entries.firstOrNull { it.code == a.category }?.let { Enumeration(value = it) }),
                criticality = AllergyIntolerance.AllergyIntoleranceCriticality.entries.firstOrNull { it.code == a.criticality }?.let { Enumeration(value = it) },
                code = concept(a.c, a.codeSystem, a.displayLabel ?: a.d),
                patient = subject,
            )
        }
        val medications = j.md.mapIndexed { i, m ->
            val dose = listOfNotNull(m.v?.let { v -> listOfNotNull(v, m.u).joinToString(" ") }, m.r, m.t).joinToString(", ")
            MedicationStatement(
                id = "medication-${i + 1}",
                status = Enumeration(value = MedicationStatement.MedicationStatusCodes.entries.firstOrNull { it.code == m.status }
                    ?: MedicationStatement.MedicationStatusCodes.Active),
                medication = MedicationStatement.Medication.CodeableConcept(
                    concept(m.c, m.codeSystem, m.displayLabel) ?: CodeableConcept(text = FhirString(value = "—"))
                ),
                subject = subject,
                dosage = listOfNotNull(str(dose)?.let { Dosage(text = it) }),
            )
        }
        val conditions = j.cn.mapIndexed { i, c ->
            Condition(
                id = "condition-${i + 1}",
                clinicalStatus = status("http://terminology.hl7.org/CodeSystem/condition-clinical", c.clinicalStatus),
                code = concept(c.c, c.codeSystem, c.displayLabel ?: c.d),
                subject = subject,
            )
        }
        val resources: List<Resource> = listOf(patient) + allergies + medications + conditions
        return Bundle(
            type = Enumeration(value = Bundle.BundleType.Collection),
            entry = resources.map { r -> Bundle.Entry(fullUrl = Uri(value = "urn:jemma:${r.id}"), resource = r) },
        )
    }
}
