/*
 * Models the R5 Citation resource as an immutable data class, with serialization handed to
 * CitationSerializer and the per-element serializers imported here. Edits make a round trip:
 * toBuilder turns an instance into a mutable Builder, callers change its vars and lists, and build
 * produces a new Citation. Primitive and general datatype fields travel as their own builders. The
 * Citation-specific nested elements, such as Summary, StatusDate and CitedArtifact, are carried
 * over as the same objects. The nested types and the enum mirror the resource's backbone elements,
 * its expanded related-artifact codes and the versionAlgorithm choice.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactAbstractSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactClassificationSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactContributorshipEntryContributionInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactContributorshipEntrySerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactContributorshipSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactContributorshipSummarySerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactPartSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactPublicationFormPublishedInSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactPublicationFormSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactRelatesToSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactStatusDateSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactTitleSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactVersionSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactWebLocationSerializer
import dev.ohs.fhir.model.r5.serializers.CitationClassificationSerializer
import dev.ohs.fhir.model.r5.serializers.CitationSerializer
import dev.ohs.fhir.model.r5.serializers.CitationStatusDateSerializer
import dev.ohs.fhir.model.r5.serializers.CitationSummarySerializer
import dev.ohs.fhir.model.r5.serializers.CitationVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status lacks a default, so it is the one argument a caller must supply. Every list defaults
 * to empty rather than null, and every other single-valued field defaults to null. Inside this
 * package, String, Boolean and Date name the FHIR primitive types, which is why id alone is
 * spelled kotlin.String.
 */
