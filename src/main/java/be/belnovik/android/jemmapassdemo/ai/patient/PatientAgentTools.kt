package be.belnovik.android.jemmapassdemo.ai.patient

import android.util.Log
import com.google.ai.edge.litertlm.Tool
import com.google.ai.edge.litertlm.ToolParam
import com.google.ai.edge.litertlm.ToolSet
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-PATIENT-TOOLS"

/**
 * The tools Gemma calls to fill a patient's identity (a LiteRT-LM [ToolSet]): what it reads on an
 * identity document, or hears in the patient chat, lands in [fields] for the screen to show and to
 * put into the identity form. Nothing is saved here: the user reviews the form and saves it.
 */
@Singleton
class PatientAgentTools @Inject constructor() : ToolSet {

    private val collected = LinkedHashMap<String, String>()

    /** The fields set since the last [reset]: keys [GIVEN], [FAMILY], [BIRTH_DATE], [GENDER]. */
    fun fields(): Map<String, String> = synchronized(collected) { LinkedHashMap(collected) }

    /** Forgets the fields of a previous document or conversation. */
    fun reset() = synchronized(collected) { collected.clear() }

    @Tool(description = "Set the patient's identity fields read on a document. Leave out what is not read.")
    fun setPatientIdentity(
        @ToolParam(description = "Given name(s)") givenName: String = "",
        @ToolParam(description = "Family name") familyName: String = "",
        @ToolParam(description = "Birth date as written, e.g. 14.03.1985 or 1985-03-14") birthDate: String = "",
        @ToolParam(description = "Gender: male, female, other or unknown") gender: String = "",
    ): Map<String, Any?> {
        val date = birthDate.takeIf { it.isNotBlank() }?.let { isoDate(it) }
        synchronized(collected) {
            givenName.trim().takeIf { it.isNotEmpty() }?.let { collected[GIVEN] = it }
            familyName.trim().takeIf { it.isNotEmpty() }?.let { collected[FAMILY] = it }
            date?.let { collected[BIRTH_DATE] = it }
            gender.trim().lowercase().takeIf { it in GENDERS }?.let { collected[GENDER] = it }
        }
        Log.i(TAG, "[t=${System.currentTimeMillis()}] 🪪 champs : ${fields().keys}")
        // A date that could not be read is said back, so that the model can tell the user.
        return mapOf("ok" to (birthDate.isBlank() || date != null), "fields" to fields().keys.joinToString(", "))
    }

    companion object {
        const val GIVEN = "given"
        const val FAMILY = "family"
        const val BIRTH_DATE = "birthDate"
        const val GENDER = "gender"
        private val GENDERS = setOf("male", "female", "other", "unknown")
        private val DATE_FORMATS = listOf("yyyy-MM-dd", "dd.MM.yyyy", "dd/MM/yyyy", "dd-MM-yyyy", "dd MM yyyy")
            .map { DateTimeFormatter.ofPattern(it) }

        /** [text] as an ISO date (yyyy-MM-dd), from the forms identity documents use; null if none fits. */
        fun isoDate(text: String): String? = DATE_FORMATS.firstNotNullOfOrNull { f ->
            runCatching { LocalDate.parse(text.trim(), f) }.getOrNull()
        }?.toString()
    }
}
