/*
 * Models a FHIR R4 ResearchDefinition resource as an immutable data class, paired with a mutable
 * Builder for editing. Serialization goes through the custom ResearchDefinitionSerializer named on
 * the class, not a generated one. toBuilder turns each nested value into its own builder and each
 * list into a fresh mutable list; Builder.build reverses that step field by field. The subject
 * choice is a sealed interface that both directions pass through unchanged. status and population
 * are the only values without defaults, so both the resource and the Builder take them as
 * constructor arguments.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ResearchDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ResearchDefinition resource describes the conditional state (population and any exposures being compared within the population) and outcome (if specified) that the knowledge (evidence, assertion, recommendation) is about.
 */
@Serializable(with = ResearchDefinitionSerializer::class)
@SerialName("ResearchDefinition")
public data class ResearchDefinition(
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
  public val shortTitle: String? = null,
  public val subtitle: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val subject: ResearchDefinition.Subject? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val comment: List<String> = emptyList(),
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
  public val library: List<Canonical> = emptyList(),
  public val population: dev.ohs.fhir.model.r4.Reference,
  public val exposure: dev.ohs.fhir.model.r4.Reference? = null,
  public val exposureAlternative: dev.ohs.fhir.model.r4.Reference? = null,
  public val outcome: dev.ohs.fhir.model.r4.Reference? = null,
) : DomainResource() {
  // A choice type that holds exactly one of a CodeableConcept or a Reference. Inside this
  // interface the bare names CodeableConcept and Reference mean the nested variants, so the
  // wrapped values must use fully qualified names.
  @Serializable(with = ResearchDefinitionSubjectSerializer::class)
  public sealed interface Subject {
    /**
     * Wraps a dev.ohs.fhir.model.r4.CodeableConcept as the subject. Being a data class, two
     * wrappers are equal when their values are equal.
     */
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Subject

    /**
     * Wraps a dev.ohs.fhir.model.r4.Reference as the subject, with the same value-based equality
     * as the other variant.
     */
    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Subject

    /**
     * Safe cast that returns this variant, or null when the subject is a Reference. Callers can
     * test and unwrap in one step without a when block.
     */
    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    /**
     * Returns the Reference variant, or null when the subject holds a CodeableConcept.
     */
    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * Builds a Subject from two optional inputs, checking the CodeableConcept first. For
       * example, passing (X, Y) gives CodeableConcept(X) and Y is silently dropped; (null, Y)
       * gives Reference(Y); (null, null) gives null, meaning no subject. Being internal, it can
       * only be called from within this module.
       */
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Subject? =
        when {
          // This branch is checked first, so a non-null CodeableConcept wins even when a Reference
          // is also present.
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          // Reached only when the CodeableConcept input is null.
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // Starts a Builder from the two required values, converting population to its builder, then
  // copies every optional field inside apply. Nested values become builders through toBuilder, and
  // lists become new MutableLists via toMutableList. Adding to or removing from the builder's
  // lists therefore never touches this resource's lists.
  public override fun toBuilder(): Builder =
    Builder(status, population.toBuilder()).apply {
      // this@ResearchDefinition is needed because inside apply the plain names resolve to the
      // Builder's own properties. id is a kotlin.String with no builder, so it is assigned
      // directly.
      id = this@ResearchDefinition.id
      // Null stays null through ?.toBuilder(), so optional fields that were absent remain unset in
      // the builder.
      meta = this@ResearchDefinition.meta?.toBuilder()
      implicitRules = this@ResearchDefinition.implicitRules?.toBuilder()
      language = this@ResearchDefinition.language?.toBuilder()
      text = this@ResearchDefinition.text?.toBuilder()
      // An empty list maps to an empty mutable list, so the builder always starts with a non-null
      // list that callers can append to.
      contained = this@ResearchDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ResearchDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ResearchDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@ResearchDefinition.url?.toBuilder()
      identifier = this@ResearchDefinition.identifier.map { it.toBuilder() }.toMutableList()
      version = this@ResearchDefinition.version?.toBuilder()
      name = this@ResearchDefinition.name?.toBuilder()
      title = this@ResearchDefinition.title?.toBuilder()
      shortTitle = this@ResearchDefinition.shortTitle?.toBuilder()
      subtitle = this@ResearchDefinition.subtitle?.toBuilder()
      experimental = this@ResearchDefinition.experimental?.toBuilder()
      // Subject has no builder form, so the same sealed-interface instance is shared between this
      // resource and the builder.
      subject = this@ResearchDefinition.subject
      date = this@ResearchDefinition.date?.toBuilder()
      publisher = this@ResearchDefinition.publisher?.toBuilder()
      contact = this@ResearchDefinition.contact.map { it.toBuilder() }.toMutableList()
      description = this@ResearchDefinition.description?.toBuilder()
      comment = this@ResearchDefinition.comment.map { it.toBuilder() }.toMutableList()
      useContext = this@ResearchDefinition.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@ResearchDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@ResearchDefinition.purpose?.toBuilder()
      usage = this@ResearchDefinition.usage?.toBuilder()
      copyright = this@ResearchDefinition.copyright?.toBuilder()
      approvalDate = this@ResearchDefinition.approvalDate?.toBuilder()
      lastReviewDate = this@ResearchDefinition.lastReviewDate?.toBuilder()
      effectivePeriod = this@ResearchDefinition.effectivePeriod?.toBuilder()
      topic = this@ResearchDefinition.topic.map { it.toBuilder() }.toMutableList()
      author = this@ResearchDefinition.author.map { it.toBuilder() }.toMutableList()
      editor = this@ResearchDefinition.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@ResearchDefinition.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@ResearchDefinition.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@ResearchDefinition.relatedArtifact.map { it.toBuilder() }.toMutableList()
      library = this@ResearchDefinition.library.map { it.toBuilder() }.toMutableList()
      // The three optional references are converted only when present. population, the required
      // reference, was already passed to the Builder constructor.
      exposure = this@ResearchDefinition.exposure?.toBuilder()
      exposureAlternative = this@ResearchDefinition.exposureAlternative?.toBuilder()
      outcome = this@ResearchDefinition.outcome?.toBuilder()
    }

  // A mutable counterpart of ResearchDefinition in which every field is a public var. status and
  // population are constructor parameters because the resource has no default for them, so a
  // Builder can never lack either one.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var population: dev.ohs.fhir.model.r4.Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * Held as a plain kotlin.String, unlike version, name and the other String fields, which
     * resolve to a type that has its own Builder.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * List fields default to empty mutable lists rather than null, so callers can add to them
     * directly. build() turns them into read-only lists through map.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var shortTitle: String.Builder? = null

    public var subtitle: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    /**
     * Stored as the finished Subject value, not a builder. To change it, assign a new
     * Subject.CodeableConcept or Subject.Reference.
     */
    public var subject: ResearchDefinition.Subject? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var comment: MutableList<String.Builder> = mutableListOf()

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

    public var library: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * exposure, exposureAlternative and outcome are optional and become null in the resource when
     * left unset.
     */
    public var exposure: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var exposureAlternative: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var outcome: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Builds each nested builder in turn: optional ones through ?.build(), so an unset field stays
     * null, and lists through map, so each element is built in order. status and subject are
     * passed as they are. population.build() is always called because population is non-null.
     * Calling build() again after further edits yields a separate resource, since map returns a
     * new list on every call.
     */
    public override fun build(): ResearchDefinition =
      ResearchDefinition(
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
}
