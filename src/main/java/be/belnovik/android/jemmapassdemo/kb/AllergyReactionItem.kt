/*
 * A coded reaction entry whose code system defaults to SNOMED CT.
 */
package be.belnovik.android.jemmapassdemo.kb

data class AllergyReactionItem(
    val code: String,
    val display: String,
    val system: String = "http://snomed.info/sct",
)
