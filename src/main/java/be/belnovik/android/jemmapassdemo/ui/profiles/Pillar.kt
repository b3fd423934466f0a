/*
 * Describes each section of a profile as one enum entry: its emoji, string resources for title,
 * description and IPS resource type, and, for every entry after the first four, a list of IPS
 * fields built with the private helper f. The profiles list and the gallery read the emoji and
 * title to fill tiles, and the stub screen reads the fields to fill its list. The entry's constant
 * name links the screens: it goes into the navigation bundle as the pillar argument, and the stub
 * screen finds the entry again by exact name comparison, so renaming an entry changes what that
 * argument must hold. Cardinality strings use the min..max form, with an asterisk for no upper
 * bound, and are shown as written, like the type strings.
 */
package be.belnovik.android.jemmapassdemo.ui.profiles

import androidx.annotation.StringRes
import be.belnovik.android.jemmapassdemo.R

/** Navigation argument: id of the profile a pillar screen works on. */
const val ARG_PROFILE_ID = "profileId"

/** Navigation argument of the pillar stub screen: [Pillar.name] of the pillar it describes. */
const val ARG_PILLAR = "pillar"

/** One IPS field a pillar will hold: its label, what it means, its FHIR type and cardinality. */
data class PillarField(@StringRes val name: Int, @StringRes val description: Int, val type: String, val cardinality: String)

/**
 * The IPS sections ("pillars") of a profile, in the order the tiles show them. The first four have
 * their own screens (an action id of the profiles list, of the profile detail and of the gallery);
 * the others open the pillar stub screen, which lists the IPS fields they will hold.
 */
