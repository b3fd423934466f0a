/*
 * Enumerates three note type codes, each with its system URI and label. toString emits the code,
 * and fromCode maps "display", "print" or "printoper" back, throwing IllegalArgumentException
 * otherwise.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: NoteType
 */
public enum class NoteType(
  public val code: String,
  public val system: String,
  public val display: String?,
) {
  Display("display", "http://hl7.org/fhir/note-type", "Display"),
  Print("print", "http://hl7.org/fhir/note-type", "Print (Form)"),
  Printoper("printoper", "http://hl7.org/fhir/note-type", "Print (Operator)");

  override fun toString(): String = code

  public companion object {
    public fun fromCode(code: String): NoteType =
      when (code) {
        "display" -> Display
        "print" -> Print
        "printoper" -> Printoper
        else -> throw IllegalArgumentException("Unknown code $code for enum NoteType")
      }
  }
}
