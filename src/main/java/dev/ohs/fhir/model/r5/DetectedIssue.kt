/*
 * Models the FHIR R5 DetectedIssue resource as an immutable data class over DomainResource, with a
 * mutable Builder for edits. toBuilder swaps each field that has its own builder for that builder,
 * keeps the enumerations and the identified choice as they are, and copies the evidence and
 * mitigation lists while sharing their items. build goes back the other way. status is the only
 * required field and travels through the Builder constructor. Nested Evidence and Mitigation back
 * the list fields, Identified holds the DateTime-or-Period choice, and two enums translate the
 * severity and status codes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DetectedIssueEvidenceSerializer
import dev.ohs.fhir.model.r5.serializers.DetectedIssueIdentifiedSerializer
import dev.ohs.fhir.model.r5.serializers.DetectedIssueMitigationSerializer
import dev.ohs.fhir.model.r5.serializers.DetectedIssueSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status lacks a default; every list defaults to empty and every other field to null, and the
 * override fields fill the DomainResource contract.
 */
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
  val status: Enumeration<DetectedIssue.DetectedIssueStatus>,
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept? = null,
  val severity: Enumeration<DetectedIssue.DetectedIssueSeverity>? = null,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val identified: DetectedIssue.Identified? = null,
  val author: Reference? = null,
  val implicated: List<Reference> = emptyList(),
  val evidence: List<DetectedIssue.Evidence> = emptyList(),
  val detail: Markdown? = null,
  val reference: Uri? = null,
  val mitigation: List<DetectedIssue.Mitigation> = emptyList(),
) : DomainResource() {
  /**
   * Overrides the DomainResource method with the narrower DetectedIssue.Builder return type, so
   * callers get the concrete builder without a cast.
   */
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // contained holds Resource values of any kind; each becomes a Resource.Builder, and build()
      // later rebuilds them through that same base type.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.code = code?.toBuilder()
      // severity, like status, is an enumeration value without a builder, so it is handed over as
      // it is.
      it.severity = severity
      it.subject = subject?.toBuilder()
      it.encounter = encounter?.toBuilder()
      // identified is a sealed choice with no builder, so this issue and the builder share the
      // same variant object.
      it.identified = identified
      it.author = author?.toBuilder()
      it.implicated = implicated.map { item -> item.toBuilder() }.toMutableList()
      // evidence and mitigation are copied into new mutable lists that still point to the same
      // Evidence and Mitigation objects.
      it.evidence = evidence.toMutableList()
      it.detail = detail?.toBuilder()
      it.reference = reference?.toBuilder()
      it.mitigation = mitigation.toMutableList()
    }

  /**
   * status is a non-nullable constructor parameter, so a builder always has one and build() cannot
   * produce an issue without a status.
   */
  class Builder(
    var status: Enumeration<DetectedIssue.DetectedIssueStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var severity: Enumeration<DetectedIssue.DetectedIssueSeverity>? = null
    var subject: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    var identified: DetectedIssue.Identified? = null
    var author: Reference.Builder? = null
    var implicated: MutableList<Reference.Builder> = mutableListOf()
    var evidence: MutableList<DetectedIssue.Evidence> = mutableListOf()
    var detail: Markdown.Builder? = null
    var reference: Uri.Builder? = null
    var mitigation: MutableList<DetectedIssue.Mitigation> = mutableListOf()

    /**
     * Every builder field is built into a new value and every plain list is copied with toList(),
     * so each call returns a separate DetectedIssue that reflects the builder at that moment.
     */
    override fun build(): DetectedIssue =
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
        category = category.map { it.build() },
        code = code?.build(),
        severity = severity,
        subject = subject?.build(),
        encounter = encounter?.build(),
        identified = identified,
        author = author?.build(),
        implicated = implicated.map { it.build() },
        evidence = evidence.toList(),
        detail = detail?.build(),
        reference = reference?.build(),
        mitigation = mitigation.toList(),
      )
  }

  /**
   * The codes high, moderate and low all share one code system URI.
   */
  enum class DetectedIssueSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    High("high", "http://hl7.org/fhir/detectedissue-severity", "High"),
    Moderate("moderate", "http://hl7.org/fhir/detectedissue-severity", "Moderate"),
    Low("low", "http://hl7.org/fhir/detectedissue-severity", "Low");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match on code: fromCode("moderate") gives Moderate, and fromCode("medium") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DetectedIssueSeverity =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DetectedIssueSeverity")
    }
  }

  /**
   * The first three constants use the observation-status code system and Mitigated uses the
   * separate detectedissue-status system. fromCode ignores the system, so each code string must
   * stay unique across both.
   */
  enum class DetectedIssueStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preliminary("preliminary", "http://hl7.org/fhir/observation-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/observation-status", "Final"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/observation-status", "Entered in Error"),
    Mitigated("mitigated", "http://hl7.org/fhir/detectedissue-status", "Mitigated");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up by code alone; "entered-in-error" returns Entered_In_Error, whose Kotlin name
       * differs from its code.
       */
      fun fromCode(code: kotlin.String): DetectedIssueStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DetectedIssueStatus")
    }
  }

  /**
   * Both lists default to empty, so an Evidence with neither code nor detail can be constructed.
   */
  @Serializable(with = DetectedIssueEvidenceSerializer::class)
  data class Evidence(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: List<CodeableConcept> = emptyList(),
    val detail: List<Reference> = emptyList(),
  ) : BackboneElement()

  /**
   * DateTime-or-Period choice for the identified field. Each variant wraps the package model type,
   * written fully qualified because the nested names shadow it.
   */
  @Serializable(with = DetectedIssueIdentifiedSerializer::class)
  sealed interface Identified {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : DetectedIssue.Identified
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : DetectedIssue.Identified

    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period

    companion object {
      /**
       * Wraps the first non-null argument: with both present, DateTime wins and the Period is
       * ignored, and with neither the result is null.
       */
      internal fun from(
        identifiedDateTime: dev.ohs.fhir.model.r5.DateTime?,
        identifiedPeriod: dev.ohs.fhir.model.r5.Period?,
      ): DetectedIssue.Identified? =
        when {
          identifiedDateTime != null -> DateTime(identifiedDateTime)
          identifiedPeriod != null -> Period(identifiedPeriod)
          else -> null
        }
    }
  }

  /**
   * action is the one required field of a mitigation; date, author and note default to null or
   * empty.
   */
  @Serializable(with = DetectedIssueMitigationSerializer::class)
  data class Mitigation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val action: CodeableConcept,
    val date: DateTime? = null,
    val author: Reference? = null,
    val note: List<Annotation> = emptyList(),
  ) : BackboneElement()
}
