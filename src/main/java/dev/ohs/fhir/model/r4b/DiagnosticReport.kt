/*
 * Models the report resource as an immutable data class paired with a mutable Builder. toBuilder
 * turns every nested value into its builder and Builder.build turns them back, so a caller edits a
 * copy and rebuilds it instead of changing the original. status and code are the only properties
 * without a default, so both are Builder constructor arguments and must be supplied up front.
 * Effective is a sealed choice between a date-time and a period, and Media is a backbone element
 * with its own value-and-Builder pair. DiagnosticReportStatus maps wire codes to entries and back
 * through toString and fromCode.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DiagnosticReportEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.DiagnosticReportMediaSerializer
import dev.ohs.fhir.model.r4b.serializers.DiagnosticReportSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A Diagnostic report - a combination of request information, atomic results, images, interpretation, as well as formatted reports. */
@SerialName("DiagnosticReport")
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
  val imagingStudy: List<Reference> = emptyList(),
  val media: List<DiagnosticReport.Media> = emptyList(),
  val conclusion: String? = null,
  val conclusionCode: List<CodeableConcept> = emptyList(),
  val presentedForm: List<Attachment> = emptyList(),
) : DomainResource() {
  /**
   * Starts the builder with the two required values, then copies each optional field. Single
   * values go through ?.toBuilder, so null stays null, and each list is mapped element by element
   * into a fresh MutableList, so edits to the builder's lists never touch this report's lists.
   * status passes through as the same Enumeration object.
   */
  override fun toBuilder(): Builder = Builder(status, code.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.subject = subject?.toBuilder()
    b.encounter = encounter?.toBuilder()
    // effective has no builder form, so the report and the builder share the same sealed value.
    b.effective = effective
    b.issued = issued?.toBuilder()
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.resultsInterpreter = resultsInterpreter.map { it.toBuilder() }.toMutableList()
    b.specimen = specimen.map { it.toBuilder() }.toMutableList()
    b.result = result.map { it.toBuilder() }.toMutableList()
    b.imagingStudy = imagingStudy.map { it.toBuilder() }.toMutableList()
    b.media = media.map { it.toBuilder() }.toMutableList()
    // conclusion is the package's own String type, which has a Builder, unlike the kotlin.String
    // used for id.
    b.conclusion = conclusion?.toBuilder()
    b.conclusionCode = conclusionCode.map { it.toBuilder() }.toMutableList()
    b.presentedForm = presentedForm.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable staging area for a report. Every var is open, and build can be called repeatedly, each
   * call producing a new report from the current state.
   */
  open class Builder(
    open var status: Enumeration<DiagnosticReport.DiagnosticReportStatus>,
    open var code: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String, so it is stored directly rather than as a builder.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var subject: Reference.Builder? = null
    open var encounter: Reference.Builder? = null
    /**
     * Holds the finished sealed value, not a builder; assign DiagnosticReport.Effective.DateTime
     * or .Period directly, or leave it null.
     */
    open var effective: DiagnosticReport.Effective? = null
    open var issued: Instant.Builder? = null
    open var performer: MutableList<Reference.Builder> = mutableListOf()
    open var resultsInterpreter: MutableList<Reference.Builder> = mutableListOf()
    open var specimen: MutableList<Reference.Builder> = mutableListOf()
    open var result: MutableList<Reference.Builder> = mutableListOf()
    open var imagingStudy: MutableList<Reference.Builder> = mutableListOf()
    open var media: MutableList<DiagnosticReport.Media.Builder> = mutableListOf()
    open var conclusion: String.Builder? = null
    open var conclusionCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var presentedForm: MutableList<Attachment.Builder> = mutableListOf()

    /**
     * Builds every nested builder in place of its value. A list of three performer builders yields
     * a read-only list of three built references in the same order, and an empty list yields an
     * empty one. An exception thrown by any nested build propagates out of this call.
     */
    override fun build(): DiagnosticReport = DiagnosticReport(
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

  /**
   * Each entry carries its wire code, the code-system string shared by all ten entries, and a
   * display label.
   */
  enum class DiagnosticReportStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/diagnostic-report-status", "Registered"),
    Partial("partial", "http://hl7.org/fhir/diagnostic-report-status", "Partial"),
    Preliminary("preliminary", "http://hl7.org/fhir/diagnostic-report-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/diagnostic-report-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/diagnostic-report-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/diagnostic-report-status", "Corrected"),
    Appended("appended", "http://hl7.org/fhir/diagnostic-report-status", "Appended"),
    Cancelled("cancelled", "http://hl7.org/fhir/diagnostic-report-status", "Cancelled"),
    /**
     * The entry name uses underscores because Kotlin identifiers cannot hold the hyphens in
     * entered-in-error, so convert through code or fromCode, never through name.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/diagnostic-report-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/diagnostic-report-status", "Unknown"),
    ;

    /**
     * Returns the wire code, so Final prints as final and fromCode(Final.toString()) gives back
     * Final.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on the wire code: fromCode("final") is Final, while "Final" or
       * an empty string throws IllegalArgumentException. The when does not read the entries, so a
       * new entry needs its own branch here.
       */
      fun fromCode(code: kotlin.String): DiagnosticReportStatus =
        when (code) {
          "registered" -> Registered
          "partial" -> Partial
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "corrected" -> Corrected
          "appended" -> Appended
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum DiagnosticReportStatus")
        }
    }
  }

  /**
   * Either a single date-time or a period; because it is sealed, a when over it needs only the two
   * subclasses.
   */
  @Serializable(with = DiagnosticReportEffectiveSerializer::class)
  sealed interface Effective {
    /**
     * Safe-cast accessors return the matching case or null, so asDateTime on a Period value gives
     * null rather than an exception.
     */
    fun asDateTime(): DiagnosticReport.Effective.DateTime? = this as? DiagnosticReport.Effective.DateTime
    fun asPeriod(): DiagnosticReport.Effective.Period? = this as? DiagnosticReport.Effective.Period

    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : DiagnosticReport.Effective
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : DiagnosticReport.Effective

    companion object {
      /**
       * Collapses two mutually exclusive source fields into one value. Date-time is checked first,
       * so when both are given the period is dropped: from(dt, p) returns DateTime(dt), from(null,
       * p) returns Period(p), and from(null, null) returns null.
       */
      fun from(
        effectiveDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        effectivePeriod: dev.ohs.fhir.model.r4b.Period?,
      ): DiagnosticReport.Effective? = when {
        effectiveDateTime != null -> DiagnosticReport.Effective.DateTime(effectiveDateTime)
        effectivePeriod != null -> DiagnosticReport.Effective.Period(effectivePeriod)
        else -> null
      }
    }
  }

  /**
   * A media entry of a report; link is its only required property and therefore the only Builder
   * constructor argument.
   */
  @Serializable(with = DiagnosticReportMediaSerializer::class)
  data class Media(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val comment: String? = null,
    val link: Reference,
  ) : BackboneElement() {
    /**
     * Same round trip as the report: the required link goes to the constructor, then the optional
     * fields follow, with the extension lists mapped into new mutable lists.
     */
    open fun toBuilder(): Builder = Builder(link.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.comment = comment?.toBuilder()
    }

    /**
     * Unlike the report's Builder, this one extends nothing, so build is declared open here
     * instead of overriding.
     */
    open class Builder(
      open var link: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var comment: String.Builder? = null

      /**
       * Produces a new Media on each call; comment stays null when no comment builder was set.
       */
      open fun build(): DiagnosticReport.Media = DiagnosticReport.Media(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        comment = comment?.build(),
        link = link.build(),
      )
    }
  }
}
