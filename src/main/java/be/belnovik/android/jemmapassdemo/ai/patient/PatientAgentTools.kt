package be.belnovik.android.jemmapassdemo.ai.patient

import android.util.Log
import be.belnovik.android.jemmapassdemo.qr.JPatient
import com.google.ai.edge.litertlm.Tool
import com.google.ai.edge.litertlm.ToolParam
import com.google.ai.edge.litertlm.ToolSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "JEMMA-PATIENT-AGENT"

/**
 * The tool that Gemma calls to fill a patient's identity from what they say (a LiteRT-LM [ToolSet]):
 * names, birth date, gender go into the [draft], field by field, each call keeping what earlier
 * calls gave. The draft is handed to the identity form, which the user saves. LiteRT-LM calls the
 * tool by reflection from its own thread, so it is not suspend.
 */
@Singleton
class PatientAgentTools @Inject constructor() : ToolSet {

    private val _draft = MutableStateFlow(JPatient())

    /** The identity as filled so far. */
    val draft: StateFlow<JPatient> = _draft.asStateFlow()

    /** Starts a new, empty draft. */
    fun reset() {
        _draft.value = JPatient()
    }

    @Tool(description = "Record the patient's identity as they say it. Leave out what they did not say.")
    fun setIdentity(
        @ToolParam(description = "Given (first) name") givenName: String = "",
        @ToolParam(description = "Family name") familyName: String = "",
        @ToolParam(description = "Birth date as YYYY-MM-DD") birthDate: String = "",
        @ToolParam(description = "female, male, other or unknown") gender: String = "",
    ): Map<String, Any?> {
        Log.d(TAG, "[t=${System.currentTimeMillis()}] 🛠️ setIdentity($givenName, $familyName, $birthDate, $gender)")
        // A date that is not a real past day is left out rather than stored wrong.
        val date = runCatching { LocalDate.parse(birthDate.trim()) }.getOrNull()?.takeIf { !it.isAfter(LocalDate.now()) }
        val old = _draft.value
        val p = old.copy(
            gn = givenName.trim().ifEmpty { null } ?: old.gn,
            fn = familyName.trim().ifEmpty { null } ?: old.fn,
            bd = date?.toString() ?: old.bd,
            gs = GENDERS[gender.trim().lowercase()] ?: old.gs,
        )
        _draft.value = p
        return mapOf(
            "givenName" to p.gn, "familyName" to p.fn, "birthDate" to p.bd, "gender" to p.gs,
            "missing" to listOfNotNull("givenName".takeIf { p.gn == null }, "familyName".takeIf { p.fn == null },
                "birthDate".takeIf { p.bd == null }, "gender".takeIf { p.gs == null }),
        )
    }

    private companion object {
        /** FHIR administrative gender, from the words the model may use (English or French). */
        val GENDERS = mapOf(
            "female" to "female", "f" to "female", "femme" to "female", "féminin" to "female",
            "male" to "male", "m" to "male", "homme" to "male", "masculin" to "male",
            "other" to "other", "autre" to "other", "unknown" to "unknown", "inconnu" to "unknown",
        )
    }
}
