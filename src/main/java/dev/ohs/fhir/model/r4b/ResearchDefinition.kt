/*
 * Models a research definition resource as an immutable data class paired with a mutable Builder,
 * plus a two-way choice type for its subject. toBuilder turns each nested value into its own
 * builder and Builder.build turns them back, so edits go through a builder and end in a new
 * instance. Status and population have no defaults and are the Builder's constructor arguments, so
 * neither form can exist without them. The Subject variants and the status enumeration pass
 * between the two forms unchanged, and serialization is delegated to the named custom serializers.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ResearchDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchDefinitionSubjectSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A research context or question. */
@SerialName("ResearchDefinition")
@Serializable(with = ResearchDefinitionSerializer::class)
data class ResearchDefinition(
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
  val name: String? = null,
  val title: String? = null,
  val shortTitle: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: ResearchDefinition.Subject? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val comment: List<String> = emptyList(),
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val usage: String? = null,
  val copyright: Markdown? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val topic: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val library: List<Canonical> = emptyList(),
  val population: dev.ohs.fhir.model.r4b.Reference,
  val exposure: dev.ohs.fhir.model.r4b.Reference? = null,
  val exposureAlternative: dev.ohs.fhir.model.r4b.Reference? = null,
  val outcome: dev.ohs.fhir.model.r4b.Reference? = null,
) : DomainResource() {
  // Seeds the Builder with the two required values, passing status as it is and converting
  // population to its builder, then copies every other field. Nullable single fields use
  // ?.toBuilder(), so a null stays null. List fields are mapped element by element into a fresh
  // MutableList, so adding to or removing from a builder list does not change this instance's
  // lists; an empty list gives an empty mutable list.
  override fun toBuilder(): Builder = Builder(status, population.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.shortTitle = shortTitle?.toBuilder()
    b.subtitle = subtitle?.toBuilder()
    b.experimental = experimental?.toBuilder()
    // Subject has no builder type, so the builder receives this same Subject object; to change the
    // subject, assign a new CodeableConcept or Reference variant to the builder's property.
    b.subject = subject
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.comment = comment.map { it.toBuilder() }.toMutableList()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.usage = usage?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.effectivePeriod = effectivePeriod?.toBuilder()
    b.topic = topic.map { it.toBuilder() }.toMutableList()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.editor = editor.map { it.toBuilder() }.toMutableList()
    b.reviewer = reviewer.map { it.toBuilder() }.toMutableList()
    b.endorser = endorser.map { it.toBuilder() }.toMutableList()
    b.relatedArtifact = relatedArtifact.map { it.toBuilder() }.toMutableList()
    b.library = library.map { it.toBuilder() }.toMutableList()
    b.exposure = exposure?.toBuilder()
    b.exposureAlternative = exposureAlternative?.toBuilder()
    b.outcome = outcome?.toBuilder()
  }

  // Mutable staging form of ResearchDefinition. Every property is an open var, so fields can be
  // set in any order after construction. Only the two constructor arguments are required; every
  // other field starts as null or an empty list, which build() turns into null or an empty list on
  // the result.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var population: dev.ohs.fhir.model.r4b.Reference.Builder,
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
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var shortTitle: String.Builder? = null
    open var subtitle: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    /**
     * Held as the finished Subject value rather than a builder, matching how toBuilder and build
     * pass it through untouched.
     */
    open var subject: ResearchDefinition.Subject? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var comment: MutableList<String.Builder> = mutableListOf()
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var usage: String.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var effectivePeriod: Period.Builder? = null
    open var topic: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    open var library: MutableList<Canonical.Builder> = mutableListOf()
    open var exposure: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var exposureAlternative: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var outcome: dev.ohs.fhir.model.r4b.Reference.Builder? = null

    /**
     * Builds each nested builder in turn: nullable builders through ?.build(), lists through map,
     * and population directly since it cannot be null. status and subject are copied as they are.
     * Each call makes a new ResearchDefinition with newly mapped lists, so later changes to this
     * builder's properties and lists do not reach a result already returned.
     */
    override fun build(): ResearchDefinition = ResearchDefinition(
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
      shortTitle = shortTitle?.build(),
      subtitle = subtitle?.build(),
      status = status,
      experimental = experimental?.build(),
      subject = subject,
      date = date?.build(),
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      description = description?.build(),
      comment = comment.map { it.build() },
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
      library = library.map { it.build() },
      population = population.build(),
      exposure = exposure?.build(),
      exposureAlternative = exposureAlternative?.build(),
      outcome = outcome?.build(),
    )
  }

  // Choice type for the subject: a value wraps either a CodeableConcept or a Reference, one at a
  // time. Its JSON form is handled by the named serializer.
  @Serializable(with = ResearchDefinitionSubjectSerializer::class)
  sealed interface Subject {
    /**
     * Each as-function uses as?, so it returns the variant when it matches and null otherwise; for
     * example asReference() on a CodeableConcept variant gives null instead of throwing.
     */
    fun asCodeableConcept(): ResearchDefinition.Subject.CodeableConcept? = this as? ResearchDefinition.Subject.CodeableConcept
    fun asReference(): ResearchDefinition.Subject.Reference? = this as? ResearchDefinition.Subject.Reference

    /**
     * Inside Subject the plain name CodeableConcept resolves to this nested variant, which is why
     * the wrapped value types are written with their full package name.
     */
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ResearchDefinition.Subject
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ResearchDefinition.Subject

    companion object {
      /**
       * Checks in order, so CodeableConcept takes priority: given both a concept and a reference,
       * the result is the CodeableConcept variant and the reference is dropped; given only a
       * reference, the Reference variant; given two nulls, null.
       */
      fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r4b.Reference?,
      ): ResearchDefinition.Subject? = when {
        subjectCodeableConcept != null -> ResearchDefinition.Subject.CodeableConcept(subjectCodeableConcept)
        subjectReference != null -> ResearchDefinition.Subject.Reference(subjectReference)
        else -> null
      }
    }
  }
}