@Serializable(with = CitationSerializer::class)
data class Citation(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: Citation.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val summary: List<Citation.Summary> = emptyList(),
  val classification: List<Citation.Classification> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val currentState: List<CodeableConcept> = emptyList(),
  val statusDate: List<Citation.StatusDate> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val citedArtifact: Citation.CitedArtifact? = null,
) : DomainResource() {
  // Seeds the Builder with the required status, then fills each field. Nullable datatype fields
  // are turned into builders with ?.toBuilder(), so a null stays null. Lists are mapped element by
  // element into fresh MutableLists, so adding to a builder list never touches this instance's
  // list. For example, a Citation with two identifiers yields a builder whose identifier list
  // holds two Identifier.Builder objects.
  override fun toBuilder(): Builder =
    Builder(status).also {
      // id is a plain kotlin.String with no builder type, so it is assigned directly.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained Resource becomes its own Resource.Builder, so a nested resource can be
      // edited through this builder and is rebuilt by build.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm has no builder, so the same choice object is placed in the builder and
      // later handed back unchanged by build.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      // summary, classification and statusDate hold Citation's own element types, which have no
      // builder. toMutableList gives the builder a new list, so adding or removing entries leaves
      // this Citation untouched, but the elements themselves are the same objects in both.
      it.summary = summary.toMutableList()
      it.classification = classification.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.currentState = currentState.map { item -> item.toBuilder() }.toMutableList()
      it.statusDate = statusDate.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      // citedArtifact is passed through as the same object; changing part of it means constructing
      // a modified copy and assigning it to the builder.
      it.citedArtifact = citedArtifact
    }

  // status is a constructor parameter because Citation has no default for it. Every other field
  // starts as null or an empty mutable list, so Builder(status).build() yields a Citation holding
  // only that status.
  class Builder(
    var status: Enumeration<PublicationStatus>,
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
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: Citation.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    /**
     * Summary, Classification and StatusDate entries are stored as finished elements, not
     * builders; to edit one, replace its list entry with a data-class copy.
     */
    var summary: MutableList<Citation.Summary> = mutableListOf()
    var classification: MutableList<Citation.Classification> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var currentState: MutableList<CodeableConcept.Builder> = mutableListOf()
    var statusDate: MutableList<Citation.StatusDate> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var citedArtifact: Citation.CitedArtifact? = null

    /**
     * Builds every nested builder again on each call and snapshots element lists with toList.
     * Calling build twice therefore gives two separate Citations, and later edits to the builder
     * do not reach one already returned.
     */
    override fun build(): Citation =
      Citation(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        versionAlgorithm = versionAlgorithm,
        name = name?.build(),
        title = title?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        summary = summary.toList(),
        classification = classification.toList(),
        note = note.map { it.build() },
        currentState = currentState.map { it.build() },
        statusDate = statusDate.toList(),
        relatedArtifact = relatedArtifact.map { it.build() },
        citedArtifact = citedArtifact,
      )
  }

  // Describes the cited work itself. Every field is optional. version, part and contributorship
  // hold at most one element, and the rest are lists that default to empty.
  @Serializable(with = CitationCitedArtifactSerializer::class)
  data class CitedArtifact(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val relatedIdentifier: List<Identifier> = emptyList(),
    val dateAccessed: DateTime? = null,
    val version: Citation.CitedArtifact.Version? = null,
    val currentState: List<CodeableConcept> = emptyList(),
    val statusDate: List<Citation.CitedArtifact.StatusDate> = emptyList(),
    val title: List<Citation.CitedArtifact.Title> = emptyList(),
    val abstract: List<Citation.CitedArtifact.Abstract> = emptyList(),
    val part: Citation.CitedArtifact.Part? = null,
    val relatesTo: List<Citation.CitedArtifact.RelatesTo> = emptyList(),
    val publicationForm: List<Citation.CitedArtifact.PublicationForm> = emptyList(),
    val webLocation: List<Citation.CitedArtifact.WebLocation> = emptyList(),
    val classification: List<Citation.CitedArtifact.Classification> = emptyList(),
    val contributorship: Citation.CitedArtifact.Contributorship? = null,
    val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {

    @Serializable(with = CitationCitedArtifactAbstractSerializer::class)
    data class Abstract(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val language: CodeableConcept? = null,
      val text: Markdown,
      val copyright: Markdown? = null,
    ) : BackboneElement()

    /**
     * Shaped like the top-level Citation.Classification but with an extra artifactAssessment list
     * of references. The two are distinct types, so one cannot be placed in the other's list.
     */
    @Serializable(with = CitationCitedArtifactClassificationSerializer::class)
    data class Classification(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val classifier: List<CodeableConcept> = emptyList(),
      val artifactAssessment: List<Reference> = emptyList(),
    ) : BackboneElement()

    /**
     * complete is a nullable Boolean, so unset, true and false are three separate states. entry
     * holds individual contributors, while summary holds Markdown summaries of the contributor
     * list.
     */
    @Serializable(with = CitationCitedArtifactContributorshipSerializer::class)
    data class Contributorship(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val complete: Boolean? = null,
      val entry: List<Citation.CitedArtifact.Contributorship.Entry> = emptyList(),
      val summary: List<Citation.CitedArtifact.Contributorship.Summary> = emptyList(),
    ) : BackboneElement() {

      /**
       * contributor is the one required field. Each ContributionInstance in contributionInstance
       * records a single typed contribution with an optional time, and correspondingContact is a
       * nullable Boolean with three states.
       */
      @Serializable(with = CitationCitedArtifactContributorshipEntrySerializer::class)
      data class Entry(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val contributor: Reference,
        val forenameInitials: String? = null,
        val affiliation: List<Reference> = emptyList(),
        val contributionType: List<CodeableConcept> = emptyList(),
        val role: CodeableConcept? = null,
        val contributionInstance: List<Citation.CitedArtifact.Contributorship.Entry.ContributionInstance> = emptyList(),
        val correspondingContact: Boolean? = null,
        val rankingOrder: PositiveInt? = null,
      ) : BackboneElement() {

        /**
         * type is required and time optional, so an instance can say what was contributed without
         * saying when.
         */
        @Serializable(with = CitationCitedArtifactContributorshipEntryContributionInstanceSerializer::class)
        data class ContributionInstance(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val type: CodeableConcept,
          val time: DateTime? = null,
        ) : BackboneElement()
      }

      /**
       * value is the required Markdown text; type, style and source are optional codes describing
       * it.
       */
      @Serializable(with = CitationCitedArtifactContributorshipSummarySerializer::class)
      data class Summary(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: CodeableConcept? = null,
        val style: CodeableConcept? = null,
        val source: CodeableConcept? = null,
        val value: Markdown,
      ) : BackboneElement()
    }

    /**
     * At most one Part per CitedArtifact. value is a FHIR String and baseCitation a Reference, and
     * either may be absent.
     */
    @Serializable(with = CitationCitedArtifactPartSerializer::class)
    data class Part(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val value: String? = null,
      val baseCitation: Reference? = null,
    ) : BackboneElement()

    /**
     * Every field is optional. Page data is kept as strings (pageString, firstPage, lastPage,
     * pageCount), so no numeric check is made on it here. A structured articleDate and a free-text
     * publicationDateText can be carried side by side.
     */
    @Serializable(with = CitationCitedArtifactPublicationFormSerializer::class)
    data class PublicationForm(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val publishedIn: Citation.CitedArtifact.PublicationForm.PublishedIn? = null,
      val citedMedium: CodeableConcept? = null,
      val volume: String? = null,
      val issue: String? = null,
      val articleDate: DateTime? = null,
      val publicationDateText: String? = null,
      val publicationDateSeason: String? = null,
      val lastRevisionDate: DateTime? = null,
      val language: List<CodeableConcept> = emptyList(),
      val accessionNumber: String? = null,
      val pageString: String? = null,
      val firstPage: String? = null,
      val lastPage: String? = null,
      val pageCount: String? = null,
      val copyright: Markdown? = null,
    ) : BackboneElement() {

      /**
       * Describes the containing publication; publisher is a Reference while publisherLocation is
       * plain text.
       */
      @Serializable(with = CitationCitedArtifactPublicationFormPublishedInSerializer::class)
      data class PublishedIn(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: CodeableConcept? = null,
        val identifier: List<Identifier> = emptyList(),
        val title: String? = null,
        val publisher: Reference? = null,
        val publisherLocation: String? = null,
      ) : BackboneElement()
    }

    /**
     * type is required and is an Enumeration over RelatedArtifactTypeExpanded, so its codes come
     * from that enum, including the two reprint codes. The target may be given as citation text, a
     * document attachment, a canonical resource or a resourceReference, and all of these are
     * optional here.
     */
    @Serializable(with = CitationCitedArtifactRelatesToSerializer::class)
    data class RelatesTo(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<Citation.RelatedArtifactTypeExpanded>,
      val classifier: List<CodeableConcept> = emptyList(),
      val label: String? = null,
      val display: String? = null,
      val citation: Markdown? = null,
      val document: Attachment? = null,
      val resource: Canonical? = null,
      val resourceReference: Reference? = null,
    ) : BackboneElement()

    /**
     * Has the same fields as Citation.StatusDate but is a separate type, so a value of one cannot
     * go into the other's list. activity and period are both required.
     */
    @Serializable(with = CitationCitedArtifactStatusDateSerializer::class)
    data class StatusDate(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val activity: CodeableConcept,
      val actual: Boolean? = null,
      val period: Period,
    ) : BackboneElement()

    /**
     * text is required. type is a list, so a single title can carry several type codes.
     */
    @Serializable(with = CitationCitedArtifactTitleSerializer::class)
    data class Title(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: List<CodeableConcept> = emptyList(),
      val language: CodeableConcept? = null,
      val text: Markdown,
    ) : BackboneElement()

    /**
     * value is required, so a Version element always states its version text; baseCitation is
     * optional.
     */
    @Serializable(with = CitationCitedArtifactVersionSerializer::class)
    data class Version(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: String,
      val baseCitation: Reference? = null,
    ) : BackboneElement()

    /**
     * Both fields are optional, so an entry may carry classifiers with no url.
     */
    @Serializable(with = CitationCitedArtifactWebLocationSerializer::class)
    data class WebLocation(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val classifier: List<CodeableConcept> = emptyList(),
      val url: Uri? = null,
    ) : BackboneElement()
  }

  // Classifies the Citation record itself. By contrast, CitedArtifact.Classification classifies
  // the cited work and can also reference assessments.
  @Serializable(with = CitationClassificationSerializer::class)
  data class Classification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val classifier: List<CodeableConcept> = emptyList(),
  ) : BackboneElement()

  // Each entry carries the wire code, its code-system URI and a display label. All entries share
  // one system except Reprint and Reprint_Of, which use the expanded system.
  enum class RelatedArtifactTypeExpanded(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Entry names replace hyphens with underscores, e.g. Derived_From for the code derived-from.
     * The display texts of Comments_On and Comment_In differ from their names.
     */
    Documentation("documentation", "http://hl7.org/fhir/related-artifact-type", "Documentation"),
    Justification("justification", "http://hl7.org/fhir/related-artifact-type", "Justification"),
    Citation("citation", "http://hl7.org/fhir/related-artifact-type", "Citation"),
    Predecessor("predecessor", "http://hl7.org/fhir/related-artifact-type", "Predecessor"),
    Successor("successor", "http://hl7.org/fhir/related-artifact-type", "Successor"),
    Derived_From("derived-from", "http://hl7.org/fhir/related-artifact-type", "Derived From"),
    Depends_On("depends-on", "http://hl7.org/fhir/related-artifact-type", "Depends On"),
    Composed_Of("composed-of", "http://hl7.org/fhir/related-artifact-type", "Composed Of"),
    Part_Of("part-of", "http://hl7.org/fhir/related-artifact-type", "Part Of"),
    Amends("amends", "http://hl7.org/fhir/related-artifact-type", "Amends"),
    Amended_With("amended-with", "http://hl7.org/fhir/related-artifact-type", "Amended With"),
    Appends("appends", "http://hl7.org/fhir/related-artifact-type", "Appends"),
    Appended_With("appended-with", "http://hl7.org/fhir/related-artifact-type", "Appended With"),
    Cites("cites", "http://hl7.org/fhir/related-artifact-type", "Cites"),
    Cited_By("cited-by", "http://hl7.org/fhir/related-artifact-type", "Cited By"),
    Comments_On("comments-on", "http://hl7.org/fhir/related-artifact-type", "Is Comment On"),
    Comment_In("comment-in", "http://hl7.org/fhir/related-artifact-type", "Has Comment In"),
    Contains("contains", "http://hl7.org/fhir/related-artifact-type", "Contains"),
    Contained_In("contained-in", "http://hl7.org/fhir/related-artifact-type", "Contained In"),
    Corrects("corrects", "http://hl7.org/fhir/related-artifact-type", "Corrects"),
    Correction_In("correction-in", "http://hl7.org/fhir/related-artifact-type", "Correction In"),
    Replaces("replaces", "http://hl7.org/fhir/related-artifact-type", "Replaces"),
    Replaced_With("replaced-with", "http://hl7.org/fhir/related-artifact-type", "Replaced With"),
    Retracts("retracts", "http://hl7.org/fhir/related-artifact-type", "Retracts"),
    Retracted_By("retracted-by", "http://hl7.org/fhir/related-artifact-type", "Retracted By"),
    Signs("signs", "http://hl7.org/fhir/related-artifact-type", "Signs"),
    Similar_To("similar-to", "http://hl7.org/fhir/related-artifact-type", "Similar To"),
    Supports("supports", "http://hl7.org/fhir/related-artifact-type", "Supports"),
    Supported_With("supported-with", "http://hl7.org/fhir/related-artifact-type", "Supported With"),
    Transforms("transforms", "http://hl7.org/fhir/related-artifact-type", "Transforms"),
    Transformed_Into("transformed-into", "http://hl7.org/fhir/related-artifact-type", "Transformed Into"),
    Transformed_With("transformed-with", "http://hl7.org/fhir/related-artifact-type", "Transformed With"),
    Documents("documents", "http://hl7.org/fhir/related-artifact-type", "Documents"),
    Specification_Of("specification-of", "http://hl7.org/fhir/related-artifact-type", "Specification Of"),
    Created_With("created-with", "http://hl7.org/fhir/related-artifact-type", "Created With"),
    Cite_As("cite-as", "http://hl7.org/fhir/related-artifact-type", "Cite As"),
    Reprint("reprint", "http://hl7.org/fhir/related-artifact-type-expanded", "Reprint"),
    Reprint_Of("reprint-of", "http://hl7.org/fhir/related-artifact-type-expanded", "Reprint Of");

    /**
     * Returning code means string templates and logs show the wire value, e.g. Derived_From prints
     * as derived-from rather than its entry name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in order for an exact, case-sensitive match on code. fromCode("cite-as")
       * returns Cite_As, while fromCode("Cite-As") finds nothing and throws
       * IllegalArgumentException, so callers parsing outside input must catch it.
       */
      fun fromCode(code: kotlin.String): RelatedArtifactTypeExpanded =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RelatedArtifactTypeExpanded")
    }
  }

  // Status history entry for the Citation record. activity and period are required, and actual is
  // a nullable Boolean with three states.
  @Serializable(with = CitationStatusDateSerializer::class)
  data class StatusDate(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val activity: CodeableConcept,
    val actual: Boolean? = null,
    val period: Period,
  ) : BackboneElement()

  // text is required Markdown; style optionally codes how it is presented.
  @Serializable(with = CitationSummarySerializer::class)
  data class Summary(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val style: CodeableConcept? = null,
    val text: Markdown,
  ) : BackboneElement()

  // Holds one of the two allowed forms of versionAlgorithm. Inside this interface the nested class
  // String shadows the FHIR String type, so the wrapped types are written with their full package
  // names.
  @Serializable(with = CitationVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : Citation.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Citation.VersionAlgorithm

    /**
     * Both accessors are safe casts: asString returns null when the value is a Coding, and
     * asCoding returns null for a String, so callers can test a variant without a when.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Merges two optional inputs into one choice. If both are set, the string wins, so from(s,
       * c) returns String(s) and c is dropped. If both are null, the result is null, which fits
       * the nullable versionAlgorithm field.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): Citation.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