enum class Pillar(
    val emoji: String,
    @StringRes val title: Int,
    @StringRes val description: Int,
    @StringRes val ipsType: Int,
    val fields: List<PillarField> = emptyList(),
) {
    /**
     * The four entries that have their own screens pass no field list and take the empty default,
     * so on the stub screen they would show their header over an empty list. Field rows in
     * different entries share string resources; the date label, for one, is reused even where the
     * type is Period. Editing such a string therefore changes every pillar that uses it.
     */
    PATIENT("🪪", R.string.pillar_perso, R.string.pillar_patient_desc, R.string.pillar_patient_ips_type),
    ALLERGIES("🤧", R.string.pillar_allergies, R.string.pillar_allergies_desc, R.string.pillar_allergies_ips_type),
    MEDICATIONS("💊", R.string.pillar_medications, R.string.pillar_medications_desc, R.string.pillar_medications_ips_type),
    CONTACTS("📞", R.string.pillar_contacts, R.string.pillar_contacts_desc, R.string.pillar_contacts_ips_type),
    CONDITIONS("🩺", R.string.pillar_conditions_title, R.string.pillar_conditions_desc, R.string.pillar_conditions_ips_type, listOf(
        f(R.string.pillar_field_condition, R.string.pillar_field_condition_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_clinical_status, R.string.pillar_field_clinical_status_desc, "CodeableConcept", "0..1"),
        f(R.string.pillar_field_verif_status, R.string.pillar_field_verif_status_desc, "CodeableConcept", "0..1"),
        f(R.string.pillar_field_severity, R.string.pillar_field_severity_desc, "CodeableConcept", "0..1"),
        f(R.string.pillar_field_onset_date, R.string.pillar_field_onset_date_desc, "dateTime", "0..1"),
    )),
    PAST_PROBLEMS("📜", R.string.pillar_past_problems_title, R.string.pillar_past_problems_desc, R.string.pillar_past_problems_ips_type, listOf(
        f(R.string.pillar_field_condition, R.string.pillar_field_condition_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "dateTime", "0..1"),
        f(R.string.pillar_field_outcome, R.string.pillar_field_outcome_desc, "CodeableConcept", "0..1"),
    )),
    IMMUNIZATIONS("💉", R.string.pillar_immunizations_title, R.string.pillar_immunizations_desc, R.string.pillar_immunizations_ips_type, listOf(
        f(R.string.pillar_field_vaccine, R.string.pillar_field_vaccine_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "dateTime", "1..1"),
        f(R.string.pillar_field_lot_number, R.string.pillar_field_lot_number_desc, "string", "0..1"),
        f(R.string.pillar_field_manufacturer, R.string.pillar_field_manufacturer_desc, "Reference(Organization)", "0..1"),
        f(R.string.pillar_field_route, R.string.pillar_field_route_desc, "CodeableConcept", "0..1"),
    )),
    PROCEDURES("🔪", R.string.pillar_procedures_title, R.string.pillar_procedures_desc, R.string.pillar_procedures_ips_type, listOf(
        f(R.string.pillar_field_procedure, R.string.pillar_field_procedure_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "dateTime", "1..1"),
        f(R.string.pillar_field_body_site, R.string.pillar_field_body_site_desc, "CodeableConcept", "0..*"),
    )),
    DEVICES("🦾", R.string.pillar_devices_title, R.string.pillar_devices_desc, R.string.pillar_devices_ips_type, listOf(
        f(R.string.pillar_field_device, R.string.pillar_field_device_desc, "Reference(Device)", "1..1"),
        f(R.string.pillar_field_status, R.string.pillar_field_status_desc, "code", "1..1"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "dateTime", "0..1"),
    )),
    RESULTS("🧪", R.string.pillar_results_title, R.string.pillar_results_desc, R.string.pillar_results_ips_type, listOf(
        f(R.string.pillar_field_loinc, R.string.pillar_field_loinc_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_value, R.string.pillar_field_value_desc, "Quantity", "0..1"),
        f(R.string.pillar_field_unit, R.string.pillar_field_unit_desc, "code", "0..1"),
        f(R.string.pillar_field_interpretation, R.string.pillar_field_interpretation_desc, "CodeableConcept", "0..*"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "dateTime", "1..1"),
    )),
    FUNCTIONAL("♿", R.string.pillar_functional_title, R.string.pillar_functional_desc, R.string.pillar_functional_ips_type, listOf(
        f(R.string.pillar_field_impairment, R.string.pillar_field_impairment_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "dateTime", "0..1"),
    )),
    PREGNANCY("🤰", R.string.pillar_pregnancy_title, R.string.pillar_pregnancy_desc, R.string.pillar_pregnancy_ips_type, listOf(
        f(R.string.pillar_field_status_preg, R.string.pillar_field_status_preg_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "dateTime", "0..1"),
        f(R.string.pillar_field_outcome, R.string.pillar_field_outcome_desc, "CodeableConcept", "0..*"),
    )),
    ADVANCE("📝", R.string.pillar_advance_title, R.string.pillar_advance_desc, R.string.pillar_advance_ips_type, listOf(
        f(R.string.pillar_field_status_adv, R.string.pillar_field_status_adv_desc, "code", "1..1"),
        f(R.string.pillar_field_cpr, R.string.pillar_field_cpr_desc, "CodeableConcept", "0..1"),
        f(R.string.pillar_field_comfort, R.string.pillar_field_comfort_desc, "CodeableConcept", "0..1"),
        f(R.string.pillar_field_nutrition, R.string.pillar_field_nutrition_desc, "CodeableConcept", "0..1"),
        f(R.string.pillar_field_intent, R.string.pillar_field_intent_desc, "string", "0..1"),
    )),
    CONSENTS("✍️", R.string.pillar_consents_title, R.string.pillar_consents_desc, R.string.pillar_consents_ips_type, listOf(
        f(R.string.pillar_field_status, R.string.pillar_field_status_desc, "code", "1..1"),
        f(R.string.pillar_field_type, R.string.pillar_field_type_desc, "CodeableConcept", "1..*"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "dateTime", "0..1"),
        f(R.string.pillar_field_organization, R.string.pillar_field_organization_desc, "Reference(Organization)", "0..*"),
    )),
    GOALS("🎯", R.string.pillar_goals_title, R.string.pillar_goals_desc, R.string.pillar_goals_ips_type, listOf(
        f(R.string.pillar_field_description, R.string.pillar_field_description_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_target_date, R.string.pillar_field_target_date_desc, "date", "0..1"),
        f(R.string.pillar_field_priority, R.string.pillar_field_priority_desc, "CodeableConcept", "0..1"),
    )),
    ENCOUNTERS("🏥", R.string.pillar_encounters_title, R.string.pillar_encounters_desc, R.string.pillar_encounters_ips_type, listOf(
        f(R.string.pillar_field_type, R.string.pillar_field_type_desc, "CodeableConcept", "0..*"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "Period", "0..1"),
        f(R.string.pillar_field_reason, R.string.pillar_field_reason_desc, "CodeableConcept", "0..*"),
        f(R.string.pillar_field_practitioner, R.string.pillar_field_practitioner_desc, "Reference(Practitioner)", "0..*"),
    )),
    PROVIDERS("👩‍⚕️", R.string.pillar_providers_title, R.string.pillar_providers_desc, R.string.pillar_providers_ips_type, listOf(
        f(R.string.pillar_field_practitioner, R.string.pillar_field_practitioner_desc, "HumanName", "1..1"),
        f(R.string.pillar_field_organization, R.string.pillar_field_organization_desc, "Reference(Organization)", "0..1"),
        f(R.string.pillar_field_phone_work, R.string.pillar_field_phone_work_desc, "ContactPoint", "0..*"),
    )),
    OCCUPATIONAL("💼", R.string.pillar_occupational_title, R.string.pillar_occupational_desc, R.string.pillar_occupational_ips_type, listOf(
        f(R.string.pillar_field_employer, R.string.pillar_field_employer_desc, "string", "0..1"),
        f(R.string.pillar_field_job_title, R.string.pillar_field_job_title_desc, "CodeableConcept", "1..1"),
        f(R.string.pillar_field_date, R.string.pillar_field_date_desc, "Period", "0..1"),
    ));
}

/**
 * Builds one PillarField from positional arguments in the order label, meaning, type, cardinality.
 * Type and cardinality are both plain strings, so swapping them still compiles and only shows up
 * on screen, for instance as "1..1" in the type column. Because it is private at top level, only
 * the enum initialisers in this file can call it.
 */
private fun f(@StringRes name: Int, @StringRes desc: Int, type: String, card: String) = PillarField(name, desc, type, card)
