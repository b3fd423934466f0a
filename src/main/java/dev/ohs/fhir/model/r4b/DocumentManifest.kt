package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DocumentManifestRelatedSerializer
import dev.ohs.fhir.model.r4b.serializers.DocumentManifestSerializer
import dev.ohs.fhir.model.r4b.terminologies.DocumentReferenceStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A list that defines a set of documents.
 *
 * A collection of documents compiled for a purpose together with metadata that applies to the
 * collection.
 *
 * @param id The logical id of the resource, as used in the URL for the resource. Once assigned,
 * this value never changes.
 *
 * @param meta The metadata about the resource. This is content that is maintained by the
 * infrastructure. Changes to the content might not always be associated with version changes to the
 * resource.
 *
 * @param implicitRules A reference to a set of rules that were followed when the resource was
 * constructed, and which must be understood when processing the content. Often, this is a reference
 * to an implementation guide that defines the special rules along with other profiles etc.
 *
 * @param language The base language in which the resource is written.
 *
 * @param text A human-readable narrative that contains a summary of the resource, and may be used
 * to represent the content of the resource to a human. The narrative need not encode all the
 * structured data, but is required to contain sufficient detail to make it "clinically safe" for a
 * human to just read the narrative. Resource definitions may define what content should be
 * represented in the narrative to ensure clinical safety.
 *
 * @param contained These resources do not have an independent existence apart from the resource
 * that contains them - they cannot be identified independently, and nor can they have their own
 * independent transaction scope.
 *
 * @param extension May be used to represent additional information that is not part of the basic
 * definition of the resource. To make the use of extensions safe and manageable, there is a strict
 * set of governance applied to the definition and use of extensions. Though any implementer can
 * define an extension, there is a set of requirements that SHALL be met as part of the definition
 * of the extension.
 *
 * @param modifierExtension May be used to represent additional information that is not part of the
 * basic definition of the resource and that modifies the understanding of the element that contains
 * it and/or the understanding of the containing element's descendants. Usually modifier elements
 * provide negation or qualification. To make the use of extensions safe and manageable, there is a
 * strict set of governance applied to the definition and use of extensions. Though any implementer
 * can define an extension, there is a set of requirements that SHALL be met as part of the
 * definition of the extension. Applications processing a resource are required to check for
 * modifier extensions. Modifier extensions SHALL NOT change the meaning of any elements on Resource
 * or DomainResource (including cannot change the meaning of modifierExtension itself).
 *
 * @param masterIdentifier Whole document level identifier - a single identifier that is assigned
 * to the whole document (both the metadata and all the contained documents).
 *
 * @param identifier Other identifiers associated with the document, including version independent
 * identifiers.
 * * Other identifiers associated with the document, including version independent identifiers to
 * uniquely identify this DocumentManifest irrespective of their lifecycle.
 * * The meanings of identifiers included in a DocumentManifest do not include any version or
 * lifecycle information associated with the DocumentManifest, the DocumentReferences, or the
 * documents being referenced.
 * * For example, given obsolescence of two versions of a DocumentManifest where version 2 is
 * obsolete because of the creation of version 3:
 * - The meaning of the identifiers on the version 2 DocumentManifest are the same as their meaning
 * on version 3.
 * - The status of the version 2 DocumentManifest is obsolete while the status of the version 3
 * DocumentManifest is current.
 *
 * @param status The status of this document manifest.
 *
 * @param type Specifies the kind/type of document (logical) referenced by the document manifest.
 * This may be a "logical" type that is not necessarily the same as a document type.
 *
 * @param subject Who or what the document set is about. The document can be about a person group
 * of people or device.
 *
 * @param created When the document manifest was created for submission to the server (not
 * necessarily the same thing as the "date" of the document).
 *
 * @param author Identifies who is responsible for the information in the document, not necessarily
 * who typed it in.
 *
 * @param recipient A patient, practitioner, or organization for which this set of documents is
 * intended.
 *
 * @param source Identifies the source system, application, or software that produced the document
 * manifest.
 *
 * @param description Human-readable description (title).
 *
 * @param content The list of Documents included in the manifest.
 *
 * @param related Related identifiers or resources to the document set, e.g. in the recipient's own
 * document set or Encounter context.
 */
