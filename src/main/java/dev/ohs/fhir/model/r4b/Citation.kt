/*
 * Models a citation resource as a tree of read-only data classes: the root carries publication
 * metadata and an optional CitedArtifact, which nests further types for titles, abstracts,
 * versions, publication forms, contributors and classifications. Every type has a mutable Builder;
 * toBuilder turns an object and all its children into builders, and build walks the builder tree
 * back down, calling build on each child. Fields the model requires, such as status, abstract text
 * or a status date's period, are Builder constructor parameters. The two RelatesTo types hold a
 * sealed Target wrapping one of four kinds of value, with a from helper that picks the first
 * non-null candidate.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactAbstractSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactClassificationSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactClassificationWhoClassifiedSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactContributorshipEntryAffiliationInfoSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactContributorshipEntryContributionInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactContributorshipEntrySerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactContributorshipSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactContributorshipSummarySerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPartSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPublicationFormPeriodicReleaseSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPublicationFormPublishedInSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactPublicationFormSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactRelatesToTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactStatusDateSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactTitleSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactVersionSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationCitedArtifactWebLocationSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationClassificationSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationRelatesToSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationRelatesToTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationStatusDateSerializer
import dev.ohs.fhir.model.r4b.serializers.CitationSummarySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A description of identification, location, or contributorship of a publication (article or artifact). */
@SerialName("Citation")
@Serializable(with = CitationSerializer::class)
data class Citation(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: dev.ohs.fhir.model.r4b.Uri? = null,
  val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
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
  val relatesTo: List<Citation.RelatesTo> = emptyList(),
  val citedArtifact: Citation.CitedArtifact? = null,
) : DomainResource() {
  // Only status is required on the root, so it alone goes into the constructor, as the same
  // Enumeration object and not a builder. Every other field, url included, is copied after
  // construction, with null singles left null and lists mapped in order.
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // url is nullable here, so a Citation without a url turns into a builder whose url is null,
    // and building that gives a Citation without a url again.
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.effectivePeriod = effectivePeriod?.toBuilder()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.editor = editor.map { it.toBuilder() }.toMutableList()
    b.reviewer = reviewer.map { it.toBuilder() }.toMutableList()
    b.endorser = endorser.map { it.toBuilder() }.toMutableList()
    // summary, classification, statusDate and relatesTo are Citation's own nested types, separate
    // from the same-named types under CitedArtifact; each list converts through its own toBuilder.
    b.summary = summary.map { it.toBuilder() }.toMutableList()
    b.classification = classification.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    // currentState is a plain list of CodeableConcepts; statusDate, a separate list, pairs an
    // activity with a period, and no code here ties the two lists together.
    b.currentState = currentState.map { it.toBuilder() }.toMutableList()
    b.statusDate = statusDate.map { it.toBuilder() }.toMutableList()
    b.relatesTo = relatesTo.map { it.toBuilder() }.toMutableList()
    // citedArtifact is a single optional object, not a list; when it is null the builder's
    // citedArtifact stays null and no nested builders are created.
    b.citedArtifact = citedArtifact?.toBuilder()
  }

  // Mutable form of Citation. status is the only constructor parameter; everything else starts
  // null or empty, so Builder(status).build() yields a Citation with just status set and every
  // list empty.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * The fully qualified names pick the model's Uri and Identifier without doubt; inside the
     * nested Target interfaces the short names Uri and Identifier refer to the wrapper classes
     * instead.
     */
    open var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var effectivePeriod: Period.Builder? = null
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var summary: MutableList<Citation.Summary.Builder> = mutableListOf()
    open var classification: MutableList<Citation.Classification.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var currentState: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var statusDate: MutableList<Citation.StatusDate.Builder> = mutableListOf()
    open var relatesTo: MutableList<Citation.RelatesTo.Builder> = mutableListOf()
    /**
     * Holds a builder, not a CitedArtifact, so the whole artifact subtree can be edited in place
     * before build is called.
     */
    open var citedArtifact: Citation.CitedArtifact.Builder? = null

    /**
     * Rebuilds the tree top down: each nested build runs while this Citation's arguments are
     * evaluated, so CitedArtifact and everything below it are created anew on each call. An
     * exception from any nested build propagates and no Citation is returned.
     */
    override fun build(): Citation = Citation(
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
      approvalDate = approvalDate?.build(),
      lastReviewDate = lastReviewDate?.build(),
      effectivePeriod = effectivePeriod?.build(),
      author = author.map { it.build() },
      editor = editor.map { it.build() },
      reviewer = reviewer.map { it.build() },
      endorser = endorser.map { it.build() },
      summary = summary.map { it.build() },
      classification = classification.map { it.build() },
      note = note.map { it.build() },
      currentState = currentState.map { it.build() },
      statusDate = statusDate.map { it.build() },
      relatesTo = relatesTo.map { it.build() },
      citedArtifact = citedArtifact?.build(),
    )
  }

  // Describes the cited work itself. It has no required field, so an empty CitedArtifact can be
  // built. Single-valued parts (version, part, contributorship, dateAccessed) are nullable; every
  // other field is a list whose order is kept through toBuilder and build.
  @Serializable(with = CitationCitedArtifactSerializer::class)
  data class CitedArtifact(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
    val relatedIdentifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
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
    /**
     * With no required field the Builder starts empty and all properties are copied afterwards;
     * the single nested objects go through ?.toBuilder, leaving null where the artifact has none.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier.map { it.toBuilder() }.toMutableList()
      b.relatedIdentifier = relatedIdentifier.map { it.toBuilder() }.toMutableList()
      b.dateAccessed = dateAccessed?.toBuilder()
      // version becomes a Version.Builder, whose required value is converted inside
      // Version.toBuilder.
      b.version = version?.toBuilder()
      b.currentState = currentState.map { it.toBuilder() }.toMutableList()
      b.statusDate = statusDate.map { it.toBuilder() }.toMutableList()
      // title and abstract are lists of nested types; each entry brings its required Markdown text
      // into its own Builder constructor.
      b.title = title.map { it.toBuilder() }.toMutableList()
      b.abstract = abstract.map { it.toBuilder() }.toMutableList()
      b.part = part?.toBuilder()
      b.relatesTo = relatesTo.map { it.toBuilder() }.toMutableList()
      b.publicationForm = publicationForm.map { it.toBuilder() }.toMutableList()
      b.webLocation = webLocation.map { it.toBuilder() }.toMutableList()
      b.classification = classification.map { it.toBuilder() }.toMutableList()
      // contributorship recurses deepest: its toBuilder converts entries and summaries, and each
      // entry then converts its affiliation info and contribution instances.
      b.contributorship = contributorship?.toBuilder()
      b.note = note.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mirror of CitedArtifact with builders in place of values. Lists start empty, so entries can
     * be appended to title or abstract without setup.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
      open var relatedIdentifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
      open var dateAccessed: DateTime.Builder? = null
      open var version: Citation.CitedArtifact.Version.Builder? = null
      open var currentState: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var statusDate: MutableList<Citation.CitedArtifact.StatusDate.Builder> = mutableListOf()
      open var title: MutableList<Citation.CitedArtifact.Title.Builder> = mutableListOf()
      open var abstract: MutableList<Citation.CitedArtifact.Abstract.Builder> = mutableListOf()
      open var part: Citation.CitedArtifact.Part.Builder? = null
      open var relatesTo: MutableList<Citation.CitedArtifact.RelatesTo.Builder> = mutableListOf()
      open var publicationForm: MutableList<Citation.CitedArtifact.PublicationForm.Builder> = mutableListOf()
      open var webLocation: MutableList<Citation.CitedArtifact.WebLocation.Builder> = mutableListOf()
      open var classification: MutableList<Citation.CitedArtifact.Classification.Builder> = mutableListOf()
      open var contributorship: Citation.CitedArtifact.Contributorship.Builder? = null
      open var note: MutableList<Annotation.Builder> = mutableListOf()

      /**
       * Single nested builders are built only when non-null and every list is mapped, so
       * Builder().build() equals CitedArtifact().
       */
      open fun build(): Citation.CitedArtifact = Citation.CitedArtifact(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        relatedIdentifier = relatedIdentifier.map { it.build() },
        dateAccessed = dateAccessed?.build(),
        version = version?.build(),
        currentState = currentState.map { it.build() },
        statusDate = statusDate.map { it.build() },
        title = title.map { it.build() },
        abstract = abstract.map { it.build() },
        part = part?.build(),
        relatesTo = relatesTo.map { it.build() },
        publicationForm = publicationForm.map { it.build() },
        webLocation = webLocation.map { it.build() },
        classification = classification.map { it.build() },
        contributorship = contributorship?.build(),
        note = note.map { it.build() },
      )
    }

    @Serializable(with = CitationCitedArtifactAbstractSerializer::class)
    data class Abstract(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val language: CodeableConcept? = null,
      val text: Markdown,
      val copyright: Markdown? = null,
    ) : BackboneElement() {
      /**
       * text is required, so it is converted first and passed to the Builder constructor; the
       * optional fields are filled in afterwards, null singles staying null.
       */
      open fun toBuilder(): Builder = Builder(text.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.language = language?.toBuilder()
        b.copyright = copyright?.toBuilder()
      }

      /**
       * text is a constructor parameter, so an Abstract.Builder always has text to build; it is an
       * open var and can be replaced by another Markdown.Builder later.
       */
      open class Builder(
        open var text: Markdown.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: CodeableConcept.Builder? = null
        open var language: CodeableConcept.Builder? = null
        open var copyright: Markdown.Builder? = null

        /**
         * text.build() is called unconditionally, while each optional field goes through ?.build
         * and may yield null.
         */
        open fun build(): Citation.CitedArtifact.Abstract = Citation.CitedArtifact.Abstract(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          language = language?.build(),
          text = text.build(),
          copyright = copyright?.build(),
        )
      }
    }

    /**
     * Classification of the cited artifact: an optional type, any number of classifier codes and
     * an optional WhoClassified record. The root-level Citation.Classification has the first two
     * fields but no whoClassified.
     */
    @Serializable(with = CitationCitedArtifactClassificationSerializer::class)
    data class Classification(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val classifier: List<CodeableConcept> = emptyList(),
      val whoClassified: Citation.CitedArtifact.Classification.WhoClassified? = null,
    ) : BackboneElement() {
      /**
       * No field is required; classifier is mapped entry by entry and whoClassified recurses only
       * when present.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.classifier = classifier.map { it.toBuilder() }.toMutableList()
        b.whoClassified = whoClassified?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: CodeableConcept.Builder? = null
        open var classifier: MutableList<CodeableConcept.Builder> = mutableListOf()
        open var whoClassified: Citation.CitedArtifact.Classification.WhoClassified.Builder? = null

        /**
         * whoClassified is built only when its builder is set; otherwise the result has
         * whoClassified equal to null.
         */
        open fun build(): Citation.CitedArtifact.Classification = Citation.CitedArtifact.Classification(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          classifier = classifier.map { it.build() },
          whoClassified = whoClassified?.build(),
        )
      }

      /**
       * Records who made a classification and under what terms. person, organization and publisher
       * are separate optional references; nothing here requires any of them or limits how many are
       * set, so all three may be present at once.
       */
      @Serializable(with = CitationCitedArtifactClassificationWhoClassifiedSerializer::class)
      data class WhoClassified(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val person: dev.ohs.fhir.model.r4b.Reference? = null,
        val organization: dev.ohs.fhir.model.r4b.Reference? = null,
        val publisher: dev.ohs.fhir.model.r4b.Reference? = null,
        val classifierCopyright: String? = null,
        val freeToShare: Boolean? = null,
      ) : BackboneElement() {
        /**
         * Every field is optional, so each is copied with ?.toBuilder or a list map after an empty
         * Builder is created.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.person = person?.toBuilder()
          b.organization = organization?.toBuilder()
          b.publisher = publisher?.toBuilder()
          b.classifierCopyright = classifierCopyright?.toBuilder()
          // freeToShare uses the model's Boolean, which has its own builder, so null and false are
          // distinct values: null means the field is absent.
          b.freeToShare = freeToShare?.toBuilder()
        }

        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var person: dev.ohs.fhir.model.r4b.Reference.Builder? = null
          open var organization: dev.ohs.fhir.model.r4b.Reference.Builder? = null
          open var publisher: dev.ohs.fhir.model.r4b.Reference.Builder? = null
          open var classifierCopyright: String.Builder? = null
          open var freeToShare: Boolean.Builder? = null

          /**
           * Builds each reference only if set; a WhoClassified with all fields null is accepted.
           */
          open fun build(): Citation.CitedArtifact.Classification.WhoClassified = Citation.CitedArtifact.Classification.WhoClassified(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            person = person?.build(),
            organization = organization?.build(),
            publisher = publisher?.build(),
            classifierCopyright = classifierCopyright?.build(),
            freeToShare = freeToShare?.build(),
          )
        }
      }
    }

    /**
     * Contributor data for the artifact: a complete flag, individual entries and free-text
     * summaries. complete is stored as given; no code here derives it from the entry list or
     * checks it against that list.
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
       * complete, entry and summary are copied independently, so a builder can carry complete set
       * to true with an empty entry list.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.complete = complete?.toBuilder()
        b.entry = entry.map { it.toBuilder() }.toMutableList()
        b.summary = summary.map { it.toBuilder() }.toMutableList()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var complete: Boolean.Builder? = null
        open var entry: MutableList<Citation.CitedArtifact.Contributorship.Entry.Builder> = mutableListOf()
        open var summary: MutableList<Citation.CitedArtifact.Contributorship.Summary.Builder> = mutableListOf()

        /**
         * Entries and summaries are built in list order; the position of each entry in the list is
         * kept and is independent of that entry's listOrder value.
         */
        open fun build(): Citation.CitedArtifact.Contributorship = Citation.CitedArtifact.Contributorship(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          complete = complete?.build(),
          entry = entry.map { it.build() },
          summary = summary.map { it.build() },
        )
      }

      /**
       * One contributor. name, initials and collectiveName are all optional and may be combined;
       * nothing here forces one of them to be set. affiliationInfo and contributionInstance are
       * nested types with their own builders, while the other lists hold general model types.
       */
      @Serializable(with = CitationCitedArtifactContributorshipEntrySerializer::class)
      data class Entry(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val name: HumanName? = null,
        val initials: String? = null,
        val collectiveName: String? = null,
        val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
        val affiliationInfo: List<Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo> = emptyList(),
        val address: List<Address> = emptyList(),
        val telecom: List<ContactPoint> = emptyList(),
        val contributionType: List<CodeableConcept> = emptyList(),
        val role: CodeableConcept? = null,
        val contributionInstance: List<Citation.CitedArtifact.Contributorship.Entry.ContributionInstance> = emptyList(),
        val correspondingContact: Boolean? = null,
        val listOrder: PositiveInt? = null,
      ) : BackboneElement() {
        /**
         * All fields are optional, so the Builder starts empty and the fourteen properties besides
         * id are copied one by one, each list into a new MutableList.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.name = name?.toBuilder()
          b.initials = initials?.toBuilder()
          b.collectiveName = collectiveName?.toBuilder()
          b.identifier = identifier.map { it.toBuilder() }.toMutableList()
          b.affiliationInfo = affiliationInfo.map { it.toBuilder() }.toMutableList()
          b.address = address.map { it.toBuilder() }.toMutableList()
          b.telecom = telecom.map { it.toBuilder() }.toMutableList()
          b.contributionType = contributionType.map { it.toBuilder() }.toMutableList()
          b.role = role?.toBuilder()
          b.contributionInstance = contributionInstance.map { it.toBuilder() }.toMutableList()
          b.correspondingContact = correspondingContact?.toBuilder()
          // listOrder is a PositiveInt carried as data; it does not reorder anything, and the
          // entry's place in Contributorship.entry stays the one given by that list.
          b.listOrder = listOrder?.toBuilder()
        }

        /**
         * Open Builder with every property defaulting to null or an empty list, so
         * Builder().build() equals Entry().
         */
        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var name: HumanName.Builder? = null
          open var initials: String.Builder? = null
          open var collectiveName: String.Builder? = null
          open var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
          open var affiliationInfo: MutableList<Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo.Builder> = mutableListOf()
          open var address: MutableList<Address.Builder> = mutableListOf()
          open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
          open var contributionType: MutableList<CodeableConcept.Builder> = mutableListOf()
          open var role: CodeableConcept.Builder? = null
          /**
           * Holds builders for contribution instances, each of which already needed its type when
           * it was created.
           */
          open var contributionInstance: MutableList<Citation.CitedArtifact.Contributorship.Entry.ContributionInstance.Builder> = mutableListOf()
          open var correspondingContact: Boolean.Builder? = null
          open var listOrder: PositiveInt.Builder? = null

          /**
           * Builds nested lists such as affiliationInfo and contributionInstance by calling build
           * on each entry in order.
           */
          open fun build(): Citation.CitedArtifact.Contributorship.Entry = Citation.CitedArtifact.Contributorship.Entry(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name?.build(),
            initials = initials?.build(),
            collectiveName = collectiveName?.build(),
            identifier = identifier.map { it.build() },
            affiliationInfo = affiliationInfo.map { it.build() },
            address = address.map { it.build() },
            telecom = telecom.map { it.build() },
            contributionType = contributionType.map { it.build() },
            role = role?.build(),
            contributionInstance = contributionInstance.map { it.build() },
            correspondingContact = correspondingContact?.build(),
            listOrder = listOrder?.build(),
          )
        }

        /**
         * Affiliation of one contributor: affiliation text, a role text and identifiers, all
         * optional. role here is the model's String, unlike Entry.role, which is a
         * CodeableConcept.
         */
        @Serializable(with = CitationCitedArtifactContributorshipEntryAffiliationInfoSerializer::class)
        data class AffiliationInfo(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val affiliation: String? = null,
          val role: String? = null,
          val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
        ) : BackboneElement() {
          /**
           * No required field; the two text fields use ?.toBuilder and identifier is mapped into a
           * new list.
           */
          open fun toBuilder(): Builder = Builder().also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            b.affiliation = affiliation?.toBuilder()
            b.role = role?.toBuilder()
            b.identifier = identifier.map { it.toBuilder() }.toMutableList()
          }

          open class Builder {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            open var affiliation: String.Builder? = null
            open var role: String.Builder? = null
            open var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()

            /**
             * Returns a new AffiliationInfo; with nothing set it equals AffiliationInfo().
             */
            open fun build(): Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo = Citation.CitedArtifact.Contributorship.Entry.AffiliationInfo(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              affiliation = affiliation?.build(),
              role = role?.build(),
              identifier = identifier.map { it.build() },
            )
          }
        }

        /**
         * A single contribution event. type is required and time optional; time is a DateTime with
         * no ordering or range checks here.
         */
        @Serializable(with = CitationCitedArtifactContributorshipEntryContributionInstanceSerializer::class)
        data class ContributionInstance(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val type: CodeableConcept,
          val time: DateTime? = null,
        ) : BackboneElement() {
          /**
           * type is a CodeableConcept, so unlike an Enumeration it is turned into a builder before
           * being passed to the constructor.
           */
          open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            b.time = time?.toBuilder()
          }

          /**
           * type must be given when the builder is made; assigning a different value later
           * replaces the whole CodeableConcept builder.
           */
          open class Builder(
            open var type: CodeableConcept.Builder,
          ) {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            open var time: DateTime.Builder? = null

            /**
             * type.build() always runs; time builds only when set.
             */
            open fun build(): Citation.CitedArtifact.Contributorship.Entry.ContributionInstance = Citation.CitedArtifact.Contributorship.Entry.ContributionInstance(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              type = type.build(),
              time = time?.build(),
            )
          }
        }
      }

      /**
       * Free-text contributor summary. value is required Markdown; type, style and source qualify
       * it and are optional.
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
      ) : BackboneElement() {
        /**
         * value is converted first because the Builder cannot be created without it; the three
         * optional codes follow.
         */
        open fun toBuilder(): Builder = Builder(value.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.type = type?.toBuilder()
          b.style = style?.toBuilder()
          b.source = source?.toBuilder()
        }

        open class Builder(
          open var value: Markdown.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var type: CodeableConcept.Builder? = null
          open var style: CodeableConcept.Builder? = null
          open var source: CodeableConcept.Builder? = null

          /**
           * value.build() always runs, so every built Summary has its Markdown value.
           */
          open fun build(): Citation.CitedArtifact.Contributorship.Summary = Citation.CitedArtifact.Contributorship.Summary(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type?.build(),
            style = style?.build(),
            source = source?.build(),
            value = value.build(),
          )
        }
      }
    }

    /**
     * Places the cited artifact as a part of something larger: an optional type, an optional value
     * kept as text rather than a number, and an optional baseCitation Reference.
     */
    @Serializable(with = CitationCitedArtifactPartSerializer::class)
    data class Part(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val value: String? = null,
      val baseCitation: dev.ohs.fhir.model.r4b.Reference? = null,
    ) : BackboneElement() {
      /**
       * All three fields are optional and copied with ?.toBuilder after an empty Builder is
       * created.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.value = value?.toBuilder()
        b.baseCitation = baseCitation?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: CodeableConcept.Builder? = null
        open var value: String.Builder? = null
        open var baseCitation: dev.ohs.fhir.model.r4b.Reference.Builder? = null

        /**
         * Returns a new Part; value stays text, so entries such as "Chapter 3" or "S2" pass
         * through unchanged.
         */
        open fun build(): Citation.CitedArtifact.Part = Citation.CitedArtifact.Part(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          value = value?.build(),
          baseCitation = baseCitation?.build(),
        )
      }
    }

    /**
     * Publication details for one form of the artifact. The page fields (pageString, firstPage,
     * lastPage, pageCount) are all text, so nothing here parses them, compares firstPage with
     * lastPage or derives pageCount from the range; a value such as "e123" is stored as is.
     */
    @Serializable(with = CitationCitedArtifactPublicationFormSerializer::class)
    data class PublicationForm(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val publishedIn: Citation.CitedArtifact.PublicationForm.PublishedIn? = null,
      val periodicRelease: Citation.CitedArtifact.PublicationForm.PeriodicRelease? = null,
      val articleDate: DateTime? = null,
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
       * Thirteen properties besides id are copied; publishedIn and periodicRelease recurse into
       * their own nested builders, which are created only when those fields are set.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.publishedIn = publishedIn?.toBuilder()
        b.periodicRelease = periodicRelease?.toBuilder()
        b.articleDate = articleDate?.toBuilder()
        b.lastRevisionDate = lastRevisionDate?.toBuilder()
        // language is a list of codes here, unlike the single language on Abstract and Title.
        b.language = language.map { it.toBuilder() }.toMutableList()
        b.accessionNumber = accessionNumber?.toBuilder()
        b.pageString = pageString?.toBuilder()
        b.firstPage = firstPage?.toBuilder()
        b.lastPage = lastPage?.toBuilder()
        b.pageCount = pageCount?.toBuilder()
        b.copyright = copyright?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var publishedIn: Citation.CitedArtifact.PublicationForm.PublishedIn.Builder? = null
        open var periodicRelease: Citation.CitedArtifact.PublicationForm.PeriodicRelease.Builder? = null
        open var articleDate: DateTime.Builder? = null
        open var lastRevisionDate: DateTime.Builder? = null
        open var language: MutableList<CodeableConcept.Builder> = mutableListOf()
        open var accessionNumber: String.Builder? = null
        open var pageString: String.Builder? = null
        open var firstPage: String.Builder? = null
        open var lastPage: String.Builder? = null
        open var pageCount: String.Builder? = null
        open var copyright: Markdown.Builder? = null

        /**
         * Nested publishedIn and periodicRelease are built only when present; all text fields go
         * through ?.build.
         */
        open fun build(): Citation.CitedArtifact.PublicationForm = Citation.CitedArtifact.PublicationForm(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          publishedIn = publishedIn?.build(),
          periodicRelease = periodicRelease?.build(),
          articleDate = articleDate?.build(),
          lastRevisionDate = lastRevisionDate?.build(),
          language = language.map { it.build() },
          accessionNumber = accessionNumber?.build(),
          pageString = pageString?.build(),
          firstPage = firstPage?.build(),
          lastPage = lastPage?.build(),
          pageCount = pageCount?.build(),
          copyright = copyright?.build(),
        )
      }

      /**
       * Issue data for a periodical: medium, volume and issue, plus an optional DateOfPublication.
       * volume and issue are strings, so values like 12A keep their letters.
       */
      @Serializable(with = CitationCitedArtifactPublicationFormPeriodicReleaseSerializer::class)
      data class PeriodicRelease(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val citedMedium: CodeableConcept? = null,
        val volume: String? = null,
        val issue: String? = null,
        val dateOfPublication: Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication? = null,
      ) : BackboneElement() {
        /**
         * dateOfPublication recurses into DateOfPublication.toBuilder only when present.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.citedMedium = citedMedium?.toBuilder()
          b.volume = volume?.toBuilder()
          b.issue = issue?.toBuilder()
          b.dateOfPublication = dateOfPublication?.toBuilder()
        }

        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var citedMedium: CodeableConcept.Builder? = null
          open var volume: String.Builder? = null
          open var issue: String.Builder? = null
          open var dateOfPublication: Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication.Builder? = null

          /**
           * Builds dateOfPublication last; a null builder there gives a PeriodicRelease with no
           * publication date.
           */
          open fun build(): Citation.CitedArtifact.PublicationForm.PeriodicRelease = Citation.CitedArtifact.PublicationForm.PeriodicRelease(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            citedMedium = citedMedium?.build(),
            volume = volume?.build(),
            issue = issue?.build(),
            dateOfPublication = dateOfPublication?.build(),
          )
        }

        /**
         * Holds a publication date in two forms at once: a structured date and separate year,
         * month, day, season and text strings. Every field is optional and nothing here keeps them
         * consistent, so date may disagree with year, and month may be written as a name or as
         * digits.
         */
        @Serializable(with = CitationCitedArtifactPublicationFormPeriodicReleaseDateOfPublicationSerializer::class)
        data class DateOfPublication(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val date: Date? = null,
          val year: String? = null,
          val month: String? = null,
          val day: String? = null,
          val season: String? = null,
          val text: String? = null,
        ) : BackboneElement() {
          /**
           * Copies all six date fields independently with ?.toBuilder; none is derived from
           * another.
           */
          open fun toBuilder(): Builder = Builder().also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            b.date = date?.toBuilder()
            b.year = year?.toBuilder()
            b.month = month?.toBuilder()
            b.day = day?.toBuilder()
            b.season = season?.toBuilder()
            b.text = text?.toBuilder()
          }

          open class Builder {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            open var date: Date.Builder? = null
            open var year: String.Builder? = null
            open var month: String.Builder? = null
            open var day: String.Builder? = null
            open var season: String.Builder? = null
            open var text: String.Builder? = null

            /**
             * Returns a new DateOfPublication; with only year set, every other field stays null.
             */
            open fun build(): Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication = Citation.CitedArtifact.PublicationForm.PeriodicRelease.DateOfPublication(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              date = date?.build(),
              year = year?.build(),
              month = month?.build(),
              day = day?.build(),
              season = season?.build(),
              text = text?.build(),
            )
          }
        }
      }

      /**
       * Where the artifact was published: a type, identifiers, a title and publisher details.
       * publisher is a Reference while publisherLocation is plain text; both are optional and
       * independent.
       */
      @Serializable(with = CitationCitedArtifactPublicationFormPublishedInSerializer::class)
      data class PublishedIn(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: CodeableConcept? = null,
        val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
        val title: String? = null,
        val publisher: dev.ohs.fhir.model.r4b.Reference? = null,
        val publisherLocation: String? = null,
      ) : BackboneElement() {
        /**
         * identifier is mapped into a new list; the other fields are copied with ?.toBuilder.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.type = type?.toBuilder()
          b.identifier = identifier.map { it.toBuilder() }.toMutableList()
          b.title = title?.toBuilder()
          b.publisher = publisher?.toBuilder()
          b.publisherLocation = publisherLocation?.toBuilder()
        }

        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var type: CodeableConcept.Builder? = null
          open var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
          open var title: String.Builder? = null
          open var publisher: dev.ohs.fhir.model.r4b.Reference.Builder? = null
          open var publisherLocation: String.Builder? = null

          /**
           * Builds identifiers in list order and each optional field only when it is set.
           */
          open fun build(): Citation.CitedArtifact.PublicationForm.PublishedIn = Citation.CitedArtifact.PublicationForm.PublishedIn(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type?.build(),
            identifier = identifier.map { it.build() },
            title = title?.build(),
            publisher = publisher?.build(),
            publisherLocation = publisherLocation?.build(),
          )
        }
      }
    }

    /**
     * Link from the artifact to something else. relationshipType and target are both required;
     * targetClassifier is an optional list. target is the sealed Target, so a when over it can
     * omit the else branch because the compiler checks that every subtype is covered.
     */
    @Serializable(with = CitationCitedArtifactRelatesToSerializer::class)
    data class RelatesTo(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val relationshipType: CodeableConcept,
      val targetClassifier: List<CodeableConcept> = emptyList(),
      val target: Citation.CitedArtifact.RelatesTo.Target,
    ) : BackboneElement() {
      /**
       * target goes in as the same Target object because Target has no builder; only
       * relationshipType is converted.
       */
      open fun toBuilder(): Builder = Builder(relationshipType.toBuilder(), target).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.targetClassifier = targetClassifier.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Both required fields are constructor parameters. target stays a read-only choice object,
       * so changing it means assigning a new Target such as Target.Uri(someUri) rather than
       * editing a builder.
       */
      open class Builder(
        open var relationshipType: CodeableConcept.Builder,
        open var target: Citation.CitedArtifact.RelatesTo.Target,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var targetClassifier: MutableList<CodeableConcept.Builder> = mutableListOf()

        /**
         * target is passed through unchanged, so the built RelatesTo and the builder share one
         * Target instance.
         */
        open fun build(): Citation.CitedArtifact.RelatesTo = Citation.CitedArtifact.RelatesTo(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          relationshipType = relationshipType.build(),
          targetClassifier = targetClassifier.map { it.build() },
          target = target,
        )
      }

      /**
       * Choice of target value. The as* methods give typed access without a cast at the call site,
       * each returning null for any other kind: for a Target.Reference r, r.asReference() returns
       * r and r.asUri() returns null.
       */
      @Serializable(with = CitationCitedArtifactRelatesToTargetSerializer::class)
      sealed interface Target {
        fun asUri(): Citation.CitedArtifact.RelatesTo.Target.Uri? = this as? Citation.CitedArtifact.RelatesTo.Target.Uri
        fun asIdentifier(): Citation.CitedArtifact.RelatesTo.Target.Identifier? = this as? Citation.CitedArtifact.RelatesTo.Target.Identifier
        fun asReference(): Citation.CitedArtifact.RelatesTo.Target.Reference? = this as? Citation.CitedArtifact.RelatesTo.Target.Reference
        fun asAttachment(): Citation.CitedArtifact.RelatesTo.Target.Attachment? = this as? Citation.CitedArtifact.RelatesTo.Target.Attachment

        /**
         * Each wrapper's value names the model type in full because inside Target the short name
         * Uri means this wrapper itself; data class Uri(val value: Uri) would wrap its own type.
         */
        data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : Citation.CitedArtifact.RelatesTo.Target
        /**
         * Wrappers are data classes, so two Targets are equal only when they are the same kind and
         * their values are equal; an Identifier target never equals a Reference target.
         */
        data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : Citation.CitedArtifact.RelatesTo.Target
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Citation.CitedArtifact.RelatesTo.Target
        data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Citation.CitedArtifact.RelatesTo.Target

        companion object {
          /**
           * Turns up to four nullable candidates into one Target, checking them in the fixed order
           * uri, identifier, reference, attachment. The first non-null wins and the rest are
           * dropped, so from(u, null, ref, null) gives Target.Uri(u) and ignores ref. With all
           * four null it returns null, which must be handled before building a RelatesTo, since
           * target there is non-null.
           */
          fun from(
            uriValue: dev.ohs.fhir.model.r4b.Uri?,
            identifierValue: dev.ohs.fhir.model.r4b.Identifier?,
            referenceValue: dev.ohs.fhir.model.r4b.Reference?,
            attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
          ): Citation.CitedArtifact.RelatesTo.Target? = when {
            uriValue != null -> Citation.CitedArtifact.RelatesTo.Target.Uri(uriValue)
            identifierValue != null -> Citation.CitedArtifact.RelatesTo.Target.Identifier(identifierValue)
            referenceValue != null -> Citation.CitedArtifact.RelatesTo.Target.Reference(referenceValue)
            // Reached only when the first three candidates are null.
            attachmentValue != null -> Citation.CitedArtifact.RelatesTo.Target.Attachment(attachmentValue)
            else -> null
          }
        }
      }
    }

    /**
     * Status change of the artifact: a required activity and period plus an optional actual flag.
     * Nothing here checks that the period has a start or that its bounds are in order.
     */
    @Serializable(with = CitationCitedArtifactStatusDateSerializer::class)
    data class StatusDate(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val activity: CodeableConcept,
      val actual: Boolean? = null,
      val period: Period,
    ) : BackboneElement() {
      /**
       * Both required fields are converted before construction, in the order activity then period,
       * matching the Builder's parameters.
       */
      open fun toBuilder(): Builder = Builder(activity.toBuilder(), period.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.actual = actual?.toBuilder()
      }

      open class Builder(
        open var activity: CodeableConcept.Builder,
        open var period: Period.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var actual: Boolean.Builder? = null

        /**
         * activity and period always build; actual builds only when set.
         */
        open fun build(): Citation.CitedArtifact.StatusDate = Citation.CitedArtifact.StatusDate(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          activity = activity.build(),
          actual = actual?.build(),
          period = period.build(),
        )
      }
    }

    /**
     * A title of the artifact. text is required Markdown; type is a list, so one title can carry
     * several type codes, while language is a single optional code.
     */
    @Serializable(with = CitationCitedArtifactTitleSerializer::class)
    data class Title(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: List<CodeableConcept> = emptyList(),
      val language: CodeableConcept? = null,
      val text: Markdown,
    ) : BackboneElement() {
      /**
       * text goes into the constructor; type is mapped into a new list and language copied only
       * when present.
       */
      open fun toBuilder(): Builder = Builder(text.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type.map { it.toBuilder() }.toMutableList()
        b.language = language?.toBuilder()
      }

      open class Builder(
        open var text: Markdown.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
        open var language: CodeableConcept.Builder? = null

        /**
         * text.build() always runs, so no Title is built without its text.
         */
        open fun build(): Citation.CitedArtifact.Title = Citation.CitedArtifact.Title(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.map { it.build() },
          language = language?.build(),
          text = text.build(),
        )
      }
    }

    /**
     * Version of the cited artifact: value is the required version text and baseCitation an
     * optional Reference. value is the model's String, so any text is kept; nothing here compares
     * or orders versions.
     */
    @Serializable(with = CitationCitedArtifactVersionSerializer::class)
    data class Version(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val value: String,
      val baseCitation: dev.ohs.fhir.model.r4b.Reference? = null,
    ) : BackboneElement() {
      /**
       * value is required, so it is converted and passed to the constructor; baseCitation follows
       * only when present.
       */
      open fun toBuilder(): Builder = Builder(value.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.baseCitation = baseCitation?.toBuilder()
      }

      open class Builder(
        open var value: String.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var baseCitation: dev.ohs.fhir.model.r4b.Reference.Builder? = null

        /**
         * Returns a new Version with value built unconditionally.
         */
        open fun build(): Citation.CitedArtifact.Version = Citation.CitedArtifact.Version(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          value = value.build(),
          baseCitation = baseCitation?.build(),
        )
      }
    }

    /**
     * One web location: an optional type and an optional url. Both may be absent, so a WebLocation
     * with neither set is accepted.
     */
    @Serializable(with = CitationCitedArtifactWebLocationSerializer::class)
    data class WebLocation(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val url: dev.ohs.fhir.model.r4b.Uri? = null,
    ) : BackboneElement() {
      /**
       * Copies both optional fields with ?.toBuilder after creating an empty Builder.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.url = url?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: CodeableConcept.Builder? = null
        open var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null

        /**
         * Returns a new WebLocation; url builds only when its builder is set.
         */
        open fun build(): Citation.CitedArtifact.WebLocation = Citation.CitedArtifact.WebLocation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          url = url?.build(),
        )
      }
    }
  }

  // Classification of the citation record itself, separate from CitedArtifact.Classification: only
  // a type and classifier codes, with no whoClassified.
  @Serializable(with = CitationClassificationSerializer::class)
  data class Classification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val classifier: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {
    /**
     * No required field; classifier is mapped in order into a new list.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.classifier = classifier.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var classifier: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * With an empty builder the result equals Classification(): null type and no classifiers.
       */
      open fun build(): Citation.Classification = Citation.Classification(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        classifier = classifier.map { it.build() },
      )
    }
  }

  // Same shape as CitedArtifact.RelatesTo but a separate type with its own Target; the two Target
  // interfaces are unrelated, so a CitedArtifact.RelatesTo.Target cannot be assigned here.
  @Serializable(with = CitationRelatesToSerializer::class)
  data class RelatesTo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val relationshipType: CodeableConcept,
    val targetClassifier: List<CodeableConcept> = emptyList(),
    val target: Citation.RelatesTo.Target,
  ) : BackboneElement() {
    /**
     * relationshipType is converted to a builder while target is passed as the same object, since
     * Target has no builder.
     */
    open fun toBuilder(): Builder = Builder(relationshipType.toBuilder(), target).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.targetClassifier = targetClassifier.map { it.toBuilder() }.toMutableList()
    }

    /**
     * relationshipType and target are required constructor parameters; the remaining properties
     * start null or empty.
     */
    open class Builder(
      open var relationshipType: CodeableConcept.Builder,
      open var target: Citation.RelatesTo.Target,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var targetClassifier: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Returns a new RelatesTo that shares its target instance with this builder.
       */
      open fun build(): Citation.RelatesTo = Citation.RelatesTo(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        relationshipType = relationshipType.build(),
        targetClassifier = targetClassifier.map { it.build() },
        target = target,
      )
    }

    /**
     * Root-level choice of target value with the same four kinds and as* accessors as the
     * artifact-level Target, but as a distinct sealed interface.
     */
    @Serializable(with = CitationRelatesToTargetSerializer::class)
    sealed interface Target {
      /**
       * Returns this target when it is a Uri, otherwise null; the other as* methods work the same
       * way for their kinds.
       */
      fun asUri(): Citation.RelatesTo.Target.Uri? = this as? Citation.RelatesTo.Target.Uri
      fun asIdentifier(): Citation.RelatesTo.Target.Identifier? = this as? Citation.RelatesTo.Target.Identifier
      fun asReference(): Citation.RelatesTo.Target.Reference? = this as? Citation.RelatesTo.Target.Reference
      fun asAttachment(): Citation.RelatesTo.Target.Attachment? = this as? Citation.RelatesTo.Target.Attachment

      data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : Citation.RelatesTo.Target
      data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : Citation.RelatesTo.Target
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Citation.RelatesTo.Target
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Citation.RelatesTo.Target

      companion object {
        /**
         * Same order as the artifact-level from: uri, identifier, reference, attachment. For
         * from(null, id, null, att) the result is Target.Identifier(id); with all four null it
         * returns null.
         */
        fun from(
          uriValue: dev.ohs.fhir.model.r4b.Uri?,
          identifierValue: dev.ohs.fhir.model.r4b.Identifier?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
          attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
        ): Citation.RelatesTo.Target? = when {
          // Checked first, so a uri takes precedence over any other candidate passed alongside it.
          uriValue != null -> Citation.RelatesTo.Target.Uri(uriValue)
          identifierValue != null -> Citation.RelatesTo.Target.Identifier(identifierValue)
          referenceValue != null -> Citation.RelatesTo.Target.Reference(referenceValue)
          attachmentValue != null -> Citation.RelatesTo.Target.Attachment(attachmentValue)
          else -> null
        }
      }
    }
  }

  // Status change of the citation record; same fields and builder shape as
  // CitedArtifact.StatusDate but a distinct type, so values of one cannot go into the other's
  // list.
  @Serializable(with = CitationStatusDateSerializer::class)
  data class StatusDate(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val activity: CodeableConcept,
    val actual: Boolean? = null,
    val period: Period,
  ) : BackboneElement() {
    /**
     * activity and period are converted and passed to the constructor; actual is copied only when
     * present.
     */
    open fun toBuilder(): Builder = Builder(activity.toBuilder(), period.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.actual = actual?.toBuilder()
    }

    /**
     * Both required fields must be given up front; each is an open var and can be replaced before
     * build.
     */
    open class Builder(
      open var activity: CodeableConcept.Builder,
      open var period: Period.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var actual: Boolean.Builder? = null

      /**
       * Builds activity and period unconditionally and actual only when set.
       */
      open fun build(): Citation.StatusDate = Citation.StatusDate(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        activity = activity.build(),
        actual = actual?.build(),
        period = period.build(),
      )
    }
  }

  // Summary of the citation: required Markdown text with an optional style code. Unlike
  // Contributorship.Summary it has no type or source.
  @Serializable(with = CitationSummarySerializer::class)
  data class Summary(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val style: CodeableConcept? = null,
    val text: Markdown,
  ) : BackboneElement() {
    /**
     * text is converted for the constructor; style is copied only when present.
     */
    open fun toBuilder(): Builder = Builder(text.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.style = style?.toBuilder()
    }

    /**
     * text is a constructor parameter, so every Summary.Builder can build a Summary with text.
     */
    open class Builder(
      open var text: Markdown.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var style: CodeableConcept.Builder? = null

      /**
       * text.build() always runs; style goes through ?.build and stays null when unset.
       */
      open fun build(): Citation.Summary = Citation.Summary(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        style = style?.build(),
        text = text.build(),
      )
    }
  }
}
