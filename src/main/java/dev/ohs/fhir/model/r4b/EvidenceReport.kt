/*
 * Models an evidence report resource as immutable data classes, each paired with a mutable open
 * Builder. Calling toBuilder turns every nested value into its builder form, and build turns it
 * back, so edits follow the path value → toBuilder → change builder fields → build. Fields that
 * hold one of several alternatives (citeAs, relatesTo target, characteristic value) are sealed
 * interfaces whose companion `from` picks the first non-null argument. Coded fields use enums with
 * a strict fromCode lookup. JSON mapping is handed to the custom serializers named in each
 * @Serializable annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.EvidenceReportCiteAsSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportRelatesToTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSectionSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSubjectCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSubjectCharacteristicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceReportSubjectSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A EvidenceReport. */
@SerialName("EvidenceReport")
@Serializable(with = EvidenceReportSerializer::class)
data class EvidenceReport(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val useContext: List<UsageContext> = emptyList(),
  val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
  val relatedIdentifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
  val citeAs: EvidenceReport.CiteAs? = null,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val note: List<Annotation> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val subject: EvidenceReport.Subject,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatesTo: List<EvidenceReport.RelatesTo> = emptyList(),
  val section: List<EvidenceReport.Section> = emptyList(),
) : DomainResource() {
  /**
   * Passes the two required fields, status and subject, to the Builder constructor, with subject
   * turned into its builder, and sets everything else afterwards in the also block. A nullable
   * single value that is null stays null through ?.toBuilder(), and each empty list becomes an
   * empty MutableList.
   */
  override fun toBuilder(): Builder = Builder(status, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list is mapped element by element into a new MutableList, so adding to or removing from
    // a builder list never changes the lists held by this report.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.relatedIdentifier = relatedIdentifier.map { it.toBuilder() }.toMutableList()
    // Assigned as-is because CiteAs and its cases declare no Builder, so the builder holds the
    // same CiteAs instance as this report.
    b.citeAs = citeAs
    b.type = type?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.relatedArtifact = relatedArtifact.map { it.toBuilder() }.toMutableList()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.editor = editor.map { it.toBuilder() }.toMutableList()
    b.reviewer = reviewer.map { it.toBuilder() }.toMutableList()
    b.endorser = endorser.map { it.toBuilder() }.toMutableList()
    b.relatesTo = relatesTo.map { it.toBuilder() }.toMutableList()
    // Each Section.toBuilder also converts that section's own sub-sections, so the whole section
    // tree becomes builders at any depth.
    b.section = section.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of EvidenceReport. Status and subject are constructor parameters because
   * the report has no defaults for them. Every other property starts as null or an empty list, so
   * a builder given only those two builds a report with all other fields at their defaults.
   */
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var subject: EvidenceReport.Subject.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
    open var relatedIdentifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
    open var citeAs: EvidenceReport.CiteAs? = null
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var relatesTo: MutableList<EvidenceReport.RelatesTo.Builder> = mutableListOf()
    open var section: MutableList<EvidenceReport.Section.Builder> = mutableListOf()

    /**
     * Reverses toBuilder by calling build on each nested builder. Lists are mapped into new lists,
     * so the builder can keep being edited or built again without touching the lists of a report
     * it already returned.
     */
    override fun build(): EvidenceReport = EvidenceReport(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      url = url?.build(),
      status = status,
      useContext = useContext.map { it.build() },
      identifier = identifier.map { it.build() },
      relatedIdentifier = relatedIdentifier.map { it.build() },
      citeAs = citeAs,
      type = type?.build(),
      note = note.map { it.build() },
      relatedArtifact = relatedArtifact.map { it.build() },
      subject = subject.build(),
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      author = author.map { it.build() },
      editor = editor.map { it.build() },
      reviewer = reviewer.map { it.build() },
      endorser = endorser.map { it.build() },
      relatesTo = relatesTo.map { it.build() },
      section = section.map { it.build() },
    )
  }

  /**
   * Either a Reference or a Markdown, never both. Being sealed, a `when` over it is exhaustive
   * with just these two cases.
   */
  @Serializable(with = EvidenceReportCiteAsSerializer::class)
  sealed interface CiteAs {
    /**
     * Each as* method returns this value cast to that case, or null for the other case. For
     * example, calling asReference() on a Markdown instance gives null.
     */
    fun asReference(): EvidenceReport.CiteAs.Reference? = this as? EvidenceReport.CiteAs.Reference
    fun asMarkdown(): EvidenceReport.CiteAs.Markdown? = this as? EvidenceReport.CiteAs.Markdown

    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : EvidenceReport.CiteAs
    data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : EvidenceReport.CiteAs

    companion object {
      /**
       * Checks the arguments in order and wraps the first non-null one. If both are given, the
       * result is Reference and the markdown is dropped. If both are null, it returns null, which
       * leaves citeAs absent.
       */
      fun from(
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        markdownValue: dev.ohs.fhir.model.r4b.Markdown?,
      ): EvidenceReport.CiteAs? = when {
        referenceValue != null -> EvidenceReport.CiteAs.Reference(referenceValue)
        markdownValue != null -> EvidenceReport.CiteAs.Markdown(markdownValue)
        else -> null
      }
    }
  }

  /**
   * Codes used by Section.mode. Each constant carries its code, the code system it belongs to and
   * a display label.
   */
  enum class ListMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Working("working", "http://hl7.org/fhir/list-mode", "Working List"),
    Snapshot("snapshot", "http://hl7.org/fhir/list-mode", "Snapshot List"),
    Changes("changes", "http://hl7.org/fhir/list-mode", "Change List"),
    ;

    /**
     * Returns the code rather than the constant name, so a string template gives "snapshot" for
     * Snapshot.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of the code property. It matches exactly and is case-sensitive, so "working" gives
       * Working, while "Working" or any unlisted text throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ListMode =
        when (code) {
          "working" -> Working
          "snapshot" -> Snapshot
          "changes" -> Changes
          else -> throw IllegalArgumentException("Unknown code $code for enum ListMode")
        }
    }
  }

  /**
   * Relationship from this report to another artifact. Both the relationship code and the target
   * are required, so neither has a default.
   */
  @Serializable(with = EvidenceReportRelatesToSerializer::class)
  data class RelatesTo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Enumeration<EvidenceReport.ReportRelationshipType>,
    val target: EvidenceReport.RelatesTo.Target,
  ) : BackboneElement() {
    /**
     * The code and target are passed straight into the Builder constructor. Target has no Builder,
     * so the builder shares the same Target instance.
     */
    open fun toBuilder(): Builder = Builder(code, target).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Code and target are constructor parameters, matching the two fields that RelatesTo requires.
     */
    open class Builder(
      open var code: Enumeration<EvidenceReport.ReportRelationshipType>,
      open var target: EvidenceReport.RelatesTo.Target,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): EvidenceReport.RelatesTo = EvidenceReport.RelatesTo(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code,
        target = target,
      )
    }

    /**
     * Target of a relationship, given either as an Identifier or as a Reference.
     */
    @Serializable(with = EvidenceReportRelatesToTargetSerializer::class)
    sealed interface Target {
      fun asIdentifier(): EvidenceReport.RelatesTo.Target.Identifier? = this as? EvidenceReport.RelatesTo.Target.Identifier
      fun asReference(): EvidenceReport.RelatesTo.Target.Reference? = this as? EvidenceReport.RelatesTo.Target.Reference

      /**
       * These case names shadow the model types Identifier and Reference inside this interface, so
       * the wrapped types are written with their full package path.
       */
      data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : EvidenceReport.RelatesTo.Target
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : EvidenceReport.RelatesTo.Target

      companion object {
        /**
         * The identifier is checked first: if both arguments are non-null, the result is
         * Identifier and the reference is ignored. If both are null, it returns null.
         */
        fun from(
          identifierValue: dev.ohs.fhir.model.r4b.Identifier?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): EvidenceReport.RelatesTo.Target? = when {
          identifierValue != null -> EvidenceReport.RelatesTo.Target.Identifier(identifierValue)
          referenceValue != null -> EvidenceReport.RelatesTo.Target.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  /**
   * Codes for RelatesTo.code. Each forward relation (replaces, amends, appends, transforms) has a
   * matching inverse whose code is in camelCase, such as replacedWith.
   */
  enum class ReportRelationshipType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Replaces("replaces", "http://hl7.org/fhir/report-relation-type", "Replaces"),
    Amends("amends", "http://hl7.org/fhir/report-relation-type", "Amends"),
    Appends("appends", "http://hl7.org/fhir/report-relation-type", "Appends"),
    Transforms("transforms", "http://hl7.org/fhir/report-relation-type", "Transforms"),
    ReplacedWith("replacedWith", "http://hl7.org/fhir/report-relation-type", "Replaced With"),
    AmendedWith("amendedWith", "http://hl7.org/fhir/report-relation-type", "Amended With"),
    AppendedWith("appendedWith", "http://hl7.org/fhir/report-relation-type", "Appended With"),
    TransformedWith("transformedWith", "http://hl7.org/fhir/report-relation-type", "Transformed With"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match. For example, "amendedWith" gives AmendedWith, while
       * "AmendedWith" or "amended-with" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ReportRelationshipType =
        when (code) {
          "replaces" -> Replaces
          "amends" -> Amends
          "appends" -> Appends
          "transforms" -> Transforms
          "replacedWith" -> ReplacedWith
          "amendedWith" -> AmendedWith
          "appendedWith" -> AppendedWith
          "transformedWith" -> TransformedWith
          else -> throw IllegalArgumentException("Unknown code $code for enum ReportRelationshipType")
        }
    }
  }

  /**
   * One section of the report, which can hold further Sections in `section`. Every field is
   * optional, which is why its Builder takes no constructor arguments.
   */
  @Serializable(with = EvidenceReportSectionSerializer::class)
  data class Section(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val title: String? = null,
    val focus: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val focusReference: dev.ohs.fhir.model.r4b.Reference? = null,
    val author: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val text: Narrative? = null,
    val mode: Enumeration<EvidenceReport.ListMode>? = null,
    val orderedBy: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val entryClassifier: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val entryReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
    val entryQuantity: List<dev.ohs.fhir.model.r4b.Quantity> = emptyList(),
    val emptyReason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val section: List<EvidenceReport.Section> = emptyList(),
  ) : BackboneElement() {
    /**
     * Converts nested sections through this same method, recursing once for each level of nesting.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.title = title?.toBuilder()
      b.focus = focus?.toBuilder()
      b.focusReference = focusReference?.toBuilder()
      b.author = author.map { it.toBuilder() }.toMutableList()
      b.text = text?.toBuilder()
      // Mode is copied directly because the builder stores the Enumeration value itself rather
      // than a builder for it. build copies it back the same way.
      b.mode = mode
      b.orderedBy = orderedBy?.toBuilder()
      b.entryClassifier = entryClassifier.map { it.toBuilder() }.toMutableList()
      b.entryReference = entryReference.map { it.toBuilder() }.toMutableList()
      b.entryQuantity = entryQuantity.map { it.toBuilder() }.toMutableList()
      b.emptyReason = emptyReason?.toBuilder()
      b.section = section.map { it.toBuilder() }.toMutableList()
    }

    /**
     * All properties start as null or empty, so Builder().build() gives a Section with every field
     * at its default.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var title: String.Builder? = null
      open var focus: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var focusReference: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var author: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var text: Narrative.Builder? = null
      open var mode: Enumeration<EvidenceReport.ListMode>? = null
      open var orderedBy: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var entryClassifier: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var entryReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
      open var entryQuantity: MutableList<dev.ohs.fhir.model.r4b.Quantity.Builder> = mutableListOf()
      open var emptyReason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var section: MutableList<EvidenceReport.Section.Builder> = mutableListOf()

      /**
       * Builds sub-sections by recursion through their own build, mirroring toBuilder.
       */
      open fun build(): EvidenceReport.Section = EvidenceReport.Section(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        title = title?.build(),
        focus = focus?.build(),
        focusReference = focusReference?.build(),
        author = author.map { it.build() },
        text = text?.build(),
        mode = mode,
        orderedBy = orderedBy?.build(),
        entryClassifier = entryClassifier.map { it.build() },
        entryReference = entryReference.map { it.build() },
        entryQuantity = entryQuantity.map { it.build() },
        emptyReason = emptyReason?.build(),
        section = section.map { it.build() },
      )
    }
  }

  /**
   * The report requires a Subject, but every field of Subject has a default. So
   * Subject.Builder().build() yields an empty subject that still meets the requirement.
   */
  @Serializable(with = EvidenceReportSubjectSerializer::class)
  data class Subject(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val characteristic: List<EvidenceReport.Subject.Characteristic> = emptyList(),
    val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {
    /**
     * Characteristics and notes are each mapped into new builder lists; converting a
     * characteristic keeps its value instance unchanged.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.characteristic = characteristic.map { it.toBuilder() }.toMutableList()
      b.note = note.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Has no required parameters, unlike the report's own Builder, because Subject declares none.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var characteristic: MutableList<EvidenceReport.Subject.Characteristic.Builder> = mutableListOf()
      open var note: MutableList<Annotation.Builder> = mutableListOf()

      open fun build(): EvidenceReport.Subject = EvidenceReport.Subject(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        characteristic = characteristic.map { it.build() },
        note = note.map { it.build() },
      )
    }

    /**
     * One characteristic of the subject. Code and value are required, while exclude and period are
     * optional.
     */
    @Serializable(with = EvidenceReportSubjectCharacteristicSerializer::class)
    data class Characteristic(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: dev.ohs.fhir.model.r4b.CodeableConcept,
      val value: EvidenceReport.Subject.Characteristic.Value,
      val exclude: dev.ohs.fhir.model.r4b.Boolean? = null,
      val period: Period? = null,
    ) : BackboneElement() {
      /**
       * Code goes in as a builder, but value is passed as the same instance because Value declares
       * no Builder.
       */
      open fun toBuilder(): Builder = Builder(code.toBuilder(), value).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.exclude = exclude?.toBuilder()
        b.period = period?.toBuilder()
      }

      /**
       * Code and value are constructor parameters, matching the two required fields of
       * Characteristic.
       */
      open class Builder(
        open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
        open var value: EvidenceReport.Subject.Characteristic.Value,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var exclude: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
        open var period: Period.Builder? = null

        /**
         * Only code and the optional fields are rebuilt; value is handed over unchanged.
         */
        open fun build(): EvidenceReport.Subject.Characteristic = EvidenceReport.Subject.Characteristic(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          value = value,
          exclude = exclude?.build(),
          period = period?.build(),
        )
      }

      /**
       * The value of a characteristic, held as exactly one of five cases. Each as* method returns
       * that case or null.
       */
      @Serializable(with = EvidenceReportSubjectCharacteristicValueSerializer::class)
      sealed interface Value {
        fun asReference(): EvidenceReport.Subject.Characteristic.Value.Reference? = this as? EvidenceReport.Subject.Characteristic.Value.Reference
        fun asCodeableConcept(): EvidenceReport.Subject.Characteristic.Value.CodeableConcept? = this as? EvidenceReport.Subject.Characteristic.Value.CodeableConcept
        fun asBoolean(): EvidenceReport.Subject.Characteristic.Value.Boolean? = this as? EvidenceReport.Subject.Characteristic.Value.Boolean
        fun asQuantity(): EvidenceReport.Subject.Characteristic.Value.Quantity? = this as? EvidenceReport.Subject.Characteristic.Value.Quantity
        fun asRange(): EvidenceReport.Subject.Characteristic.Value.Range? = this as? EvidenceReport.Subject.Characteristic.Value.Range

        /**
         * The case names shadow the model types they wrap, such as Boolean and Range, so the
         * wrapped types are written with their full package path.
         */
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : EvidenceReport.Subject.Characteristic.Value
        data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : EvidenceReport.Subject.Characteristic.Value
        data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : EvidenceReport.Subject.Characteristic.Value
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : EvidenceReport.Subject.Characteristic.Value
        data class Range(val value: dev.ohs.fhir.model.r4b.Range) : EvidenceReport.Subject.Characteristic.Value

        companion object {
          /**
           * Checks the arguments in the fixed order reference, codeableConcept, boolean, quantity,
           * range, and returns the first non-null one. For example, if both boolean and range are
           * given, the result is Boolean. If all five are null it returns null, and since
           * Characteristic.value is non-null, the caller must handle that before constructing a
           * Characteristic.
           */
          fun from(
            referenceValue: dev.ohs.fhir.model.r4b.Reference?,
            codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
            booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
            quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
            rangeValue: dev.ohs.fhir.model.r4b.Range?,
          ): EvidenceReport.Subject.Characteristic.Value? = when {
            referenceValue != null -> EvidenceReport.Subject.Characteristic.Value.Reference(referenceValue)
            codeableConceptValue != null -> EvidenceReport.Subject.Characteristic.Value.CodeableConcept(codeableConceptValue)
            booleanValue != null -> EvidenceReport.Subject.Characteristic.Value.Boolean(booleanValue)
            quantityValue != null -> EvidenceReport.Subject.Characteristic.Value.Quantity(quantityValue)
            rangeValue != null -> EvidenceReport.Subject.Characteristic.Value.Range(rangeValue)
            else -> null
          }
        }
      }
    }
  }
}
