/*
 * Models an outcome report as a read-only data class whose issues each carry a required severity
 * and issue type, both taken from closed enums. Edits go through toBuilder, which turns nested
 * fields into their builder form, and Builder.build, which turns them back into a new instance, so
 * the two must stay field for field in step. Issue values are held as is in both directions. The
 * enums map between their entries and wire codes through toString and fromCode, and encoding is
 * delegated to the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.OperationOutcomeIssueSerializer
import dev.ohs.fhir.model.r5.serializers.OperationOutcomeSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Because a custom serializer is named here, a property added to this class is encoded only if
 * that serializer handles it.
 */
@Serializable(with = OperationOutcomeSerializer::class)
data class OperationOutcome(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val issue: List<OperationOutcome.Issue> = emptyList(),
) : DomainResource() {
  /**
   * Returns a new builder seeded from this instance; absent optional fields stay null, and every
   * list becomes a new MutableList, so adding or removing items on the builder leaves this
   * instance's lists unchanged.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource goes through its own toBuilder, so build later rebuilds every
      // element in the same order; an empty list gives an empty builder list.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      // Issue has no toBuilder, so the same Issue values are copied into a new list rather than
      // converted.
      it.issue = issue.toMutableList()
    }

  /**
   * Mutable counterpart for step-by-step edits: nested values are held as builders and nothing is
   * checked until build.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * build copies this list with toList, so issues appended after a build do not appear in the
     * OperationOutcome already built.
     */
    var issue: MutableList<OperationOutcome.Issue> = mutableListOf()

    override fun build(): OperationOutcome =
      OperationOutcome(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        issue = issue.toList(),
      )
  }

  /**
   * severity and code have no defaults, so both must be supplied when constructing an Issue; every
   * other field can be left out.
   */
  @Serializable(with = OperationOutcomeIssueSerializer::class)
  data class Issue(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val severity: Enumeration<OperationOutcome.IssueSeverity>,
    val code: Enumeration<OperationOutcome.IssueType>,
    val details: CodeableConcept? = null,
    val diagnostics: String? = null,
    val location: List<String> = emptyList(),
    val expression: List<String> = emptyList(),
  ) : BackboneElement()

  enum class IssueSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Fatal("fatal", "http://hl7.org/fhir/issue-severity", "Fatal"),
    Error("error", "http://hl7.org/fhir/issue-severity", "Error"),
    Warning("warning", "http://hl7.org/fhir/issue-severity", "Warning"),
    Information("information", "http://hl7.org/fhir/issue-severity", "Information"),
    Success("success", "http://hl7.org/fhir/issue-severity", "Operation Successful");

    /**
     * Returning the code makes string templates print the wire value, so Warning prints as
     * warning; fromCode reverses this.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order for an exact, case-sensitive match: fromCode("error")
       * returns Error, while fromCode("Error") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): IssueSeverity =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum IssueSeverity")
    }
  }

  /**
   * Holds 33 entries whose codes are all distinct, so fromCode(x.code) returns x for each entry.
   */
  enum class IssueType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Invalid("invalid", "http://hl7.org/fhir/issue-type", "Invalid Content"),
    Structure("structure", "http://hl7.org/fhir/issue-type", "Structural Issue"),
    Required("required", "http://hl7.org/fhir/issue-type", "Required element missing"),
    Value("value", "http://hl7.org/fhir/issue-type", "Element value invalid"),
    Invariant("invariant", "http://hl7.org/fhir/issue-type", "Validation rule failed"),
    Security("security", "http://hl7.org/fhir/issue-type", "Security Problem"),
    Login("login", "http://hl7.org/fhir/issue-type", "Login Required"),
    Unknown("unknown", "http://hl7.org/fhir/issue-type", "Unknown User"),
    Expired("expired", "http://hl7.org/fhir/issue-type", "Session Expired"),
    Forbidden("forbidden", "http://hl7.org/fhir/issue-type", "Forbidden"),
    Suppressed("suppressed", "http://hl7.org/fhir/issue-type", "Information  Suppressed"),
    Processing("processing", "http://hl7.org/fhir/issue-type", "Processing Failure"),
    /**
     * Entry names use underscores where the codes use hyphens, so valueOf("not-supported") fails;
     * look codes up through fromCode instead.
     */
    Not_Supported("not-supported", "http://hl7.org/fhir/issue-type", "Content not supported"),
    Duplicate("duplicate", "http://hl7.org/fhir/issue-type", "Duplicate"),
    Multiple_Matches("multiple-matches", "http://hl7.org/fhir/issue-type", "Multiple Matches"),
    Not_Found("not-found", "http://hl7.org/fhir/issue-type", "Not Found"),
    Deleted("deleted", "http://hl7.org/fhir/issue-type", "Deleted"),
    Too_Long("too-long", "http://hl7.org/fhir/issue-type", "Content Too Long"),
    Code_Invalid("code-invalid", "http://hl7.org/fhir/issue-type", "Invalid Code"),
    Extension("extension", "http://hl7.org/fhir/issue-type", "Unacceptable Extension"),
    Too_Costly("too-costly", "http://hl7.org/fhir/issue-type", "Operation Too Costly"),
    Business_Rule("business-rule", "http://hl7.org/fhir/issue-type", "Business Rule Violation"),
    Conflict("conflict", "http://hl7.org/fhir/issue-type", "Edit Version Conflict"),
    Limited_Filter("limited-filter", "http://hl7.org/fhir/issue-type", "Limited Filter Application"),
    Transient("transient", "http://hl7.org/fhir/issue-type", "Transient Issue"),
    Lock_Error("lock-error", "http://hl7.org/fhir/issue-type", "Lock Error"),
    No_Store("no-store", "http://hl7.org/fhir/issue-type", "No Store Available"),
    Exception("exception", "http://hl7.org/fhir/issue-type", "Exception"),
    Timeout("timeout", "http://hl7.org/fhir/issue-type", "Timeout"),
    Incomplete("incomplete", "http://hl7.org/fhir/issue-type", "Incomplete Results"),
    Throttled("throttled", "http://hl7.org/fhir/issue-type", "Throttled"),
    Informational("informational", "http://hl7.org/fhir/issue-type", "Informational Note"),
    /**
     * IssueSeverity also has a Success entry with the same code, but the two are separate enum
     * types and are looked up separately.
     */
    Success("success", "http://hl7.org/fhir/issue-type", "Operation Successful");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): IssueType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum IssueType")
    }
  }
}
