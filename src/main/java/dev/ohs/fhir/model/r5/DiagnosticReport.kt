/*
 * Models a diagnostic report as an immutable data class, serialized through
 * DiagnosticReportSerializer, with a mutable Builder for edits. toBuilder turns each nested value
 * that has a builder into one, and build turns the builders back into values field by field. The
 * Enumeration status, the Effective choice and the SupportingInfo and Media entries have no
 * builder, so both steps carry them over as they are. Only status and code have no default, so a
 * Builder must be created with both. The status enum maps wire codes to entries, and Effective
 * holds whichever one of two timing forms is present.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DiagnosticReportEffectiveSerializer
import dev.ohs.fhir.model.r5.serializers.DiagnosticReportMediaSerializer
import dev.ohs.fhir.model.r5.serializers.DiagnosticReportSerializer
import dev.ohs.fhir.model.r5.serializers.DiagnosticReportSupportingInfoSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * List fields default to empty lists rather than null, so callers can iterate them without null
 * checks, while single-valued optional fields default to null.
 */
@Serializable(with = DiagnosticReportSerializer::class)
data class DiagnosticReport(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val status: Enumeration<DiagnosticReport.DiagnosticReportStatus>,
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val effective: DiagnosticReport.Effective? = null,
  val issued: Instant? = null,
  val performer: List<Reference> = emptyList(),
  val resultsInterpreter: List<Reference> = emptyList(),
  val specimen: List<Reference> = emptyList(),
  val result: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val study: List<Reference> = emptyList(),
  val supportingInfo: List<DiagnosticReport.SupportingInfo> = emptyList(),
  val media: List<DiagnosticReport.Media> = emptyList(),
  val composition: Reference? = null,
  val conclusion: Markdown? = null,
  val conclusionCode: List<CodeableConcept> = emptyList(),
  val presentedForm: List<Attachment> = emptyList(),
) : DomainResource() {
  /**
   * Builds an editable copy. The Builder is created with the required status and a builder of
   * code, then every remaining field is set inside also. List fields become new MutableLists, so
   * adding to or removing from the Builder's lists leaves this report unchanged.
   */
  override fun toBuilder(): Builder =
    Builder(status, code.toBuilder()).also {
      // id is a plain kotlin.String with no builder, so it is copied directly.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource is converted to its own builder, and map keeps the order, so build
      // restores the same order.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.encounter = encounter?.toBuilder()
      // effective is a sealed choice with no builder, so the Builder shares the same instance.
      it.effective = effective
      it.issued = issued?.toBuilder()
      it.performer = performer.map { item -> item.toBuilder() }.toMutableList()
      it.resultsInterpreter = resultsInterpreter.map { item -> item.toBuilder() }.toMutableList()
      it.specimen = specimen.map { item -> item.toBuilder() }.toMutableList()
      it.result = result.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.study = study.map { item -> item.toBuilder() }.toMutableList()
      // SupportingInfo and Media have no builder type, so toMutableList copies the list but the
      // entries themselves are shared.
      it.supportingInfo = supportingInfo.toMutableList()
      it.media = media.toMutableList()
      it.composition = composition?.toBuilder()
      it.conclusion = conclusion?.toBuilder()
      it.conclusionCode = conclusionCode.map { item -> item.toBuilder() }.toMutableList()
      it.presentedForm = presentedForm.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of DiagnosticReport. status and code are constructor parameters because
   * the report has no default for them. Every other field starts as null or an empty list,
   * matching the report's defaults.
   */
  class Builder(
    var status: Enumeration<DiagnosticReport.DiagnosticReportStatus>,
    var code: CodeableConcept.Builder,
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
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    var effective: DiagnosticReport.Effective? = null
    var issued: Instant.Builder? = null
    var performer: MutableList<Reference.Builder> = mutableListOf()
    var resultsInterpreter: MutableList<Reference.Builder> = mutableListOf()
    var specimen: MutableList<Reference.Builder> = mutableListOf()
    var result: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var study: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Holds finished SupportingInfo values rather than builders, so changing one means replacing
     * the entry with a copy.
     */
    var supportingInfo: MutableList<DiagnosticReport.SupportingInfo> = mutableListOf()
    var media: MutableList<DiagnosticReport.Media> = mutableListOf()
    var composition: Reference.Builder? = null
    var conclusion: Markdown.Builder? = null
    var conclusionCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    var presentedForm: MutableList<Attachment.Builder> = mutableListOf()

    /**
     * Builds each nested builder and copies each list with map or toList, so the report gets lists
     * detached from this Builder. Later edits to the Builder do not reach the returned report, and
     * build can be called again to make another one.
     */
    override fun build(): DiagnosticReport =
      DiagnosticReport(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn.map { it.build() },
        status = status,
        category = category.map { it.build() },
        code = code.build(),
        subject = subject?.build(),
        encounter = encounter?.build(),
        effective = effective,
        issued = issued?.build(),
        performer = performer.map { it.build() },
        resultsInterpreter = resultsInterpreter.map { it.build() },
        specimen = specimen.map { it.build() },
        result = result.map { it.build() },
        note = note.map { it.build() },
        study = study.map { it.build() },
        supportingInfo = supportingInfo.toList(),
        media = media.toList(),
        composition = composition?.build(),
        conclusion = conclusion?.build(),
        conclusionCode = conclusionCode.map { it.build() },
        presentedForm = presentedForm.map { it.build() },
      )
  }

  /**
   * Status codes a report may carry. Every entry shares one system string, and display holds the
   * readable label. toString returns the code, so printing Final gives "final".
   */
  enum class DiagnosticReportStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Registered("registered", "http://hl7.org/fhir/diagnostic-report-status", "Registered"),
    Partial("partial", "http://hl7.org/fhir/diagnostic-report-status", "Partial"),
    Preliminary("preliminary", "http://hl7.org/fhir/diagnostic-report-status", "Preliminary"),
    Modified("modified", "http://hl7.org/fhir/diagnostic-report-status", "Modified"),
    Final("final", "http://hl7.org/fhir/diagnostic-report-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/diagnostic-report-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/diagnostic-report-status", "Corrected"),
    Appended("appended", "http://hl7.org/fhir/diagnostic-report-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/diagnostic-report-status", "Cancelled"),
    /**
     * The Kotlin name uses underscores, but the code is "entered-in-error", and fromCode accepts
     * only the hyphenated code.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/diagnostic-report-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/diagnostic-report-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order for an exact, case-sensitive match on code. For
       * example, fromCode("final") returns Final, while fromCode("Final") throws
       * IllegalArgumentException. Because toString returns code, fromCode(s.toString()) gives back
       * s for every entry.
       */
      fun fromCode(code: kotlin.String): DiagnosticReportStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DiagnosticReportStatus")
    }
  }

  /**
   * The report's effective time as exactly one of two forms: a point in time or a period. Inside
   * this interface the variant names shadow the model's DateTime and Period types, which is why
   * the wrapped types are written with their full package.
   */
  @Serializable(with = DiagnosticReportEffectiveSerializer::class)
  sealed interface Effective {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : DiagnosticReport.Effective
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : DiagnosticReport.Effective

    /**
     * Each returns the value as that variant, or null when it is the other one, so callers can
     * branch without a when.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period

    companion object {
      /**
       * Merges two separate optional inputs into one choice. When both are set, the date-time wins
       * and the period is dropped. When neither is set, the result is null, matching the report's
       * null default for effective.
       */
      internal fun from(
        effectiveDateTime: dev.ohs.fhir.model.r5.DateTime?,
        effectivePeriod: dev.ohs.fhir.model.r5.Period?,
      ): DiagnosticReport.Effective? =
        when {
          effectiveDateTime != null -> DateTime(effectiveDateTime)
          effectivePeriod != null -> Period(effectivePeriod)
          else -> null
        }
    }
  }

  /**
   * An entry in media: link is required and comment is optional. It has no builder, so the
   * report's toBuilder and build copy it as it is.
   */
  @Serializable(with = DiagnosticReportMediaSerializer::class)
  data class Media(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val comment: String? = null,
    val link: Reference,
  ) : BackboneElement()

  /**
   * An entry in supportingInfo that pairs a required type with a required reference. Like Media,
   * the Builder keeps it as a finished value.
   */
  @Serializable(with = DiagnosticReportSupportingInfoSerializer::class)
  data class SupportingInfo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val reference: Reference,
  ) : BackboneElement()
}
