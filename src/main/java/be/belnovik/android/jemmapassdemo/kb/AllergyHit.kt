/*
 * One rule match linking a patient allergy to a candidate medication's ATC code and display, with
 * its criticality.
 */
package be.belnovik.android.jemmapassdemo.kb

data class AllergyHit(
    val allergyDisplay: String,
    val allergyCode: String,
    /** What the rule matched on. */
    val matchedOn: String,
    val candidateAtc: String,
    val candidateDisplay: String,
    val criticality: AllergyCriticality,
)
