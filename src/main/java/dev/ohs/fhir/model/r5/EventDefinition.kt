/*
 * Models an event definition resource as a read-only data class with a Builder, plus two choice
 * types, Subject and VersionAlgorithm. Each choice type is a sealed interface with one data-class
 * variant per allowed type. Only status is required, so it is the Builder's only constructor
 * parameter. toBuilder converts children that have builders into builders and copies lists into
 * new mutable lists. The choice values and the TriggerDefinition elements carry over as the same
 * objects, build reverses these steps, and each choice type's companion from picks one variant out
 * of two nullable candidates.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.EventDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.EventDefinitionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.EventDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status lacks a default. subject and versionAlgorithm each hold at most one variant, so a
 * subject can never be both a CodeableConcept and a Reference at once.
 */
@Serializable(with = EventDefinitionSerializer::class)
data class EventDefinition(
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
  val versionAlgorithm: EventDefinition.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: EventDefinition.Subject? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val usage: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val topic: List<CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val trigger: List<TriggerDefinition> = emptyList(),
) : DomainResource() {
  // status goes to the Builder constructor, and the also block then fills the optional fields in
  // declaration order.
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // Choice values are sealed-interface data classes with no builder, so the builder receives
      // the same object. To change one, assign a new variant.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.subtitle = subtitle?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.subject = subject
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.usage = usage?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.topic = topic.map { item -> item.toBuilder() }.toMutableList()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      // TriggerDefinition elements have no builder here, so only the list is copied and its
      // elements are shared with this resource.
      it.trigger = trigger.toMutableList()
    }

  // status is a non-nullable constructor var, so the builder always has a status to hand to the
  // resource.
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
    var versionAlgorithm: EventDefinition.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var subtitle: String.Builder? = null
    var experimental: Boolean.Builder? = null
    var subject: EventDefinition.Subject? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var usage: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var topic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var trigger: MutableList<TriggerDefinition> = mutableListOf()

    /**
     * Builds each builder-typed field, turns each builder list into a read-only List, and passes
     * subject and versionAlgorithm through. trigger.toList() snapshots the builder's list, so
     * later edits to it do not reach the built resource.
     */
    override fun build(): EventDefinition =
      EventDefinition(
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
        subtitle = subtitle?.build(),
        status = status,
        experimental = experimental?.build(),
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
        copyrightLabel = copyrightLabel?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        topic = topic.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        trigger = trigger.toList(),
      )
  }

  // A subject that is either a CodeableConcept or a Reference, wrapped so callers can branch with
  // an exhaustive when over the two variants.
  @Serializable(with = EventDefinitionSubjectSerializer::class)
  sealed interface Subject {
    /**
     * Inside this interface, the nested names CodeableConcept and Reference shadow the top-level
     * model types, so the wrapped type is written with its full package.
     */
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : EventDefinition.Subject
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : EventDefinition.Subject

    /**
     * Each accessor casts with as? and returns the variant when it matches, or null otherwise. For
     * example, asReference() on a CodeableConcept subject returns null.
     */
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * Returns the CodeableConcept variant whenever that argument is non-null, dropping any
       * Reference given alongside it. from(null, ref) gives Reference(ref), and from(null, null)
       * gives null. Being internal, it is visible only within this module.
       */
      internal fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r5.Reference?,
      ): EventDefinition.Subject? =
        when {
          subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
          subjectReference != null -> Reference(subjectReference)
          else -> null
        }
    }
  }

  // Version algorithm given either as a model String or as a Coding. Inside this interface, the
  // variant named String shadows the model String.
  @Serializable(with = EventDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : EventDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : EventDefinition.VersionAlgorithm

    /**
     * asString returns the wrapper variant, not the model String; read its value property to get
     * the latter.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * Prefers the String candidate: with both non-null, from(s, c) returns String(s) and
       * discards c, and with both null it returns null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): EventDefinition.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
