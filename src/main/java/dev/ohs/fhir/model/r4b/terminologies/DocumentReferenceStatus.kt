/*
 * Lists three document reference status codes. toString returns the code, and fromCode maps it
 * back, throwing IllegalArgumentException on anything else.
 */
package dev.ohs.fhir.model.r4b.terminologies

enum class DocumentReferenceStatus(
  val code: kotlin.String,
  val system: kotlin.String,
  val display: kotlin.String?,
) {
  Current("current", "http://hl7.org/fhir/document-reference-status", "Current"),
  Superseded("superseded", "http://hl7.org/fhir/document-reference-status", "Superseded"),
  /**
   * fromCode takes the hyphenated code, not the constant name.
   */
  Entered_In_Error("entered-in-error", "http://hl7.org/fhir/document-reference-status", "Entered in Error"),
  ;

  override fun toString(): kotlin.String = code

  companion object {
    fun fromCode(code: kotlin.String): DocumentReferenceStatus =
      when (code) {
        "current" -> Current
        "superseded" -> Superseded
        "entered-in-error" -> Entered_In_Error
        else -> throw IllegalArgumentException("Unknown code $code for enum DocumentReferenceStatus")
      }
  }
}
