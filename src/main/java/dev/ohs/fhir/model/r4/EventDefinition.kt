package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.EventDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.EventDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The EventDefinition resource provides a reusable description of when a particular event can
 * occur.
 */
@Serializable(EventDefinitionSerializer::class)
@SerialName("EventDefinition")
public data class EventDefinition(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: List<Resource> = listOf(),
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    /**
     * An absolute URI that is used to identify this event definition when it is referenced in a
     * specification, model, design or an instance; also called its canonical identifier.
     * This SHOULD be globally unique and SHOULD be a literal address at which an authoritative
     * instance of this event definition is (or will be) published. This URL can be the target of
     * a canonical reference. It SHALL remain the same when the event definition is stored on
     * different servers.
     */
    public val url: Uri? = null,
    /**
     * A formal identifier that is used to identify this event definition when it is represented
     * in other formats, or referenced in a specification, model, design or an instance.
     */
    public val identifier: List<Identifier> = listOf(),
    /**
     * The identifier that is used to identify this version of the event definition when it is
     * referenced in a specification, model, design or instance. This is an arbitrary value
     * managed by the event definition author and is not expected to be globally unique. For
     * example, it might be a timestamp (e.g. yyyymmdd) if a managed version is not available.
     * There is also no expectation that versions can be placed in a lexicographical sequence.
     */
    public val version: String? = null,
    /**
     * A natural language name identifying the event definition. This name should be usable as an
     * identifier for the module by machine processing applications such as code generation.
     */
    public val name: String? = null,
    /**
     * A short, descriptive, user-friendly title for the event definition.
     */
    public val title: String? = null,
    /**
     * An explanatory or alternate title for the artifact giving additional information about its
     * content.
     */
    public val subtitle: String? = null,
    /**
     * The status of this event definition. Enables tracking the life-cycle of the content.
     */
    public val status: Enumeration<PublicationStatus>,
    /**
     * A Boolean value to indicate that this event definition is authored for testing purposes
     * (or education/evaluation/marketing), and is not intended to be used for genuine usage.
     */
    public val experimental: Boolean? = null,
    /**
     * The types of resource the event applies to.
     */
    public val subject: Subject? = null,
    /**
     * The date  (and optionally time) when the event definition was published. The date must
     * change when the business version changes and it must change if the status code changes. In
     * addition, it should change when the substantive content of the event definition changes.
     */
    public val date: DateTime? = null,
    /**
     * The name of the organization or individual responsible for the release and ongoing
     * maintenance of the event definition.
     */
    public val publisher: String? = null,
    /**
     * Contact details to assist a user in finding and communicating with the publisher.
     */
    public val contact: List<ContactDetail> = listOf(),
    /**
     * A free text natural language description of the event definition from a consumer's
     * perspective.
     */
    public val description: Markdown? = null,
    /**
     * The content was developed with a focus and intent of supporting the contexts that are
     * listed. These contexts may be general categories (gender, age, ...) or may be references
     * to specific programs (insurance plans, studies, ...) and may be used to assist with
     * indexing and searching for appropriate event definition instances.
     */
    public val useContext: List<UsageContext> = listOf(),
    /**
     * A legal or geographic region in which the event definition is intended to be used.
     */
    public val jurisdiction: List<CodeableConcept> = listOf(),
    /**
     * Explanation of why this event definition is needed and why it has been designed as it has.
     */
    public val purpose: Markdown? = null,
    /**
     * A detailed description of how the event definition is used from a clinical perspective.
     */
    public val usage: String? = null,
    /**
     * A copyright statement relating to the event definition and/or its contents. Copyright
     * statements are generally legal restrictions on the use and publishing of the event
     * definition.
     */
    public val copyright: Markdown? = null,
    /**
     * The date on which the resource content was approved by the publisher. Approval happens
     * once when the content is officially approved for usage.
     */
    public val approvalDate: Date? = null,
    /**
     * The date on which the resource content was last reviewed. Review happens periodically
     * after approval but does not change the original approval date.
     */
    public val lastReviewDate: Date? = null,
    /**
     * The period during which the event definition content was or is planned to be in active use.
     */
    public val effectivePeriod: Period? = null,
    /**
     * Descriptive topics related to the content of the event definition. Topics provide a high-
     * level categorization as well as keywords for the event definition that can be useful for
     * filtering and searching.
     */
    public val topic: List<CodeableConcept> = listOf(),
    public val author: List<ContactDetail> = listOf(),
    public val editor: List<ContactDetail> = listOf(),
    /**
     * An individual or organization asserted by the publisher to be primarily responsible for
     * review of some aspect of the content.
     */
    public val reviewer: List<ContactDetail> = listOf(),
    /**
     * An individual or organization asserted by the publisher to be responsible for officially
     * endorsing the content for use in some setting.
     */
    public val endorser: List<ContactDetail> = listOf(),
    /**
     * Related artifacts such as additional documentation, justification, or bibliographic
     * references.
     */
    public val relatedArtifact: List<RelatedArtifact> = listOf(),
    /**
     * The trigger element defines when the event occurs. If more than one trigger condition is
     * specified, the event fires whenever <em>any</em> of the trigger conditions are met.
     */
    public val trigger: List<TriggerDefinition>,
) : DomainResource() {
    // Produces a mutable builder that mirrors this resource. Every list is rebuilt with map into a
    // new MutableList of element builders, so adding or removing entries on the builder leaves
    // this resource's lists untouched.
    public override fun toBuilder(): Builder {
        // status is the one field carried over as the same Enumeration value rather than turned
        // into a builder, because Builder keeps it in that form.
        val status = this.status
        // status and trigger have no defaults in the resource, so they are the Builder's
        // constructor arguments and must be ready before the builder exists. An empty trigger list
        // is accepted here as it stands.
        val trigger = this.trigger.map { x -> x.toBuilder() }.toMutableList()
        val builder = Builder(status, trigger)
        // id is assigned directly, unlike the other scalar fields, because Builder declares it
        // with the same type as the resource rather than as a nested builder.
        builder.id = this.id
        builder.meta = this.meta?.toBuilder()
        builder.implicitRules = this.implicitRules?.toBuilder()
        builder.language = this.language?.toBuilder()
        builder.text = this.text?.toBuilder()
        builder.contained = this.contained.map { x -> x.toBuilder() }.toMutableList()
        builder.extension = this.extension.map { x -> x.toBuilder() }.toMutableList()
        builder.modifierExtension = this.modifierExtension.map { x -> x.toBuilder() }
                .toMutableList()
        builder.url = this.url?.toBuilder()
        builder.identifier = this.identifier.map { x -> x.toBuilder() }.toMutableList()
        builder.version = this.version?.toBuilder()
        builder.name = this.name?.toBuilder()
        builder.title = this.title?.toBuilder()
        builder.subtitle = this.subtitle?.toBuilder()
        builder.experimental = this.experimental?.toBuilder()
        // subject has no builder form. The same Subject instance is shared between this resource
        // and the builder, and build() passes it back unchanged.
        builder.subject = this.subject
        builder.date = this.date?.toBuilder()
        builder.publisher = this.publisher?.toBuilder()
        builder.contact = this.contact.map { x -> x.toBuilder() }.toMutableList()
        builder.description = this.description?.toBuilder()
        builder.useContext = this.useContext.map { x -> x.toBuilder() }.toMutableList()
        builder.jurisdiction = this.jurisdiction.map { x -> x.toBuilder() }.toMutableList()
        builder.purpose = this.purpose?.toBuilder()
        builder.usage = this.usage?.toBuilder()
        builder.copyright = this.copyright?.toBuilder()
        builder.approvalDate = this.approvalDate?.toBuilder()
        builder.lastReviewDate = this.lastReviewDate?.toBuilder()
        builder.effectivePeriod = this.effectivePeriod?.toBuilder()
        builder.topic = this.topic.map { x -> x.toBuilder() }.toMutableList()
        builder.author = this.author.map { x -> x.toBuilder() }.toMutableList()
        builder.editor = this.editor.map { x -> x.toBuilder() }.toMutableList()
        builder.reviewer = this.reviewer.map { x -> x.toBuilder() }.toMutableList()
        builder.endorser = this.endorser.map { x -> x.toBuilder() }.toMutableList()
        builder.relatedArtifact = this.relatedArtifact.map { x -> x.toBuilder() }.toMutableList()
        return builder
    }

    // Holds exactly one of two choice types. A dedicated serializer handles this interface instead
    // of the generated one.
    @Serializable(EventDefinitionSubjectSerializer::class)
    public sealed interface Subject {
        /**
         * Inside Subject, CodeableConcept and Reference resolve to the nested wrapper classes, not
         * to the model types of the same name. These casts therefore test the variant and return
         * null for the other one.
         */
        public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

        public fun asReference(): Reference? = this as? Reference

        /**
         * The wrapped value is written with its fully qualified type because the simple name is
         * shadowed by this nested class.
         */
        public data class CodeableConcept(
            val `value`: dev.ohs.fhir.model.r4.CodeableConcept,
        ) : Subject

        public data class Reference(
            val `value`: dev.ohs.fhir.model.r4.Reference,
        ) : Subject

        public companion object {
            /**
             * Maps two nullable choice values onto one Subject. If both are non-null the codeable
             * concept wins and the reference is dropped. For example, from(cc, ref) yields
             * CodeableConcept(cc), from(null, ref) yields Reference(ref), and from(null, null)
             * yields null. A caller that needs to reject both being present must check before
             * calling.
             */
            internal
                    fun from(codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
                             referenceValue: dev.ohs.fhir.model.r4.Reference?): Subject? {
                // The order of these checks sets the precedence described above. Swapping the
                // branches would make Reference win when both values are present.
                return if (codeableConceptValue != null) {
                    CodeableConcept(codeableConceptValue)
                } else if (referenceValue != null) {
                    Reference(referenceValue)
                } else {
                    null
                }
            }
        }
    }

    // Mutable counterpart of EventDefinition. Optional fields start as null or as empty lists so
    // that an unset field builds to the resource's own default. The two required fields have no
    // such default and must be supplied up front.
    public class Builder(
        public var status: Enumeration<PublicationStatus>,
        public var trigger: MutableList<TriggerDefinition.Builder>,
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

        public var version: String.Builder? = null

        public var name: String.Builder? = null

        public var title: String.Builder? = null

        public var subtitle: String.Builder? = null

        public var experimental: Boolean.Builder? = null

        public var subject: Subject? = null

        public var date: DateTime.Builder? = null

        public var publisher: String.Builder? = null

        public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

        public var description: Markdown.Builder? = null

        public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

        public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var purpose: Markdown.Builder? = null

        public var usage: String.Builder? = null

        public var copyright: Markdown.Builder? = null

        public var approvalDate: Date.Builder? = null

        public var lastReviewDate: Date.Builder? = null

        public var effectivePeriod: Period.Builder? = null

        public var topic: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var author: MutableList<ContactDetail.Builder> = mutableListOf()

        public var editor: MutableList<ContactDetail.Builder> = mutableListOf()

        public var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()

        public var endorser: MutableList<ContactDetail.Builder> = mutableListOf()

        public var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()

        /**
         * Builds every nested builder and copies each list into a new List, so later edits to this
         * builder do not reach the returned resource. No validation happens here: a null optional
         * field stays null and an empty trigger list is passed through as is. The named arguments
         * make the argument order independent of the constructor's parameter order. Note that
         * status appears mid-list here while trigger comes last.
         */
        public override fun build(): EventDefinition = EventDefinition(
            id = this.id,
            meta = this.meta?.build(),
            implicitRules = this.implicitRules?.build(),
            language = this.language?.build(),
            text = this.text?.build(),
            contained = this.contained.map { x -> x.build() },
            extension = this.extension.map { x -> x.build() },
            modifierExtension = this.modifierExtension.map { x -> x.build() },
            url = this.url?.build(),
            identifier = this.identifier.map { x -> x.build() },
            version = this.version?.build(),
            name = this.name?.build(),
            title = this.title?.build(),
            subtitle = this.subtitle?.build(),
            status = this.status,
            experimental = this.experimental?.build(),
            subject = this.subject,
            date = this.date?.build(),
            publisher = this.publisher?.build(),
            contact = this.contact.map { x -> x.build() },
            description = this.description?.build(),
            useContext = this.useContext.map { x -> x.build() },
            jurisdiction = this.jurisdiction.map { x -> x.build() },
            purpose = this.purpose?.build(),
            usage = this.usage?.build(),
            copyright = this.copyright?.build(),
            approvalDate = this.approvalDate?.build(),
            lastReviewDate = this.lastReviewDate?.build(),
            effectivePeriod = this.effectivePeriod?.build(),
            topic = this.topic.map { x -> x.build() },
            author = this.author.map { x -> x.build() },
            editor = this.editor.map { x -> x.build() },
            reviewer = this.reviewer.map { x -> x.build() },
            endorser = this.endorser.map { x -> x.build() },
            relatedArtifact = this.relatedArtifact.map { x -> x.build() },
            trigger = this.trigger.map { x -> x.build() },
        )
    }

    public companion object
}