@SerialName("DocumentManifest")
@Serializable(with = DocumentManifestSerializer::class)
public data class DocumentManifest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: kotlin.collections.List<Resource> = listOf(),
  override val extension: kotlin.collections.List<Extension> = listOf(),
  override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
  public val masterIdentifier: Identifier? = null,
  public val identifier: kotlin.collections.List<Identifier> = listOf(),
  public val status: Enumeration<DocumentReferenceStatus>,
  public val type: CodeableConcept? = null,
  public val subject: Reference? = null,
  public val created: DateTime? = null,
  public val author: kotlin.collections.List<Reference> = listOf(),
  public val recipient: kotlin.collections.List<Reference> = listOf(),
  public val source: Uri? = null,
  public val description: String? = null,
  public val content: kotlin.collections.List<Reference>,
  public val related: kotlin.collections.List<Related> = listOf()
) : DomainResource() {
  /**
   * Status and content are the only DocumentManifest properties without defaults, so they go
   * through the Builder constructor and everything else is set inside apply. Content is converted
   * element by element into a new mutable list, so adding to or removing from the builder's list
   * leaves this manifest's list unchanged. An empty content list is carried over as empty; nothing
   * here checks its size.
   */
  public override fun toBuilder(): Builder = Builder(status,
      content.map { it.toBuilder() }.toMutableList()).apply {
    // The id is a plain kotlin.String and is copied as is, with no builder. It is spelled out in
    // full because within this package the bare name String resolves to the model's own String
    // type, as the description field shows, and that takes priority over Kotlin's default import.
    this.id = this@DocumentManifest.id
    this.meta = this@DocumentManifest.meta?.toBuilder()
    this.implicitRules = this@DocumentManifest.implicitRules?.toBuilder()
    this.language = this@DocumentManifest.language?.toBuilder()
    this.text = this@DocumentManifest.text?.toBuilder()
    // Each contained Resource becomes a Resource.Builder through its own toBuilder, keeping the
    // original order in a fresh list.
    this.contained = this@DocumentManifest.contained.map { it.toBuilder() }.toMutableList()
    this.extension = this@DocumentManifest.extension.map { it.toBuilder() }.toMutableList()
    this.modifierExtension =
      this@DocumentManifest.modifierExtension.map { it.toBuilder() }.toMutableList()
    this.masterIdentifier = this@DocumentManifest.masterIdentifier?.toBuilder()
    this.identifier = this@DocumentManifest.identifier.map { it.toBuilder() }.toMutableList()
    this.type = this@DocumentManifest.type?.toBuilder()
    this.subject = this@DocumentManifest.subject?.toBuilder()
    this.created = this@DocumentManifest.created?.toBuilder()
    this.author = this@DocumentManifest.author.map { it.toBuilder() }.toMutableList()
    this.recipient = this@DocumentManifest.recipient.map { it.toBuilder() }.toMutableList()
    this.source = this@DocumentManifest.source?.toBuilder()
    // The description is the model's String type, so it has its own builder; a null description
    // stays null through the safe call.
    this.description = this@DocumentManifest.description?.toBuilder()
    this.related = this@DocumentManifest.related.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Related identifiers or resources to the document set, e.g. in the recipient's own document set
   * or Encounter context.
   *
   * @param id Unique id for the element within a resource (for internal references). This may be
   * any string value that does not contain spaces.
   *
   * @param extension May be used to represent additional information that is not part of the basic
   * definition of the element. To make the use of extensions safe and manageable, there is a strict
   * set of governance applied to the definition and use of extensions. Though any implementer can
   * define an extension, there is a set of requirements that SHALL be met as part of the definition
   * of the extension.
   *
   * @param modifierExtension May be used to represent additional information that is not part of
   * the basic definition of the element and that modifies the understanding of the element in which
   * it is contained and/or the understanding of the containing element's descendants. Usually
   * modifier elements provide negation or qualification. To make the use of extensions safe and
   * manageable, there is a strict set of governance applied to the definition and use of
   * extensions. Though any implementer can define an extension, there is a set of requirements
   * that SHALL be met as part of the definition of the extension. Applications processing a
   * resource are required to check for modifier extensions. Modifier extensions SHALL NOT change
   * the meaning of any elements on Resource or DomainResource (including cannot change the meaning
   * of modifierExtension itself).
   *
   * @param identifier Identifier linking this manifest to another related manifest record.
   * * Identifier of another manifest also containing the resources referenced in the manifest
   * precursor.
   *
   * @param ref Related identifiers or resources that convey context associated with this document
   * set. The type element indicates if this is an identifier or a resource reference.
   * * Related manifests may identify:
   * - an adjacent step in a workflow such as incident escalation, fulfillment of an order, triage
   * interpretation, or replacement,
   * - a broader context such as an episode of care or patient encounter,
   * - or the context of contained resources (e.g. encounter)
   */
  @Serializable(with = DocumentManifestRelatedSerializer::class)
  public data class Related(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    public val identifier: Identifier? = null,
    public val ref: Reference? = null
  ) : BackboneElement() {
    /**
     * Related has no required fields, so its Builder takes no arguments and all five properties
     * are copied afterwards. A Related with both identifier and ref null round-trips as such,
     * since nothing here requires either one.
     */
    public fun toBuilder(): Builder = Builder().apply {
      this.id = this@Related.id
      this.extension = this@Related.extension.map { it.toBuilder() }.toMutableList()
      this.modifierExtension = this@Related.modifierExtension.map { it.toBuilder() }.toMutableList()
      this.identifier = this@Related.identifier?.toBuilder()
      this.ref = this@Related.ref?.toBuilder()
    }

    /**
     * Every property defaults to null or an empty list, so build() on a fresh builder yields a
     * Related with a null id, no extensions, and neither identifier nor ref.
     */
    public class Builder() {
      public var id: kotlin.String? = null

      /**
       * This property is typed as a read-only List, so callers change its contents by assigning a
       * whole new list. The toBuilder method assigns a mutable copy here.
       */
      public var extension: kotlin.collections.List<Extension.Builder> = mutableListOf()

      public var modifierExtension: kotlin.collections.List<Extension.Builder> = mutableListOf()

      public var identifier: Identifier.Builder? = null

      public var ref: Reference.Builder? = null

      /** Build instance of [DocumentManifest.Related]. */
      public fun build(): Related = Related(
          id = this.id,
          extension = this.extension.map { it.build() },
          modifierExtension = this.modifierExtension.map { it.build() },
          identifier = this.identifier?.build(),
          ref = this.ref?.build()
      )
    }
  }

  /**
   * The constructor takes status and content because DocumentManifest cannot be built without
   * them. The build method creates each list anew with map, so later edits to the builder's lists
   * do not alter the lists of a manifest that has already been built.
   */
  public class Builder(status: Enumeration<DocumentReferenceStatus>,
      content: kotlin.collections.MutableList<Reference.Builder>) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: kotlin.collections.MutableList<Resource.Builder> = mutableListOf()

    public var extension: kotlin.collections.MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: kotlin.collections.MutableList<Extension.Builder> = mutableListOf()

    public var masterIdentifier: Identifier.Builder? = null

    public var identifier: kotlin.collections.MutableList<Identifier.Builder> = mutableListOf()

    /**
     * The status is held as the Enumeration itself rather than as a builder. The toBuilder method
     * passes the same instance, and build passes it straight through, so the manifest and its
     * builder share that object.
     */
    public var status: Enumeration<DocumentReferenceStatus> = status

    public var type: CodeableConcept.Builder? = null

    public var subject: Reference.Builder? = null

    public var created: DateTime.Builder? = null

    public var author: kotlin.collections.MutableList<Reference.Builder> = mutableListOf()

    public var recipient: kotlin.collections.MutableList<Reference.Builder> = mutableListOf()

    public var source: Uri.Builder? = null

    public var description: String.Builder? = null

    /**
     * The content list is taken from the constructor argument as given, not copied. Later changes
     * the caller makes to that list therefore show up in this builder and in the next build.
     */
    public var content: kotlin.collections.MutableList<Reference.Builder> = content

    public var related: kotlin.collections.MutableList<Related.Builder> = mutableListOf()

    /** Build instance of [DocumentManifest]. */
    public override fun build(): DocumentManifest = DocumentManifest(
        id = this.id,
        meta = this.meta?.build(),
        implicitRules = this.implicitRules?.build(),
        language = this.language?.build(),
        text = this.text?.build(),
        contained = this.contained.map { it.build() },
        extension = this.extension.map { it.build() },
        modifierExtension = this.modifierExtension.map { it.build() },
        masterIdentifier = this.masterIdentifier?.build(),
        identifier = this.identifier.map { it.build() },
        status = this.status,
        type = this.type?.build(),
        subject = this.subject?.build(),
        created = this.created?.build(),
        author = this.author.map { it.build() },
        recipient = this.recipient.map { it.build() },
        source = this.source?.build(),
        description = this.description?.build(),
        content = this.content.map { it.build() },
        related = this.related.map { it.build() }
    )
  }
}
