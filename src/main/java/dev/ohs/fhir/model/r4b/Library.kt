/*
 * Models an immutable Library resource: metadata about shared knowledge components, with a
 * required status and type and an optional subject that is either a code or a reference. toBuilder
 * copies an instance into a mutable Builder whose nested values are builders, and build converts
 * them back the same way. The Subject choice is kept as a finished value in both directions
 * because it has no builder. Serialization is delegated to the serializers named in the
 * annotations, and bare String means this package's String element, not kotlin.String.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.LibrarySerializer
import dev.ohs.fhir.model.r4b.serializers.LibrarySubjectSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Represents a library of quality improvement components. */
@SerialName("Library")
@Serializable(with = LibrarySerializer::class)
data class Library(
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
  val subtitle: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept,
  val subject: Library.Subject? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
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
  val parameter: List<ParameterDefinition> = emptyList(),
  val dataRequirement: List<DataRequirement> = emptyList(),
  val content: List<Attachment> = emptyList(),
) : DomainResource() {
  // The two required fields go to the constructor: status unchanged and type converted with
  // toBuilder, because the Builder stores type as a CodeableConcept builder. All optional fields
  // follow, with null kept as null and each list copied into a new MutableList of element
  // builders.
  override fun toBuilder(): Builder = Builder(status, type.toBuilder()).also { b ->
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
    // version, name, title and subtitle are the package's String elements, so each becomes a
    // String.Builder when present.
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.subtitle = subtitle?.toBuilder()
    // experimental is this package's Boolean element, which supplies its own builder, not
    // kotlin.Boolean.
    b.experimental = experimental?.toBuilder()
    // subject is copied as the same object. The Subject choice has no builder form, and its
    // variants are data classes with a val, so the builder and this instance share one immutable
    // wrapper.
    b.subject = subject
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    // jurisdiction and topic each hold CodeableConcepts and are converted element by element, in
    // list order.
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
    b.parameter = parameter.map { it.toBuilder() }.toMutableList()
    b.dataRequirement = dataRequirement.map { it.toBuilder() }.toMutableList()
    // content attachments are the last list copied. Together, the list conversions keep every
    // repeating element in its original order.
    b.content = content.map { it.toBuilder() }.toMutableList()
  }

  // Mutable form of Library. status and type have no defaults in the data class, so both must be
  // given here. Every other field starts as null or an empty list. subject holds a finished
  // Subject value, not a builder, so to change it, assign a new CodeableConcept or Reference
  // variant.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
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
    open var subtitle: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var subject: Library.Subject? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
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
    open var parameter: MutableList<ParameterDefinition.Builder> = mutableListOf()
    open var dataRequirement: MutableList<DataRequirement.Builder> = mutableListOf()
    open var content: MutableList<Attachment.Builder> = mutableListOf()

    /**
     * Builds each nested builder back into its element and keeps list order. type is built without
     * ?. because the builder cannot hold null there. status and subject pass through unchanged,
     * and each call creates new lists for the result.
     */
    override fun build(): Library = Library(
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

  // Choice for what the library is about, holding either a CodeableConcept or a Reference. The
  // interface is sealed, so matching on it needs only these two variants.
  @Serializable(with = LibrarySubjectSerializer::class)
  sealed interface Subject {
    /**
     * Each accessor returns the matching wrapper through as?, or null when the instance is the
     * other variant.
     */
    fun asCodeableConcept(): Library.Subject.CodeableConcept? = this as? Library.Subject.CodeableConcept
    fun asReference(): Library.Subject.Reference? = this as? Library.Subject.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Library.Subject
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Library.Subject

    companion object {
      /**
       * Builds the choice from two nullable candidates. Here the CodeableConcept is checked first,
       * which is the reverse of Invoice's ChargeItem.from. Given both, the result is
       * CodeableConcept and the reference is ignored. Given only the reference, it is Reference.
       * Given neither, it is null, which matches Library's nullable subject field.
       */
      fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
      ): Library.Subject? = when {
        codeableConceptValue != null -> Library.Subject.CodeableConcept(codeableConceptValue)
        referenceValue != null -> Library.Subject.Reference(referenceValue)
        else -> null
      }
    }
  }
}
