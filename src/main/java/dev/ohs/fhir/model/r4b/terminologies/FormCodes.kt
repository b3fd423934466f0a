/*
 * Enumerates two form codes, each with its code, coding system and display text, and converts
 * between code strings and constants.
 */
package dev.ohs.fhir.model.r4b.terminologies

enum class FormCodes(val code: String, val system: String, val display: String) {
  _1(code = "1", system = "http://terminology.hl7.org/CodeSystem/forms-codes", display = "Form #1"),
  _2(code = "2", system = "http://terminology.hl7.org/CodeSystem/forms-codes", display = "Form #1");

  override fun toString(): String = code

  companion object {
    /**
     * Matching is exact and case-sensitive, so any other string, such as "3", throws
     * IllegalArgumentException.
     */
    fun fromCode(code: String): FormCodes {
      return when (code) {
          "1" -> _1
          "2" -> _2
          else -> throw IllegalArgumentException("Unknown code " + code + " for enum FormCodes")
      }
    }
  }
}
