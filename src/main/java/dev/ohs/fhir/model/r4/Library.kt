/*
 * Models a Library resource as an immutable data class and pairs it with a mutable Builder for
 * editing. toBuilder walks every property, turning each nested element into its own builder and
 * each list into a fresh mutable list of builders. Builder.build walks the same properties back,
 * building each one and mapping lists into new lists. status and type have no defaults, so they
 * are the Builder's constructor arguments and no builder can exist without them. status and the
 * Subject choice are handed across unchanged in both directions, and encoding is delegated to
 * LibrarySerializer and LibrarySubjectSerializer instead of the serializers the plugin would
 * otherwise generate.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.LibrarySerializer
import dev.ohs.fhir.model.r4.serializers.LibrarySubjectSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Library resource is a general-purpose container for knowledge asset definitions. It can be used to describe and expose existing knowledge assets such as logic libraries and information model descriptions, as well as to describe a collection of knowledge assets.
 */
@Serializable(with = LibrarySerializer::class)
@SerialName("Library")
public data class Library(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: String? = null,
  public val name: String? = null,
  public val title: String? = null,
  public val subtitle: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept,
  public val subject: Library.Subject? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val usage: String? = null,
  public val copyright: Markdown? = null,
  public val approvalDate: Date? = null,
  public val lastReviewDate: Date? = null,
  public val effectivePeriod: Period? = null,
  public val topic: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val author: List<ContactDetail> = emptyList(),
  public val editor: List<ContactDetail> = emptyList(),
  public val reviewer: List<ContactDetail> = emptyList(),
  public val endorser: List<ContactDetail> = emptyList(),
  public val relatedArtifact: List<RelatedArtifact> = emptyList(),
  public val parameter: List<ParameterDefinition> = emptyList(),
  public val dataRequirement: List<DataRequirement> = emptyList(),
  public val content: List<Attachment> = emptyList(),
) : DomainResource() {
  // Choice between two forms of subject, each case wrapping one value; because Subject is sealed,
  // a when over it needs only these two cases to be exhaustive. LibrarySubjectSerializer handles
  // its encoding.
  @Serializable(with = LibrarySubjectSerializer::class)
  public sealed interface Subject {
    /**
     * The wrapped type is fully qualified because inside Subject the bare name CodeableConcept now
     * means this nested case class.
     */
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Subject

    /**
     * The same shadowing applies here: the bare name Reference means this case, so the wrapped
     * model type is written out in full.
     */
    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Subject

    /**
     * Safe cast that yields the case itself or null; for example, Reference(r).asCodeableConcept()
     * is null, which lets callers chain with ?. instead of testing the type.
     */
    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    /**
     * Mirror of asCodeableConcept for the Reference case.
     */
    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * Combines two nullable candidates into one Subject and checks the concept first. Given both
       * a concept c and a reference r, it returns CodeableConcept(c) and drops r; given only r, it
       * returns Reference(r); given neither, it returns null. Being internal, it can be called
       * only within this module.
       */
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Subject? =
        when {
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // Builds an editable copy. The two required values go to the constructor, with type converted to
  // its builder, and the apply block then sets the rest. There, ?.toBuilder() keeps an absent
  // value null, and each list is mapped into a new MutableList, so adding to a builder's list
  // leaves this instance's list untouched.
  public override fun toBuilder(): Builder =
    Builder(status, type.toBuilder()).apply {
      // The this@Library label is needed because inside apply the bare names resolve to the
      // Builder's properties, so id = id would assign the builder's field to itself. id is a plain
      // string, so it is copied without a builder.
      id = this@Library.id
      meta = this@Library.meta?.toBuilder()
      implicitRules = this@Library.implicitRules?.toBuilder()
      language = this@Library.language?.toBuilder()
      text = this@Library.text?.toBuilder()
      contained = this@Library.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Library.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Library.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@Library.url?.toBuilder()
      identifier = this@Library.identifier.map { it.toBuilder() }.toMutableList()
      version = this@Library.version?.toBuilder()
      name = this@Library.name?.toBuilder()
      title = this@Library.title?.toBuilder()
      subtitle = this@Library.subtitle?.toBuilder()
      experimental = this@Library.experimental?.toBuilder()
      // Subject has no builder, so this instance and the new Builder share the same Subject
      // object.
      subject = this@Library.subject
      date = this@Library.date?.toBuilder()
      publisher = this@Library.publisher?.toBuilder()
      contact = this@Library.contact.map { it.toBuilder() }.toMutableList()
      description = this@Library.description?.toBuilder()
      useContext = this@Library.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@Library.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@Library.purpose?.toBuilder()
      usage = this@Library.usage?.toBuilder()
      copyright = this@Library.copyright?.toBuilder()
      approvalDate = this@Library.approvalDate?.toBuilder()
      lastReviewDate = this@Library.lastReviewDate?.toBuilder()
      effectivePeriod = this@Library.effectivePeriod?.toBuilder()
      topic = this@Library.topic.map { it.toBuilder() }.toMutableList()
      author = this@Library.author.map { it.toBuilder() }.toMutableList()
      editor = this@Library.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@Library.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@Library.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@Library.relatedArtifact.map { it.toBuilder() }.toMutableList()
      parameter = this@Library.parameter.map { it.toBuilder() }.toMutableList()
      dataRequirement = this@Library.dataRequirement.map { it.toBuilder() }.toMutableList()
      content = this@Library.content.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of Library. Only the two properties that Library requires are constructor
  // arguments; every other one starts null or as an empty list, matching Library's own defaults,
  // so Builder(status, typeBuilder).build() gives a Library with just those two set.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * String here is the same-package element type, which outranks the default kotlin.String; that
     * is why id is written as kotlin.String to get the plain Kotlin type.
     */
    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var subtitle: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    /**
     * Held as a finished Subject rather than a builder. To change it, assign a new CodeableConcept
     * or Reference case, or use Subject.from within the module.
     */
    public var subject: Library.Subject? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var usage: String.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var approvalDate: Date.Builder? = null

    public var lastReviewDate: Date.Builder? = null

    public var effectivePeriod: Period.Builder? = null

    public var topic: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var author: MutableList<ContactDetail.Builder> = mutableListOf()

    public var editor: MutableList<ContactDetail.Builder> = mutableListOf()

    public var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()

    public var endorser: MutableList<ContactDetail.Builder> = mutableListOf()

    public var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()

    public var parameter: MutableList<ParameterDefinition.Builder> = mutableListOf()

    public var dataRequirement: MutableList<DataRequirement.Builder> = mutableListOf()

    public var content: MutableList<Attachment.Builder> = mutableListOf()

    /**
     * Assembles a Library by building each nested builder. Optional values go through ?.build(),
     * so null stays null, and lists are mapped into new lists. Because it reads the builder's
     * current contents on each call, edits made between calls appear in the next result.
     */
    public override fun build(): Library =
      Library(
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
        subtitle = subtitle?.build(),
        status = status,
        experimental = experimental?.build(),
        type = type.build(),
        subject = subject,
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        usage = usage?.build(),
        copyright = copyright?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        topic = topic.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        parameter = parameter.map { it.build() },
        dataRequirement = dataRequirement.map { it.build() },
        content = content.map { it.build() },
      )
  }
}
