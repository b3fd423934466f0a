/*
 * Represents a FHIR R4 DetectedIssue resource as an immutable data class. It has two nested
 * backbone elements, a two-way choice type for when the issue was identified, and two coded enums.
 * Every data class pairs with a mutable Builder: toBuilder turns each nested value into its own
 * builder and each list into a new mutable list of builders, and build walks the same fields back
 * into a new instance. Required fields (status, and action in Mitigation) are builder constructor
 * parameters, so a builder cannot exist without them. Fields typed String are this package's
 * String element; kotlin.String is written out where a plain string is meant.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DetectedIssueEvidenceSerializer
import dev.ohs.fhir.model.r4.serializers.DetectedIssueIdentifiedSerializer
import dev.ohs.fhir.model.r4.serializers.DetectedIssueMitigationSerializer
import dev.ohs.fhir.model.r4.serializers.DetectedIssueSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Indicates an actual or potential clinical issue with or between one or more active or proposed clinical actions for a patient; e.g. Drug-drug interaction, Ineffective treatment frequency, Procedure-condition conflict, etc.
 */
@Serializable(with = DetectedIssueSerializer::class)
@SerialName("DetectedIssue")
public data class DetectedIssue(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<DetectedIssue.ObservationStatus>,
  public val code: CodeableConcept? = null,
  public val severity: Enumeration<DetectedIssue.DetectedIssueSeverity>? = null,
  public val patient: Reference? = null,
  public val identified: DetectedIssue.Identified? = null,
  public val author: Reference? = null,
  public val implicated: List<Reference> = emptyList(),
  public val evidence: List<DetectedIssue.Evidence> = emptyList(),
  public val detail: String? = null,
  public val reference: Uri? = null,
  public val mitigation: List<DetectedIssue.Mitigation> = emptyList(),
) : DomainResource() {
  /**
   * One piece of supporting evidence: coded reasons plus references to the records behind them.
   * Every field is optional, so its Builder takes no arguments, and an Evidence whose lists are
   * all empty can still be built.
   */
  @Serializable(with = DetectedIssueEvidenceSerializer::class)
  public data class Evidence(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: List<CodeableConcept> = emptyList(),
    public val detail: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Each list is mapped element by element into a new mutable list of builders, so adding to or
     * removing from the builder's lists leaves this instance's lists untouched; element order is
     * kept.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Evidence.id
        extension = this@Evidence.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Evidence.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Evidence.code.map { it.toBuilder() }.toMutableList()
        detail = this@Evidence.detail.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Starts with a null id and empty lists. build can be called more than once; each call maps
     * whatever the lists hold at that moment.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var detail: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Builds every nested builder in list order; an empty builder list gives an empty list,
       * matching the data class defaults.
       */
      public fun build(): DetectedIssue.Evidence =
        DetectedIssue.Evidence(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.map { it.build() },
          detail = detail.map { it.build() },
        )
    }
  }

  /**
   * An action taken against the issue. action has no default and is non-null, so
   * Mitigation.Builder requires it as a constructor argument, while date and author stay optional.
   */
  @Serializable(with = DetectedIssueMitigationSerializer::class)
  public data class Mitigation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val action: CodeableConcept,
    public val date: dev.ohs.fhir.model.r4.DateTime? = null,
    public val author: Reference? = null,
  ) : BackboneElement() {
    /**
     * action is converted first and handed to the Builder constructor because the builder cannot
     * be created without it. The remaining fields are then copied inside apply, and an absent date
     * or author stays null rather than becoming an empty builder.
     */
    public fun toBuilder(): Builder =
      Builder(action.toBuilder()).apply {
        id = this@Mitigation.id
        extension = this@Mitigation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Mitigation.modifierExtension.map { it.toBuilder() }.toMutableList()
        // DateTime.toBuilder copies the id, turns each extension into a builder and keeps the
        // date-time value as it is.
        date = this@Mitigation.date?.toBuilder()
        author = this@Mitigation.author?.toBuilder()
      }

    public class Builder(
      public var action: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

      public var author: Reference.Builder? = null

      /**
       * action.build() always runs, so the result always has an action; date and author are built
       * only when their builders are set.
       */
      public fun build(): DetectedIssue.Mitigation =
        DetectedIssue.Mitigation(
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
   * Choice type for the moment of identification: either a single date-time or a period. Because
   * it is sealed, the two data classes below are its only implementations, so a when over it needs
   * no else branch. It is serialized through its own named serializer.
   */
  @Serializable(with = DetectedIssueIdentifiedSerializer::class)
  public sealed interface Identified {
    /**
     * The wrapped type is fully qualified because, inside Identified, the simple name DateTime
     * refers to this wrapper class itself.
     */
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Identified

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Identified

    /**
     * Returns this as the DateTime variant, or null when it is a Period; asPeriod does the
     * reverse.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * Builds the choice from two separately read candidates. dateTime is checked first, so when
       * both are non-null the period is dropped: from(dt, p) gives DateTime(dt), from(null, p)
       * gives Period(p), and from(null, null) gives null, which leaves identified absent.
       */
      internal fun from(
        dateTime: dev.ohs.fhir.model.r4.DateTime?,
        period: dev.ohs.fhir.model.r4.Period?,
      ): Identified? =
        when {
          dateTime != null -> DateTime(dateTime)
          period != null -> Period(period)
          else -> null
        }
    }
  }

  /**
   * Severity codes. code is the value written in the resource, system names the code system and
   * display is the human label.
   */
  public enum class DetectedIssueSeverity(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    High("high", "http://hl7.org/fhir/detectedissue-severity", "High"),
    Moderate("moderate", "http://hl7.org/fhir/detectedissue-severity", "Moderate"),
    Low("low", "http://hl7.org/fhir/detectedissue-severity", "Low");

    /**
     * Returns the code, so Low prints as low in string templates rather than as the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact lowercase code. Any other spelling, such as High, throws
       * IllegalArgumentException instead of returning a default.
       */
      public fun fromCode(code: kotlin.String): DetectedIssueSeverity =
        when (code) {
          "high" -> High
          "moderate" -> Moderate
          "low" -> Low
          else -> throw IllegalArgumentException("Unknown code $code for enum DetectedIssueSeverity")
        }
    }
  }

  /**
   * Status values taken from the observation status code system. The codes differ from the
   * constant names in case and, for EnteredInError, in form (entered-in-error), so enum valueOf
   * cannot replace fromCode.
   */
  public enum class ObservationStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/observation-status", "Registered"),
    Preliminary("preliminary", "http://hl7.org/fhir/observation-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/observation-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/observation-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/observation-status", "Corrected"),
    Cancelled("cancelled", "http://hl7.org/fhir/observation-status", "Cancelled"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/observation-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/observation-status", "Unknown");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps each of the eight codes to its constant. An unrecognised code throws
       * IllegalArgumentException, so callers parsing input must handle the exception.
       */
      public fun fromCode(code: kotlin.String): ObservationStatus =
        when (code) {
          "registered" -> Registered
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "corrected" -> Corrected
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ObservationStatus")
        }
    }
  }

  /**
   * status goes to the Builder constructor because it is required. severity and identified are
   * copied as the same objects because the builder holds those types directly, not builders of
   * them. Every other single field becomes its own builder or stays null.
   */
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@DetectedIssue.id
      meta = this@DetectedIssue.meta?.toBuilder()
      implicitRules = this@DetectedIssue.implicitRules?.toBuilder()
      language = this@DetectedIssue.language?.toBuilder()
      text = this@DetectedIssue.text?.toBuilder()
      contained = this@DetectedIssue.contained.map { it.toBuilder() }.toMutableList()
      extension = this@DetectedIssue.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@DetectedIssue.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@DetectedIssue.identifier.map { it.toBuilder() }.toMutableList()
      code = this@DetectedIssue.code?.toBuilder()
      severity = this@DetectedIssue.severity
      patient = this@DetectedIssue.patient?.toBuilder()
      identified = this@DetectedIssue.identified
      author = this@DetectedIssue.author?.toBuilder()
      implicated = this@DetectedIssue.implicated.map { it.toBuilder() }.toMutableList()
      evidence = this@DetectedIssue.evidence.map { it.toBuilder() }.toMutableList()
      detail = this@DetectedIssue.detail?.toBuilder()
      reference = this@DetectedIssue.reference?.toBuilder()
      mitigation = this@DetectedIssue.mitigation.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of DetectedIssue that extends DomainResource.Builder. Only status must be
   * given up front; every other field starts null or empty.
   */
  public class Builder(
    public var status: Enumeration<DetectedIssue.ObservationStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var code: CodeableConcept.Builder? = null

    public var severity: Enumeration<DetectedIssue.DetectedIssueSeverity>? = null

    public var patient: Reference.Builder? = null

    /**
     * Holds the finished choice value, not a builder, so changing when the issue was identified
     * means assigning a new Identified.DateTime or Identified.Period.
     */
    public var identified: DetectedIssue.Identified? = null

    public var author: Reference.Builder? = null

    public var implicated: MutableList<Reference.Builder> = mutableListOf()

    public var evidence: MutableList<DetectedIssue.Evidence.Builder> = mutableListOf()

    /**
     * Builder of this package's String element, not a kotlin.String.
     */
    public var detail: String.Builder? = null

    public var reference: Uri.Builder? = null

    public var mitigation: MutableList<DetectedIssue.Mitigation.Builder> = mutableListOf()

    /**
     * Builds each nested builder and assembles the resource, while status, severity and identified
     * pass through unchanged. The builder is not cleared afterwards, so it can be edited further
     * and built again.
     */
    public override fun build(): DetectedIssue =
      DetectedIssue(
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
}
