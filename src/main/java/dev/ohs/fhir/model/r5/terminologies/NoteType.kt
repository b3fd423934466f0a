/*
 * Lists the note-type codes with system URI and display text. toString returns the code.
 */
package dev.ohs.fhir.model.r5.terminologies

enum class NoteType(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String,
) {
  Display("display", "http://hl7.org/fhir/note-type", "Display"),
  /**
   * print and printoper are distinct codes, and their displays tell them apart as form versus
   * operator.
   */
  Print("print", "http://hl7.org/fhir/note-type", "Print (Form)"),
  Printoper("printoper", "http://hl7.org/fhir/note-type", "Print (Operator)");

  override fun toString(): kotlin.String = code

  companion object {
    fun fromCode(code: kotlin.String): NoteType =
      entries.firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("Unknown code $code for enum NoteType")
  }
}
