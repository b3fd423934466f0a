package be.belnovik.android.jemmapassdemo.ai.assistant

import be.belnovik.android.jemmapassdemo.kb.HydratedMedication

/**
 * What the model is told about one medication of a profile so that it can say in plain words what
 * it is for and how to take it ([buildMedicationSystemPrompt]). [dosage] is the profile's own text
 * (dose, timing); [interactions] is how many of the profile's other medications it interacts with.
 */
data class MedicationVulgariseContext(
    val name: String,
    val atcCode: String?,
    val dosage: String?,
    val interactions: Int = 0,
) {
    fun toUserPrompt(): String = buildString {
        appendLine("Médicament : $name")
        atcCode?.let { appendLine("Code ATC : $it") }
        dosage?.takeIf { it.isNotBlank() }?.let { appendLine("Posologie : $it") }
        if (interactions > 0) appendLine("Interactions avec d'autres médicaments du patient : $interactions")
        append("Explique au patient à quoi sert ce médicament et les précautions principales.")
    }

    companion object {
        fun from(m: HydratedMedication) = MedicationVulgariseContext(
            name = m.displayLocalized,
            atcCode = m.atcCode,
            dosage = listOfNotNull(m.raw.v?.let { v -> listOfNotNull(v, m.raw.u).joinToString(" ") }, m.raw.t, m.raw.r)
                .joinToString(" · ").ifBlank { null },
            interactions = m.ddiAlertCount,
        )
    }
}
