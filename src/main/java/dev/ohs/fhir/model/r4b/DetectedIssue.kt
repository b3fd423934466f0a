/*
 * Models a detected clinical issue as an immutable resource with a mutable Builder. Nested
 * evidence and mitigation parts each have their own toBuilder/build pair, and a sealed choice
 * records when the issue was identified, alongside code-mapped enums for status and severity.
 * Edits go through toBuilder, changes to the builder's vars, and build, which constructs a fresh
 * instance on every call. Nested values are converted to builders on the way out and built back on
 * the way in, while Enumeration fields and the Identified choice pass through unchanged. status is
 * the only top-level field without a default and is therefore required by the Builder constructor.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DetectedIssueEvidenceSerializer
import dev.ohs.fhir.model.r4b.serializers.DetectedIssueIdentifiedSerializer
import dev.ohs.fhir.model.r4b.serializers.DetectedIssueMitigationSerializer
import dev.ohs.fhir.model.r4b.serializers.DetectedIssueSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Clinical issue with action. */
@SerialName("DetectedIssue")
@Serializable(with = DetectedIssueSerializer::class)
data class DetectedIssue(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<DetectedIssue.ObservationStatus>,
  val code: CodeableConcept? = null,
  val severity: Enumeration<DetectedIssue.DetectedIssueSeverity>? = null,
  val patient: Reference? = null,
  val identified: DetectedIssue.Identified? = null,
  val author: Reference? = null,
  val implicated: List<Reference> = emptyList(),
  val evidence: List<DetectedIssue.Evidence> = emptyList(),
  val detail: String? = null,
  val reference: Uri? = null,
  val mitigation: List<DetectedIssue.Mitigation> = emptyList(),
) : DomainResource() {
  /**
   * Overrides the DomainResource hook by seeding the builder with status and copying every other
   * field. Lists become new mutable lists of element builders, so the builder can add or drop
   * entries without touching this resource's lists. severity and identified are assigned by
   * reference since they have no builder form.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.code = code?.toBuilder()
    b.severity = severity
    b.patient = patient?.toBuilder()
    b.identified = identified
    b.author = author?.toBuilder()
    b.implicated = implicated.map { it.toBuilder() }.toMutableList()
    b.evidence = evidence.map { it.toBuilder() }.toMutableList()
    b.detail = detail?.toBuilder()
    b.reference = reference?.toBuilder()
    b.mitigation = mitigation.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Extends DomainResource.Builder and redeclares the common resource fields, each defaulting to
   * null or an empty list. A builder made with only status therefore builds a resource whose other
   * fields are all null or empty.
   */
  open class Builder(
    open var status: Enumeration<DetectedIssue.ObservationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var code: CodeableConcept.Builder? = null
    open var severity: Enumeration<DetectedIssue.DetectedIssueSeverity>? = null
    open var patient: Reference.Builder? = null
    open var identified: DetectedIssue.Identified? = null
    open var author: Reference.Builder? = null
    open var implicated: MutableList<Reference.Builder> = mutableListOf()
    open var evidence: MutableList<DetectedIssue.Evidence.Builder> = mutableListOf()
    open var detail: String.Builder? = null
    open var reference: Uri.Builder? = null
    open var mitigation: MutableList<DetectedIssue.Mitigation.Builder> = mutableListOf()

    /**
     * Nested builders are built in place, and an empty builder list yields an empty list in the
     * result. The builder stays usable afterwards, and each call returns a separate instance from
     * the builder's current state.
     */
    override fun build(): DetectedIssue = DetectedIssue(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      status = status,
      code = code?.build(),
      severity = severity,
      patient = patient?.build(),
      identified = identified,
      author = author?.build(),
      implicated = implicated.map { it.build() },
      evidence = evidence.map { it.build() },
      detail = detail?.build(),
      reference = reference?.build(),
      mitigation = mitigation.map { it.build() },
    )
  }

  /**
   * Maps each severity to its code, code system and display text. toString returns the bare code,
   * which fromCode accepts back.
   */
  enum class DetectedIssueSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    High("high", "http://hl7.org/fhir/detectedissue-severity", "High"),
    Moderate("moderate", "http://hl7.org/fhir/detectedissue-severity", "Moderate"),
    Low("low", "http://hl7.org/fhir/detectedissue-severity", "Low"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Performs an exact, case-sensitive match on the three codes: "moderate" gives Moderate,
       * while "Moderate" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DetectedIssueSeverity =
        when (code) {
          "high" -> High
          "moderate" -> Moderate
          "low" -> Low
          else -> throw IllegalArgumentException("Unknown code $code for enum DetectedIssueSeverity")
        }
    }
  }

  /**
   * All fields are optional, so its Builder takes no arguments. code and detail are independent
   * lists, and either may be empty.
   */
  @Serializable(with = DetectedIssueEvidenceSerializer::class)
  data class Evidence(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: List<CodeableConcept> = emptyList(),
    val detail: List<Reference> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code.map { it.toBuilder() }.toMutableList()
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var detail: MutableList<Reference.Builder> = mutableListOf()

      open fun build(): DetectedIssue.Evidence = DetectedIssue.Evidence(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.map { it.build() },
        detail = detail.map { it.build() },
      )
    }
  }

  /**
   * Holds either a date-time or a period; each asX accessor gives null for the other variant.
   */
  @Serializable(with = DetectedIssueIdentifiedSerializer::class)
  sealed interface Identified {
    fun asDateTime(): DetectedIssue.Identified.DateTime? = this as? DetectedIssue.Identified.DateTime
    fun asPeriod(): DetectedIssue.Identified.Period? = this as? DetectedIssue.Identified.Period

    /**
     * The parameter type is fully qualified because, inside Identified, the bare name DateTime
     * would resolve to this wrapper class itself.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : DetectedIssue.Identified
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : DetectedIssue.Identified

    companion object {
      /**
       * The date-time takes precedence: if both arguments are non-null, the period is dropped, and
       * if both are null, no Identified is produced.
       */
      fun from(
        identifiedDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        identifiedPeriod: dev.ohs.fhir.model.r4b.Period?,
      ): DetectedIssue.Identified? = when {
        identifiedDateTime != null -> DetectedIssue.Identified.DateTime(identifiedDateTime)
        identifiedPeriod != null -> DetectedIssue.Identified.Period(identifiedPeriod)
        else -> null
      }
    }
  }

  /**
   * action has no default and becomes the Builder's constructor argument. toBuilder therefore
   * converts action first and sets the optional date, author and extensions afterwards.
   */
  @Serializable(with = DetectedIssueMitigationSerializer::class)
  data class Mitigation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: CodeableConcept,
    val date: dev.ohs.fhir.model.r4b.DateTime? = null,
    val author: Reference? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(action.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.date = date?.toBuilder()
      b.author = author?.toBuilder()
    }

    open class Builder(
      open var action: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
      open var author: Reference.Builder? = null

      /**
       * action.build() is called unconditionally because action is non-null by type, whereas date
       * and author are built only when set.
       */
      open fun build(): DetectedIssue.Mitigation = DetectedIssue.Mitigation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        action = action.build(),
        date = date?.build(),
        author = author?.build(),
      )
    }
  }

  /**
   * Holds eight status codes, each with a code, code system and display text. toString returns the
   * code, so Entered_In_Error prints as entered-in-error.
   */
  enum class ObservationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/observation-status", "Registered"),
    Preliminary("preliminary", "http://hl7.org/fhir/observation-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/observation-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/observation-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/observation-status", "Corrected"),
    Cancelled("cancelled", "http://hl7.org/fhir/observation-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/observation-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/observation-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the eight lowercase codes. A display text such as "Entered in Error" is not a
       * code and throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ObservationStatus =
        when (code) {
          "registered" -> Registered
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "corrected" -> Corrected
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ObservationStatus")
        }
    }
  }
}
