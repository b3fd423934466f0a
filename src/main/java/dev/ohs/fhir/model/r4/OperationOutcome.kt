/*
 * Models a result report as an OperationOutcome holding a list of Issue entries. Each Issue has a
 * required severity and issue type drawn from two local enums, plus optional details, diagnostics,
 * location and expression. toBuilder turns every nested value into its builder and Builder.build
 * turns them back, with required fields taken as Builder constructor arguments. The enums map
 * between constants and their code strings through toString and fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.OperationOutcomeIssueSerializer
import dev.ohs.fhir.model.r4.serializers.OperationOutcomeSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A collection of error, warning, or information messages that result from a system action.
 */
@Serializable(with = OperationOutcomeSerializer::class)
@SerialName("OperationOutcome")
public data class OperationOutcome(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val issue: List<OperationOutcome.Issue>,
) : DomainResource() {
  /**
   * One message of the outcome. severity and code have no defaults, while location and expression
   * are lists of the model String type and may be empty.
   */
  @Serializable(with = OperationOutcomeIssueSerializer::class)
  public data class Issue(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val severity: Enumeration<OperationOutcome.IssueSeverity>,
    public val code: Enumeration<OperationOutcome.IssueType>,
    public val details: CodeableConcept? = null,
    public val diagnostics: String? = null,
    public val location: List<String> = emptyList(),
    public val expression: List<String> = emptyList(),
  ) : BackboneElement() {
    /**
     * Starts the builder from severity and code, both passed as the same enumeration values, then
     * copies the optional fields, turning each location and expression entry into its own builder
     * in list order.
     */
    public fun toBuilder(): Builder =
      Builder(severity, code).apply {
        id = this@Issue.id
        extension = this@Issue.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Issue.modifierExtension.map { it.toBuilder() }.toMutableList()
        details = this@Issue.details?.toBuilder()
        diagnostics = this@Issue.diagnostics?.toBuilder()
        location = this@Issue.location.map { it.toBuilder() }.toMutableList()
        expression = this@Issue.expression.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Issue. severity and code are constructor vars, so an Issue builder
     * always has both, and they can be replaced before build.
     */
    public class Builder(
      public var severity: Enumeration<OperationOutcome.IssueSeverity>,
      public var code: Enumeration<OperationOutcome.IssueType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var details: CodeableConcept.Builder? = null

      public var diagnostics: String.Builder? = null

      public var location: MutableList<String.Builder> = mutableListOf()

      public var expression: MutableList<String.Builder> = mutableListOf()

      /**
       * Builds the lists into new lists in the same order, so a builder with two locations yields
       * an Issue whose location list has those two entries in that order. Null details or
       * diagnostics builders give null fields.
       */
      public fun build(): OperationOutcome.Issue =
        OperationOutcome.Issue(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          severity = severity,
          code = code,
          details = details?.build(),
          diagnostics = diagnostics?.build(),
          location = location.map { it.build() },
          expression = expression.map { it.build() },
        )
    }
  }

  /**
   * Four severities, each carrying its code, the code system and a display text. toString gives
   * the code, which fromCode reads back.
   */
  public enum class IssueSeverity(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Fatal("fatal", "http://hl7.org/fhir/issue-severity", "Fatal"),
    Error("error", "http://hl7.org/fhir/issue-severity", "Error"),
    Warning("warning", "http://hl7.org/fhir/issue-severity", "Warning"),
    Information("information", "http://hl7.org/fhir/issue-severity", "Information");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively: "warning" gives Warning, while "Warning" or
       * "warn" throws IllegalArgumentException. A new constant also needs a branch here.
       */
      public fun fromCode(code: kotlin.String): IssueSeverity =
        when (code) {
          "fatal" -> Fatal
          "error" -> Error
          "warning" -> Warning
          "information" -> Information
          else -> throw IllegalArgumentException("Unknown code $code for enum IssueSeverity")
        }
    }
  }

  /**
   * Issue categories with code, system and display. A code may contain hyphens while the constant
   * name is in camel case, so valueOf("NotSupported") works but valueOf("not-supported") throws.
   * Convert through code and fromCode, not through the constant name.
   */
  public enum class IssueType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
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
    NotSupported("not-supported", "http://hl7.org/fhir/issue-type", "Content not supported"),
    Duplicate("duplicate", "http://hl7.org/fhir/issue-type", "Duplicate"),
    MultipleMatches("multiple-matches", "http://hl7.org/fhir/issue-type", "Multiple Matches"),
    NotFound("not-found", "http://hl7.org/fhir/issue-type", "Not Found"),
    Deleted("deleted", "http://hl7.org/fhir/issue-type", "Deleted"),
    TooLong("too-long", "http://hl7.org/fhir/issue-type", "Content Too Long"),
    CodeInvalid("code-invalid", "http://hl7.org/fhir/issue-type", "Invalid Code"),
    Extension("extension", "http://hl7.org/fhir/issue-type", "Unacceptable Extension"),
    TooCostly("too-costly", "http://hl7.org/fhir/issue-type", "Operation Too Costly"),
    BusinessRule("business-rule", "http://hl7.org/fhir/issue-type", "Business Rule Violation"),
    Conflict("conflict", "http://hl7.org/fhir/issue-type", "Edit Version Conflict"),
    Transient("transient", "http://hl7.org/fhir/issue-type", "Transient Issue"),
    LockError("lock-error", "http://hl7.org/fhir/issue-type", "Lock Error"),
    NoStore("no-store", "http://hl7.org/fhir/issue-type", "No Store Available"),
    Exception("exception", "http://hl7.org/fhir/issue-type", "Exception"),
    Timeout("timeout", "http://hl7.org/fhir/issue-type", "Timeout"),
    Incomplete("incomplete", "http://hl7.org/fhir/issue-type", "Incomplete Results"),
    Throttled("throttled", "http://hl7.org/fhir/issue-type", "Throttled"),
    Informational("informational", "http://hl7.org/fhir/issue-type", "Informational Note");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Lists each of the 31 codes by hand, one branch per constant. The code "unknown" is an
       * ordinary entry mapped to Unknown, not a fallback, so an unmatched code such as "bad-code"
       * throws IllegalArgumentException, as would the code of a constant added above without a
       * branch here.
       */
      public fun fromCode(code: kotlin.String): IssueType =
        when (code) {
          "invalid" -> Invalid
          "structure" -> Structure
          "required" -> Required
          "value" -> Value
          "invariant" -> Invariant
          "security" -> Security
          "login" -> Login
          "unknown" -> Unknown
          "expired" -> Expired
          "forbidden" -> Forbidden
          "suppressed" -> Suppressed
          "processing" -> Processing
          "not-supported" -> NotSupported
          "duplicate" -> Duplicate
          "multiple-matches" -> MultipleMatches
          "not-found" -> NotFound
          "deleted" -> Deleted
          "too-long" -> TooLong
          "code-invalid" -> CodeInvalid
          "extension" -> Extension
          "too-costly" -> TooCostly
          "business-rule" -> BusinessRule
          "conflict" -> Conflict
          "transient" -> Transient
          "lock-error" -> LockError
          "no-store" -> NoStore
          "exception" -> Exception
          "timeout" -> Timeout
          "incomplete" -> Incomplete
          "throttled" -> Throttled
          "informational" -> Informational
          else -> throw IllegalArgumentException("Unknown code $code for enum IssueType")
        }
    }
  }

  /**
   * Builds the issue builders first, because that list is the Builder's one constructor argument,
   * then copies the optional resource fields in the apply block. An empty issue list gives a
   * builder with an empty mutable list.
   */
  public override fun toBuilder(): Builder =
    Builder(issue.map { it.toBuilder() }.toMutableList()).apply {
      id = this@OperationOutcome.id
      meta = this@OperationOutcome.meta?.toBuilder()
      implicitRules = this@OperationOutcome.implicitRules?.toBuilder()
      language = this@OperationOutcome.language?.toBuilder()
      text = this@OperationOutcome.text?.toBuilder()
      contained = this@OperationOutcome.contained.map { it.toBuilder() }.toMutableList()
      extension = this@OperationOutcome.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@OperationOutcome.modifierExtension.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of OperationOutcome. issue is required as a constructor argument, though
   * its type accepts an empty list and nothing here checks its size.
   */
  public class Builder(
    public var issue: MutableList<OperationOutcome.Issue.Builder>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Builds each nested builder and maps issue into a new list, so later edits to this builder's
     * issue list do not reach an OperationOutcome already built.
     */
    public override fun build(): OperationOutcome =
      OperationOutcome(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        issue = issue.map { it.build() },
      )
  }
}
