package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceReport
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportRelatesToSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceReportSectionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import kotlinx.serialization.Serializable

/**
 * The EvidenceReport Resource is a specialized container for a collection of resources and
 * codeable concepts, adapted to support compositions of Evidence, EvidenceVariable,
 * Citation and Library resources and related concepts.
 */
@kotlinx.serialization.Serializable
data class EvidenceReportSurrogate (
  /**
   * The logical id of the resource, as used in the URL for the resource. Once assigned, this
   * value never changes.
   */
  var id: String? = null,

  /**
   * The metadata about the resource. This is content that is maintained by the infrastructure.
   * Changes to the content might not always be associated with version changes to the resource.
   */
  @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r5.serializers.MetaSerializer::class)
  var meta: Meta? = null,

  /**
   * A reference to a set of rules that were followed when the resource was constructed, and which
   * must be understood when processing the content. Often, this is a reference to an implementation
   * guide that defines the special rules along with other profiles etc.
   */
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,

  /**
   * The base language in which the resource is written.
   */
  var language: String? = null,
  var _language: Element? = null,

  /**
   * A human-readable narrative that contains a summary of the resource and can be used to represent
   * the content of the resource to a human. The narrative need not encode all the structured data,
   * but is required to contain sufficient detail to make it "clinically safe" for a human to just
   * read the narrative. Resource definitions may define what content should be represented in the
   * narrative to ensure clinical safety.
   */
  @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r5.serializers.NarrativeSerializer::class)
  var text: Narrative? = null,

  /**
   * These resources do not have an independent existence apart from the resource that contains
   * them - they cannot be identified independently, and nor can they have their own independent
   * transaction scope.
   */
  var contained: List<Resource>? = null,

  /**
   * May be used to represent additional information that is not part of the basic definition of
   * the element. To make the use of extensions safe and manageable, there is a strict set of
   * governance applied to the definition and use of extensions. Though any implementer can define
   * an extension, there is a set of requirements that SHALL be met as part of the definition of
   * the extension.
   */
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  /**
   * May be used to represent additional information that is not part of the basic definition of
   * the element and that modifies the understanding of the element in which it is contained and/or
   * the understanding of the containing element's descendants. Usually modifier elements provide
   * negation or qualification. To make the use of extensions safe and manageable, there is a
   * strict set of governance applied to the definition and use of extensions. Though any
   * implementer is allowed to define an extension, there is a set of requirements that SHALL be
   * met as part of the definition of the extension. Applications processing a resource are
   * required to check for modifier extensions.
   *
   * Modifier extensions SHALL NOT appear on Bundle or DomainResource (including extensions on
   * their primitive elements).
   */
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  /**
   * An absolute URI that is used to identify this evidence report when it is referenced in a
   * specification, model, design or an instance; also called its canonical identifier.
   * This SHOULD be globally unique.
   */
  var url: String? = null,
  var _url: Element? = null,

  /**
   * The status of this evidence report. Enables tracking the life-cycle of the content.
   * Allows filtering of evidence reports that are appropriate for use versus not.
   */
  var status: String? = null,
  var _status: Element? = null,

  /**
   * The content was developed with a focus and intent of supporting the contexts that are listed.
   * These terms may be used to assist with indexing and searching for appropriate evidence report
   * instances.
   */
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,

  /**
   * A formal identifier that is used to identify this evidence report when it is represented in
   * other formats or referenced in a specification, model, design or an instance.
   */
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,

  /**
   * An identifier that represents a prior formal version or a notable new version of this evidence
   * report. This is expected to be a relatively uncommon case but may be implemented where there
   * are notable changes and multiple formal versions exist that might be referenced by different
   * artifacts.
   */
  var relatedIdentifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,

  /**
   * Display of or reference to the bibliographic citation of the comment, classifier, or
   * artifact.
   */
  @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r5.serializers.EvidenceReportCiteAsSerializer::class)
  var citeAs: EvidenceReport.CiteAs? = null,

  /**
   * Specifies the kind of report, such as grouping of classifiers, search results, or human
   * annotated list.
   */
  @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,

  /**
   * Used for footnotes and annotations.
   */
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,

  /**
   * Related artifacts such as additional documentation, justification, or bibliographic
   * references.
   */
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,

  /**
   * Specifies the subject or focus of the report. Answers "What is this report about?".
   */
  @kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r5.serializers.EvidenceReportSubjectSerializer::class)
  var subject: EvidenceReport.Subject,

  /**
   * Name of the publisher/steward (organization or individual) of the evidence report. The publisher
   * (or steward) of the evidence report is the organization or individual primarily responsible
   * for the maintenance and upkeep of the evidence report. This is not necessarily the same
   * individual or organization that developed and initially authored the content. The publisher
   * is also not necessarily the same as the current owner or steward of the content.
   */
  var publisher: String? = null,
  var _publisher: Element? = null,

  /**
   * Contact details for the publisher of the evidence report.
   */
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,

  /**
   * An individiual, organization, or device primarily involved in the creation and maintenance of
   * the content.
   */
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,

  /**
   * An individiual, organization, or device primarily responsible for internal
   * coherence of the content.
   */
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,

  /**
   * An individiual, organization, or device asserting that the contents the medical or scientific
   * accuracy of the content.
   */
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,

  /**
   * An individiual, organization, or device with semantically meaningful involvement with the
   * content.
   */
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,

  /**
   * Relationships that this artifact has to other artifacts.
   */
  var relatesTo: List<@Serializable(with = EvidenceReportRelatesToSerializer::class) EvidenceReport.RelatesTo>? = null,

  /**
   * Content of the report.
   */
  var section: List<@Serializable(with = EvidenceReportSectionSerializer::class) EvidenceReport.Section>? = null,

) {
  /**
   * Convert this surrogate into its typed [EvidenceReport] model.
   * Each primitive field is paired with its [Element] companion where present.
   */
  fun toModel(): EvidenceReport = EvidenceReport(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    url = Uri.of(url, _url),
    status = dev.ohs.fhir.model.r5.Enumeration.of(
      dev.ohs.fhir.model.r5.terminologies.PublicationStatus
        .fromCode(status!!),
      _status),
    useContext = useContext ?: emptyList(),
    identifier = identifier ?: emptyList(),
    relatedIdentifier = relatedIdentifier ?: emptyList(),
    citeAs = citeAs,
    type = type,
    note = note ?: emptyList(),
    relatedArtifact = relatedArtifact ?: emptyList(),
    subject = subject!!,
    publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
    contact = contact ?: emptyList(),
    author = author ?: emptyList(),
    editor = editor ?: emptyList(),
    reviewer = reviewer ?: emptyList(),
    endorser = endorser ?: emptyList(),
    relatesTo = relatesTo ?: emptyList(),
    section = section ?: emptyList(),
  )

  companion object {
    /**
     * Build a surrogate from a typed [EvidenceReport] model. Empty collections are
     * stored as null.
     */
    fun fromModel(model: EvidenceReport): EvidenceReportSurrogate = EvidenceReportSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      url = model.url?.value,
      _url = model.url?.toElement(),
      status = model.status.value?.code,
      _status = model.status.toElement(),
      useContext = model.useContext.ifEmpty { null },
      identifier = model.identifier.ifEmpty { null },
      relatedIdentifier = model.relatedIdentifier.ifEmpty { null },
      citeAs = model.citeAs,
      type = model.type,
      note = model.note.ifEmpty { null },
      relatedArtifact = model.relatedArtifact.ifEmpty { null },
      subject = model.subject,
      publisher = model.publisher?.value,
      _publisher = model.publisher?.toElement(),
      contact = model.contact.ifEmpty { null },
      author = model.author.ifEmpty { null },
      editor = model.editor.ifEmpty { null },
      reviewer = model.reviewer.ifEmpty { null },
      endorser = model.endorser.ifEmpty { null },
      relatesTo = model.relatesTo.ifEmpty { null },
      section = model.section.ifEmpty { null },
    )
  }
}
