package be.belnovik.android.jemmapassdemo.ai.assistant

import be.belnovik.android.jemmapassdemo.kb.AllergyAlert
import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality
import be.belnovik.android.jemmapassdemo.kb.DDIResult
import be.belnovik.android.jemmapassdemo.kb.DdiAlert
import be.belnovik.android.jemmapassdemo.kb.DrugDiseaseAlert

/**
 * What the model is told about one alert of a profile (a drug-drug interaction, an allergy to a
 * medication, or a medication that is risky with a condition) so that it can explain it in plain
 * words ([buildVulgariseSystemPrompt]). [facts] are the KB's own sentences (often in English), each
 * as "label: text"; blank ones are left out.
 */
data class AlertVulgariseContext(
    val kind: String,
    val subject: String,
    val severity: String,
    val facts: List<String> = emptyList(),
) {
    fun toUserPrompt(): String = buildString {
        appendLine("Alerte : $kind")
        appendLine("Concerne : $subject")
        appendLine("Gravité : $severity")
        facts.forEach { appendLine(it) }
        append("Explique cette alerte au patient en mots simples, et ce qu'il doit faire.")
    }

    companion object {
        fun from(a: DdiAlert) = AlertVulgariseContext(
            kind = "interaction entre deux médicaments",
            subject = "${a.medicationA.displayLocalized} et ${a.medicationB.displayLocalized}",
            severity = severityFr(a.severity),
            facts = facts(
                "Mécanisme" to a.mechanismCategory,
                "Description" to a.descriptionEn,
                "Conduite à tenir" to a.managementEn,
                "Alternative" to a.alternativeUsed,
            ),
        )

        fun from(a: AllergyAlert) = AlertVulgariseContext(
            kind = "médicament contre-indiqué par une allergie",
            subject = "${a.medication.displayLocalized} (allergie : ${a.allergyDisplay})",
            severity = when (a.criticality) {
                AllergyCriticality.HIGH -> "élevée"
                AllergyCriticality.LOW -> "faible"
                AllergyCriticality.UNABLE_TO_ASSESS -> "inconnue"
            },
            facts = facts("Correspondance" to a.matchedOn),
        )

        fun from(a: DrugDiseaseAlert) = AlertVulgariseContext(
            kind = "médicament à risque avec une maladie",
            subject = "${a.medication.displayLocalized} et ${a.condition.displayLocalized}",
            severity = severityFr(a.severity),
            facts = facts(
                "Maladie (KB)" to a.rxcondProfileName,
                "Description" to a.descriptionEn,
                "Conduite à tenir" to a.managementEn,
            ),
        )

        private fun facts(vararg pairs: Pair<String, String?>) =
            pairs.filter { !it.second.isNullOrBlank() }.map { "${it.first} : ${it.second}" }

        /** The KB's severity in French words. */
        fun severityFr(s: DDIResult.Severity) = when (s) {
            DDIResult.Severity.MAJOR -> "majeure"
            DDIResult.Severity.MODERATE -> "modérée"
            DDIResult.Severity.MINOR -> "mineure"
            DDIResult.Severity.UNKNOWN -> "inconnue"
        }
    }
}
