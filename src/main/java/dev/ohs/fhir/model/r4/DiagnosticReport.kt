/*
 * Models a diagnostic report as an immutable data class with a nested Media backbone element, an
 * effective-time choice, a status enum, and builders for the report and for Media. status and code
 * are required, so the report Builder takes them as constructor arguments, and Media.Builder
 * likewise requires link. toBuilder converts nested values into builders and each list into a new
 * mutable list, and build reverses that. A report is therefore edited by copying it to a builder,
 * changing fields and building again. The effective choice and status move between report and
 * builder as the same objects.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DiagnosticReportEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.DiagnosticReportMediaSerializer
import dev.ohs.fhir.model.r4.serializers.DiagnosticReportSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The findings and interpretation of diagnostic  tests performed on patients, groups of patients, devices, and locations, and/or specimens derived from these. The report includes clinical context such as requesting and provider information, and some mix of atomic results, images, textual and coded interpretations, and formatted representation of diagnostic reports.
 */
@Serializable(with = DiagnosticReportSerializer::class)
@SerialName("DiagnosticReport")
public data class DiagnosticReport(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val basedOn: List<Reference> = emptyList(),
  public val status: Enumeration<DiagnosticReport.DiagnosticReportStatus>,
  public val category: List<CodeableConcept> = emptyList(),
  public val code: CodeableConcept,
  public val subject: Reference? = null,
  public val encounter: Reference? = null,
  public val effective: DiagnosticReport.Effective? = null,
  public val issued: Instant? = null,
  public val performer: List<Reference> = emptyList(),
  public val resultsInterpreter: List<Reference> = emptyList(),
  public val specimen: List<Reference> = emptyList(),
  public val result: List<Reference> = emptyList(),
  public val imagingStudy: List<Reference> = emptyList(),
  public val media: List<DiagnosticReport.Media> = emptyList(),
  public val conclusion: String? = null,
  public val conclusionCode: List<CodeableConcept> = emptyList(),
  public val presentedForm: List<Attachment> = emptyList(),
) : DomainResource() {
  /**
   * One media entry: a required link reference with an optional comment. comment uses the model
   * package's String type, which has a Builder, and not kotlin.String as id does.
   */
  @Serializable(with = DiagnosticReportMediaSerializer::class)
  public data class Media(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val comment: String? = null,
    public val link: Reference,
  ) : BackboneElement() {
    /**
     * Starts the Builder from link, the only required field, then copies the optional ones. Each
     * extension list becomes a new mutable list of builders.
     */
    public fun toBuilder(): Builder =
      Builder(link.toBuilder()).apply {
        id = this@Media.id
        extension = this@Media.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Media.modifierExtension.map { it.toBuilder() }.toMutableList()
        comment = this@Media.comment?.toBuilder()
      }

    /**
     * link is a constructor argument because Media.link has no default. The other fields start
     * null or empty.
     */
    public class Builder(
      public var link: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * String here resolves to the model package's String, so comment builds into that type
       * rather than into kotlin.String.
       */
      public var comment: String.Builder? = null

      /**
       * Builds link and each extension from its builder. A null comment builder gives a null
       * comment.
       */
      public fun build(): DiagnosticReport.Media =
        DiagnosticReport.Media(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          comment = comment?.build(),
          link = link.build(),
        )
    }
  }

  /**
   * The effective-time choice: a DateTime or a Period wrapper around the model type of the same
   * name, which the nested names shadow inside this interface.
   */
  @Serializable(with = DiagnosticReportEffectiveSerializer::class)
  public sealed interface Effective {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Effective

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Effective

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * Prefers dateTime over period. With both set, the period is dropped, and with neither, the
       * result is null.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Effective? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  /**
   * Report status codes. status is required on DiagnosticReport and is the first Builder argument.
   */
  public enum class DiagnosticReportStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/diagnostic-report-status", "Registered"),
    Partial("partial", "http://hl7.org/fhir/diagnostic-report-status", "Partial"),
    Preliminary("preliminary", "http://hl7.org/fhir/diagnostic-report-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/diagnostic-report-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/diagnostic-report-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/diagnostic-report-status", "Corrected"),
    Appended("appended", "http://hl7.org/fhir/diagnostic-report-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/diagnostic-report-status", "Cancelled"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/diagnostic-report-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/diagnostic-report-status", "Unknown");

    /**
     * Returns the code, so EnteredInError prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exactly against the ten codes. "Final" with a capital letter, or any unlisted
       * code, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DiagnosticReportStatus =
        when (code) {
          "registered" -> Registered
          "partial" -> Partial
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "corrected" -> Corrected
          "appended" -> Appended
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum DiagnosticReportStatus")
        }
    }
  }

  /**
   * Passes status and a builder of code to the Builder constructor, then copies the optional
   * fields. subject, encounter, issued and conclusion stay null when absent, and each list, media
   * included, is rebuilt as a new mutable list of builders.
   */
  public override fun toBuilder(): Builder =
    Builder(status, code.toBuilder()).apply {
      id = this@DiagnosticReport.id
      meta = this@DiagnosticReport.meta?.toBuilder()
      implicitRules = this@DiagnosticReport.implicitRules?.toBuilder()
      language = this@DiagnosticReport.language?.toBuilder()
      text = this@DiagnosticReport.text?.toBuilder()
      contained = this@DiagnosticReport.contained.map { it.toBuilder() }.toMutableList()
      extension = this@DiagnosticReport.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@DiagnosticReport.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@DiagnosticReport.identifier.map { it.toBuilder() }.toMutableList()
      basedOn = this@DiagnosticReport.basedOn.map { it.toBuilder() }.toMutableList()
      category = this@DiagnosticReport.category.map { it.toBuilder() }.toMutableList()
      subject = this@DiagnosticReport.subject?.toBuilder()
      encounter = this@DiagnosticReport.encounter?.toBuilder()
      // effective is kept as the same wrapper object because the choice has no builder.
      effective = this@DiagnosticReport.effective
      issued = this@DiagnosticReport.issued?.toBuilder()
      performer = this@DiagnosticReport.performer.map { it.toBuilder() }.toMutableList()
      resultsInterpreter = this@DiagnosticReport.resultsInterpreter.map { it.toBuilder() }.toMutableList()
      specimen = this@DiagnosticReport.specimen.map { it.toBuilder() }.toMutableList()
      result = this@DiagnosticReport.result.map { it.toBuilder() }.toMutableList()
      imagingStudy = this@DiagnosticReport.imagingStudy.map { it.toBuilder() }.toMutableList()
      // Each Media entry is converted through Media.toBuilder, so its link and extensions become
      // builders too.
      media = this@DiagnosticReport.media.map { it.toBuilder() }.toMutableList()
      conclusion = this@DiagnosticReport.conclusion?.toBuilder()
      conclusionCode = this@DiagnosticReport.conclusionCode.map { it.toBuilder() }.toMutableList()
      presentedForm = this@DiagnosticReport.presentedForm.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Requires status and code, both non-null without defaults on DiagnosticReport. subject, unlike
   * code, is optional here and starts null.
   */
  public class Builder(
    public var status: Enumeration<DiagnosticReport.DiagnosticReportStatus>,
    public var code: CodeableConcept.Builder,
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

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var subject: Reference.Builder? = null

    public var encounter: Reference.Builder? = null

    /**
     * Set through a wrapper such as DiagnosticReport.Effective.Period(...).
     */
    public var effective: DiagnosticReport.Effective? = null

    public var issued: Instant.Builder? = null

    public var performer: MutableList<Reference.Builder> = mutableListOf()

    public var resultsInterpreter: MutableList<Reference.Builder> = mutableListOf()

    public var specimen: MutableList<Reference.Builder> = mutableListOf()

    public var result: MutableList<Reference.Builder> = mutableListOf()

    public var imagingStudy: MutableList<Reference.Builder> = mutableListOf()

    public var media: MutableList<DiagnosticReport.Media.Builder> = mutableListOf()

    /**
     * A model String builder, as for Media.comment.
     */
    public var conclusion: String.Builder? = null

    public var conclusionCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var presentedForm: MutableList<Attachment.Builder> = mutableListOf()

    /**
     * Builds code and every set nested builder into a new DiagnosticReport. Unset optionals become
     * null or empty lists, and repeated calls give independently built nested parts.
     */
    public override fun build(): DiagnosticReport =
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
        imagingStudy = imagingStudy.map { it.build() },
        media = media.map { it.build() },
        conclusion = conclusion?.build(),
        conclusionCode = conclusionCode.map { it.build() },
        presentedForm = presentedForm.map { it.build() },
      )
  }
}
