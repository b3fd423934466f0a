/*
 * Enumerates three document reference status codes with their system URI and labels. toString
 * gives the code, and fromCode reverses it, throwing IllegalArgumentException for any other
 * string.
 */
package dev.ohs.fhir.model.r4.terminologies

/**
 * FHIR Terminology: DocumentReferenceStatus
 */
public enum class DocumentReferenceStatus(
  public val code: String,
  public val system: String,
  public val display: String?,
) {
  Current("current", "http://hl7.org/fhir/document-reference-status", "Current"),
  Superseded("superseded", "http://hl7.org/fhir/document-reference-status", "Superseded"),
  /**
   * The code keeps its hyphens ("entered-in-error") while the constant name drops them, so
   * fromCode accepts the wire form and valueOf does not.
   */
  EnteredInError("entered-in-error", "http://hl7.org/fhir/document-reference-status", "Entered in Error");

  override fun toString(): String = code

  public companion object {
    public fun fromCode(code: String): DocumentReferenceStatus =
      when (code) {
        "current" -> Current
        "superseded" -> Superseded
        "entered-in-error" -> EnteredInError
        else -> throw IllegalArgumentException("Unknown code $code for enum DocumentReferenceStatus")
      }
  }
}
