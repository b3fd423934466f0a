package be.belnovik.android.jemmapassdemo.qr

import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality
import be.belnovik.android.jemmapassdemo.kb.HydratedProfile

/**
 * The plain-text emergency card that the "text" QR code carries: anyone's phone camera shows it as
 * is, with no app. One line per heading (identity, allergies, medications, conditions, alerts,
 * contacts), headings in the chosen [Lang]; the entries are the hydrated profile's displays, so
 * hydrate the profile in that same language (see hydrateLocal / buildLocalText).
 */
object JemmaTextPayloadBuilder {

    /** The languages of the text card; [isoCode] is what the hydrator takes. */
    enum class Lang(val isoCode: String) { EN("en"), FR("fr"), JA("ja") }

    private class Labels(
        val title: String, val name: String, val born: String, val blood: String,
        val allergies: String, val medications: String, val conditions: String,
        val alerts: String, val contacts: String, val none: String, val highRisk: String,
    )

    private val LABELS = mapOf(
        Lang.EN to Labels(
            "EMERGENCY HEALTH PROFILE", "Name", "Born", "Blood type", "Allergies", "Medications",
            "Conditions", "Alerts", "Emergency contacts", "none", "high risk",
        ),
        Lang.FR to Labels(
            "PROFIL DE SANTÉ D'URGENCE", "Nom", "Né(e) le", "Groupe sanguin", "Allergies", "Médicaments",
            "Affections", "Alertes", "Contacts d'urgence", "aucun", "risque élevé",
        ),
        Lang.JA to Labels(
            "緊急医療プロフィール", "氏名", "生年月日", "血液型", "アレルギー", "服用薬",
            "疾患", "警告", "緊急連絡先", "なし", "高リスク",
        ),
    )

    fun build(profile: HydratedProfile, lang: Lang): String {
        val l = LABELS.getValue(lang)
        val p = profile.raw.p
        fun list(items: List<String>) = items.ifEmpty { listOf(l.none) }.joinToString(" ; ")

        val allergies = profile.allergies.map { a ->
            if (a.criticality == AllergyCriticality.HIGH) "${a.displayLocalized} (⚠️ ${l.highRisk})" else a.displayLocalized
        }
        val medications = profile.medications.map { m ->
            val dose = m.raw.v?.let { v -> listOfNotNull(v, m.raw.u).joinToString(" ") }
            listOfNotNull(m.displayLocalized, dose, m.raw.t).joinToString(" ")
        }
        val alerts = profile.ddiAlerts.map { "${it.medicationA.displayLocalized} + ${it.medicationB.displayLocalized} (${it.severity})" } +
            profile.allergyAlerts.map { "${it.medication.displayLocalized} ↔ ${it.allergyDisplay}" } +
            profile.drugDiseaseAlerts.map { "${it.medication.displayLocalized} ↔ ${it.condition.displayLocalized} (${it.severity})" }
        val contacts = p?.ct.orEmpty().map { c -> listOfNotNull(c.n, c.r?.let { "($it)" }, c.p, c.e).joinToString(" ") }

        return buildString {
            appendLine("🆘 JEMMA — ${l.title}")
            appendLine("${l.name}: ${listOfNotNull(p?.gn, p?.fn).joinToString(" ").ifBlank { "—" }}")
            val born = listOfNotNull(p?.bd?.let { "${l.born}: $it" }, p?.bt?.let { "${l.blood}: $it" })
            if (born.isNotEmpty()) appendLine(born.joinToString(" · "))
            appendLine("${l.allergies}: ${list(allergies)}")
            appendLine("${l.medications}: ${list(medications)}")
            appendLine("${l.conditions}: ${list(profile.conditions.map { it.displayLocalized })}")
            if (alerts.isNotEmpty()) appendLine("⚠️ ${l.alerts}: ${alerts.joinToString(" ; ")}")
            append("${l.contacts}: ${list(contacts)}")
        }
    }
}
