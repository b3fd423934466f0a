/*
 * Models the FHIR R5 EvidenceReport resource as immutable data classes, each bound to its own
 * custom kotlinx serializer, with a mutable Builder for editing. A caller turns an instance into a
 * Builder with toBuilder, changes its vars, and gets a new instance from build. Nested elements
 * that have builders travel as builders in between, while the citeAs, subject, relatesTo and
 * section values pass through unchanged. Choice-typed fields are sealed interfaces whose from
 * factories pick the first non-null candidate, and the coded enums map to and from their wire
 * codes through fromCode and toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.EvidenceReportCiteAsSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportRelatesToSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportRelatesToTargetSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSectionSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSubjectCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSubjectCharacteristicValueSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSubjectSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Root resource. status and subject have no defaults, so every construction must supply them;
 * every other field defaults to null or an empty list. Inside this package the unqualified String
 * names the model's own String element type, which has a Builder, so plain-text ids are spelled
 * kotlin.String.
 */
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
  val status: Enumeration<PublicationStatus>,
  val useContext: List<UsageContext> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val relatedIdentifier: List<Identifier> = emptyList(),
  val citeAs: EvidenceReport.CiteAs? = null,
  val type: CodeableConcept? = null,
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
   * Seeds the Builder with the two required values, then fills each optional field. Single
   * elements become their own builders through a null-safe toBuilder, so a null field stays null,
   * and each list is mapped element by element into a new mutable list of builders. citeAs,
   * relatesTo and section are copied as values, because the Builder keeps those types as plain
   * data rather than builders.
   */
  override fun toBuilder(): Builder =
    Builder(status, subject).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // An empty contained list becomes an empty mutable list here, not null.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.relatedIdentifier = relatedIdentifier.map { item -> item.toBuilder() }.toMutableList()
      it.citeAs = citeAs
      it.type = type?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      // toMutableList makes a new list, so adding or removing entries on the Builder leaves this
      // instance's list alone; the RelatesTo and Section elements themselves are the same objects.
      it.relatesTo = relatesTo.toMutableList()
      it.section = section.toMutableList()
    }

  /**
   * Mutable counterpart of EvidenceReport. The constructor takes status and subject as non-null
   * values, so a Builder cannot lack the two fields build must pass; all other properties start
   * null or as empty mutable lists and can be set in any order before build.
   */
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var subject: EvidenceReport.Subject,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var relatedIdentifier: MutableList<Identifier.Builder> = mutableListOf()
    var citeAs: EvidenceReport.CiteAs? = null
    var type: CodeableConcept.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatesTo: MutableList<EvidenceReport.RelatesTo> = mutableListOf()
    var section: MutableList<EvidenceReport.Section> = mutableListOf()

    /**
     * Creates a fresh EvidenceReport from the current builder state. Each nested builder is built
     * at this moment, so edits made to a nested builder before this call are reflected. Each list
     * is copied with map or toList, so later changes to the Builder's lists do not reach the
     * result.
     */
    override fun build(): EvidenceReport =
      EvidenceReport(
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
        subject = subject,
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatesTo = relatesTo.toList(),
        section = section.toList(),
      )
  }

  /**
   * How the report is cited: either a Reference or a Markdown value, each wrapped in a nested
   * class that shadows the model type of the same name, hence the fully qualified types inside.
   */
  @Serializable(with = EvidenceReportCiteAsSerializer::class)
  sealed interface CiteAs {
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : EvidenceReport.CiteAs
    data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : EvidenceReport.CiteAs

    /**
     * Returns this cast to the wanted case, or null when the value holds the other case, so
     * callers can branch without a when over the sealed type.
     */
    fun asReference(): Reference? = this as? Reference
    fun asMarkdown(): Markdown? = this as? Markdown

    companion object {
      /**
       * Builds the choice from one nullable candidate per case and keeps the first non-null in
       * parameter order: with both set, Reference wins and the markdown is dropped; with only
       * citeAsMarkdown set, it returns Markdown; with neither, it returns null rather than
       * throwing.
       */
      internal fun from(
        citeAsReference: dev.ohs.fhir.model.r5.Reference?,
        citeAsMarkdown: dev.ohs.fhir.model.r5.Markdown?,
      ): EvidenceReport.CiteAs? =
        when {
          citeAsReference != null -> Reference(citeAsReference)
          citeAsMarkdown != null -> Markdown(citeAsMarkdown)
          else -> null
        }
    }
  }

  /**
   * Coded list modes, each carrying its code, code system and display text; Section.mode holds one
   * of these inside an Enumeration.
   */
  enum class ListMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Working("working", "http://hl7.org/fhir/list-mode", "Working List"),
    Snapshot("snapshot", "http://hl7.org/fhir/list-mode", "Snapshot List"),
    Changes("changes", "http://hl7.org/fhir/list-mode", "Change List");

    /**
     * Returns the wire code, so a string template prints working rather than the entry name
     * Working.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear scan over entries for an exact, case-sensitive code match: fromCode("snapshot")
       * gives Snapshot, while fromCode("Snapshot") or any unknown code throws
       * IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): ListMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ListMode")
    }
  }

  /**
   * Link to another report or artifact. code, the relationship type, and target are both required,
   * while id and the extension lists default to null and empty.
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
     * Target of a RelatesTo. Its url, identifier, display and resource are independent nullable
     * fields, so the constructor accepts none, one or several of them.
     */
    @Serializable(with = EvidenceReportRelatesToTargetSerializer::class)
    data class Target(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val url: Uri? = null,
      val identifier: Identifier? = null,
      val display: Markdown? = null,
      val resource: Reference? = null,
    ) : BackboneElement()
  }

  /**
   * Relationship codes come in four pairs, one entry for each direction, such as Replaces and
   * ReplacedWith; RelatesTo.code holds one of them.
   */
  enum class ReportRelationshipType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Replaces("replaces", "http://hl7.org/fhir/report-relation-type", "Replaces"),
    Amends("amends", "http://hl7.org/fhir/report-relation-type", "Amends"),
    Appends("appends", "http://hl7.org/fhir/report-relation-type", "Appends"),
    Transforms("transforms", "http://hl7.org/fhir/report-relation-type", "Transforms"),
    ReplacedWith("replacedWith", "http://hl7.org/fhir/report-relation-type", "Replaced With"),
    AmendedWith("amendedWith", "http://hl7.org/fhir/report-relation-type", "Amended With"),
    AppendedWith("appendedWith", "http://hl7.org/fhir/report-relation-type", "Appended With"),
    TransformedWith("transformedWith", "http://hl7.org/fhir/report-relation-type", "Transformed With");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same exact-match lookup as ListMode. The reverse-direction codes are camel case, so
       * fromCode("replacedWith") succeeds while "replacedwith" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ReportRelationshipType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ReportRelationshipType")
    }
  }

  /**
   * Report section. Its own section list holds child Sections, so sections form a tree of any
   * depth, and code that walks them must recurse; mode takes ListMode values.
   */
  @Serializable(with = EvidenceReportSectionSerializer::class)
  data class Section(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val title: String? = null,
    val focus: CodeableConcept? = null,
    val focusReference: Reference? = null,
    val author: List<Reference> = emptyList(),
    val text: Narrative? = null,
    val mode: Enumeration<EvidenceReport.ListMode>? = null,
    val orderedBy: CodeableConcept? = null,
    val entryClassifier: List<CodeableConcept> = emptyList(),
    val entryReference: List<Reference> = emptyList(),
    val entryQuantity: List<Quantity> = emptyList(),
    val emptyReason: CodeableConcept? = null,
    val section: List<EvidenceReport.Section> = emptyList(),
  ) : BackboneElement()

  enum class SectionMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Working("working", "http://hl7.org/fhir/list-mode", "Working List"),
    Snapshot("snapshot", "http://hl7.org/fhir/list-mode", "Snapshot List"),
    Changes("changes", "http://hl7.org/fhir/list-mode", "Change List");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): SectionMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SectionMode")
    }
  }

  /**
   * Subject of the report. It is passed into the Builder as a value rather than a builder, and all
   * its fields are optional, including the characteristic list.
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
     * One trait of the subject. code and value are required, while exclude and period may be null.
     */
    @Serializable(with = EvidenceReportSubjectCharacteristicSerializer::class)
    data class Characteristic(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: CodeableConcept,
      val value: EvidenceReport.Subject.Characteristic.Value,
      val exclude: Boolean? = null,
      val period: Period? = null,
    ) : BackboneElement() {

      /**
       * Five-way value choice. The nested names Boolean, Quantity and the rest shadow the model
       * types inside this interface, so the wrapped values and the from parameters use fully
       * qualified names.
       */
      @Serializable(with = EvidenceReportSubjectCharacteristicValueSerializer::class)
      sealed interface Value {
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : EvidenceReport.Subject.Characteristic.Value
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : EvidenceReport.Subject.Characteristic.Value
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : EvidenceReport.Subject.Characteristic.Value
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : EvidenceReport.Subject.Characteristic.Value
        data class Range(val value: dev.ohs.fhir.model.r5.Range) : EvidenceReport.Subject.Characteristic.Value

        fun asReference(): Reference? = this as? Reference
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asBoolean(): Boolean? = this as? Boolean
        fun asQuantity(): Quantity? = this as? Quantity
        fun asRange(): Range? = this as? Range

        companion object {
          /**
           * Returns the wrapper for the first non-null argument in the order Reference,
           * CodeableConcept, Boolean, Quantity, Range. For example, with valueBoolean and
           * valueRange both set the result is Boolean and valueRange is dropped; with all five
           * null the result is null.
           */
          internal fun from(
            valueReference: dev.ohs.fhir.model.r5.Reference?,
            valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
            valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
            valueRange: dev.ohs.fhir.model.r5.Range?,
          ): EvidenceReport.Subject.Characteristic.Value? =
            when {
              valueReference != null -> Reference(valueReference)
              valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
              valueBoolean != null -> Boolean(valueBoolean)
              valueQuantity != null -> Quantity(valueQuantity)
              valueRange != null -> Range(valueRange)
              else -> null
            }
        }
      }
    }
  }
}
