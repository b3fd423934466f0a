package be.belnovik.android.jemmapassdemo.ui.profile.common

import be.belnovik.android.jemmapassdemo.kb.AllergyCriticality

/** A conflict between a new allergy and an existing medication. */
data class NewAllergyConflict(
    val existingMedDisplay: String,
    val existingMedAtc: String,
    val existingMedIndex: Int,
    val matchedOn: String,
    val criticality: AllergyCriticality
)
