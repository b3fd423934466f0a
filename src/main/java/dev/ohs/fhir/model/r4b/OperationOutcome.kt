/*
 * Models an outcome report as an immutable data class holding a list of issues, each pairing a
 * severity and an issue type with optional details, diagnostics and location paths. Values move
 * two ways: toBuilder turns an instance and all its nested values into mutable builders, and
 * Builder.build turns them back, building every nested builder on the way. Issue follows the same
 * pattern, but its builder demands severity and code up front, so no issue can be built without
 * them. The two enums map between wire codes and constants through fromCode and toString, and
 * serialization is delegated to the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.OperationOutcomeIssueSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationOutcomeSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Information about the success/failure of an action. */
@SerialName("OperationOutcome")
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
   * Copies each field into a fresh Builder. The kotlin.String id is assigned directly, and
   * nullable elements become builders only when present, so null stays null. Each list is mapped
   * element by element into a new MutableList, so callers can add or remove entries without
   * touching this instance's lists. For example, an outcome with two issues yields a builder whose
   * issue list holds two Issue.Builder objects.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // map keeps order, so the builder lists issues in the same order the outcome held them.
    b.issue = issue.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of OperationOutcome. Every field starts empty or null, so
   * Builder().build() yields an outcome with no issues.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var issue: MutableList<OperationOutcome.Issue.Builder> = mutableListOf()

    /**
     * Builds each nested builder in turn and wraps the results in new lists from map. Later edits
     * to this builder's lists therefore do not reach an outcome already built, and calling build
     * twice yields two separate instances.
     */
    override fun build(): OperationOutcome = OperationOutcome(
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

  /**
   * One reported problem. severity and code have no defaults, so both must be supplied whether the
   * issue is made directly or through its Builder. location and expression are ordered lists of
   * the model's String element that default to empty.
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
  ) : BackboneElement() {
    /**
     * Passes severity and code straight into the builder constructor because they are held as
     * Enumeration values rather than builders. Everything else converts as in the outer toBuilder,
     * and diagnostics is rebuilt only when present.
     */
    open fun toBuilder(): Builder = Builder(severity, code).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.details = details?.toBuilder()
      b.diagnostics = diagnostics?.toBuilder()
      b.location = location.map { it.toBuilder() }.toMutableList()
      b.expression = expression.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Taking severity and code as constructor arguments means a builder, and so every issue it
     * builds, always has both set. They stay var so they can be replaced before build.
     */
    open class Builder(
      open var severity: Enumeration<OperationOutcome.IssueSeverity>,
      open var code: Enumeration<OperationOutcome.IssueType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var details: CodeableConcept.Builder? = null
      open var diagnostics: String.Builder? = null
      open var location: MutableList<String.Builder> = mutableListOf()
      open var expression: MutableList<String.Builder> = mutableListOf()

      /**
       * Severity and code are handed over as held, while the optional and list fields are built
       * from their builders. An empty location list builds to an empty list, not null.
       */
      open fun build(): OperationOutcome.Issue = OperationOutcome.Issue(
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
   * Severity levels, each carrying its wire code, the code system it belongs to and a display
   * label.
   */
  enum class IssueSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Fatal("fatal", "http://hl7.org/fhir/issue-severity", "Fatal"),
    Error("error", "http://hl7.org/fhir/issue-severity", "Error"),
    Warning("warning", "http://hl7.org/fhir/issue-severity", "Warning"),
    Information("information", "http://hl7.org/fhir/issue-severity", "Information"),
    ;

    /**
     * Returns the wire code, so string templates and logs print error rather than the constant
     * name Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of code. It matches the exact, case-sensitive string, so fromCode("warning") gives
       * Warning, while "Warning" or an empty string throws IllegalArgumentException naming the bad
       * code.
       */
      fun fromCode(code: kotlin.String): IssueSeverity =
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
   * Issue categories in the same shape as IssueSeverity. Constant names use underscores where the
   * wire code has hyphens, so Not_Found stands for not-found.
   */
  enum class IssueType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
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
    Transient("transient", "http://hl7.org/fhir/issue-type", "Transient Issue"),
    Lock_Error("lock-error", "http://hl7.org/fhir/issue-type", "Lock Error"),
    No_Store("no-store", "http://hl7.org/fhir/issue-type", "No Store Available"),
    Exception("exception", "http://hl7.org/fhir/issue-type", "Exception"),
    Timeout("timeout", "http://hl7.org/fhir/issue-type", "Timeout"),
    Incomplete("incomplete", "http://hl7.org/fhir/issue-type", "Incomplete Results"),
    Throttled("throttled", "http://hl7.org/fhir/issue-type", "Throttled"),
    Informational("informational", "http://hl7.org/fhir/issue-type", "Informational Note"),
    ;

    /**
     * Yields the hyphenated wire code, so Multiple_Matches prints as multiple-matches.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps each wire code back to its constant by exact match. "too-long" gives Too_Long, but
       * the constant name "Too_Long" is not accepted and throws IllegalArgumentException. A
       * constant added to the enum must also get a branch here, or it cannot be parsed.
       */
      fun fromCode(code: kotlin.String): IssueType =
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
          "not-supported" -> Not_Supported
          "duplicate" -> Duplicate
          "multiple-matches" -> Multiple_Matches
          "not-found" -> Not_Found
          "deleted" -> Deleted
          "too-long" -> Too_Long
          "code-invalid" -> Code_Invalid
          "extension" -> Extension
          "too-costly" -> Too_Costly
          "business-rule" -> Business_Rule
          "conflict" -> Conflict
          "transient" -> Transient
          "lock-error" -> Lock_Error
          "no-store" -> No_Store
          "exception" -> Exception
          "timeout" -> Timeout
          "incomplete" -> Incomplete
          "throttled" -> Throttled
          "informational" -> Informational
          else -> throw IllegalArgumentException("Unknown code $code for enum IssueType")
        }
    }
  }
}
