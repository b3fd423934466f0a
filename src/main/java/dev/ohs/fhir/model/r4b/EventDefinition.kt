package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.EventDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.EventDefinitionSubjectSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * EventDefinition
 *
 *   The EventDefinition resource provides a reusable description of when a particular event can
 * occur.
 *
 * @param [id] The logical id of the resource, as used in the URL for the resource. Once
 * assigned, this value never changes.
 * @param [meta] The metadata about the resource. This is content that is maintained by the
 * infrastructure. Changes to the content might not always be associated with version changes to the
 * resource.
 * @param [implicitRules] A reference to a set of rules that were followed when the resource was
 * constructed, and which must be understood when processing the content. Often, this is a reference
 * to an implementation guide that defines the special rules along with other profiles etc.
 * @param [language] The base language in which the resource is written.
 * @param [text] A human-readable narrative that contains a summary of the resource and can be
 * used to represent the content of the resource to a human. The narrative need not encode all the
 * structured data, but is required to contain sufficient detail to make it "clinically safe" for
 * a human to just read the narrative. Resource definitions may define what content should be
 * represented in the narrative to ensure clinical safety.
 * @param [contained] These resources do not have an independent existence apart from the
 * resource that contains them - they cannot be identified independently, and nor can they have
 * their own independent transaction scope.
 * @param [extension] May be used to represent additional information that is not part of the basic
 * definition of the resource. To make the use of extensions safe and manageable, there is a strict
 * set of governance applied to the definition and use of extensions. Though any implementer is
 * allowed to define an extension, there is a set of requirements that SHALL be met as part of the
 * definition of the extension.
 * @param [modifierExtension] May be used to represent additional information that is not part of the
 * basic definition of the resource and that modifies the understanding of the element that contains
 * it and/or the understanding of the containing element's descendants. Usually modifier
 * extensions provide negation or qualification. To make the use of extensions safe and manageable,
 * there is a strict set of governance applied to the definition and use of extensions. Though any
 * implementer is allowed to define an extension, there is a set of requirements that SHALL be met
 * as part of the definition of the extension. Applications processing a resource are required to
 * check for modifier extensions.
 * @param [url] An absolute URI that is used to identify this event definition when it is
 * referenced in a specification, model, design or an instance; also called its canonical identifier.
 * This SHOULD be globally unique and SHOULD be a literal address at which at which an authoritative
 * instance of this event definition is (or will be) published. This URL can be the target of a
 * canonical reference. It SHALL remain the same when the event definition is stored on different
 * servers.
 * @param [identifier] A formal identifier that is used to identify this event definition when it is
 * represented in other formats, or referenced in a specification, model, design or an instance.
 * @param [version] The identifier that is used to identify this version of the event definition
 * when it is referenced in a specification, model, design or instance. This is an arbitrary value
 * managed by the event definition author and is not expected to be globally unique. For example, it
 * might be a timestamp (e.g. yyyymmdd) if a managed version is not available. There is also no
 * expectation that versions can be placed in a lexicographical sequence.
 * @param [name] A natural language name identifying the event definition. This name should be
 * usable as an identifier for the module by machine processing applications such as code
 * generation.
 * @param [title] A short, descriptive, user-friendly title for the event definition.
 * @param [subtitle] An explanatory or alternate user-friendly title for the event definition.
 * @param [status] The status of this event definition. Enables tracking the life-cycle of the
 * content.
 * @param [experimental] A Boolean value to indicate that this event definition is authored for
 * testing purposes (or education/evaluation/marketing) and is not intended to be used for genuine
 * usage.
 * @param [subject] A code or group definition that describes the intended subject of the event
 * definition.
 * @param [date] The date (and optionally time) when the event definition was published. The date
 * must change when the business version changes and it must change if the status code changes. In
 * addition, it should change when the substantive content of the event definition changes.
 * @param [publisher] The name of the organization or individual that published the event
 * definition.
 * @param [contact] Contact details to assist a user in finding and communicating with the
 * publisher.
 * @param [description] A free text natural language description of the event definition from a
 * consumer's perspective.
 * @param [useContext] The content was developed with a focus and intent of supporting the contexts
 * that are listed. These contexts may be general categories (gender, age, ...) or may be references
 * to specific programs (insurance plans, studies, ...) and may be used to assist with indexing and
 * searching for appropriate event definition instances.
 * @param [jurisdiction] A legal or geographic region in which the event definition is intended to
 * be used.
 * @param [purpose] Explanation of why this event definition is needed and why it has been designed
 * as it has.
 * @param [usage] A detailed description of how the event definition is used from a clinical
 * perspective.
 * @param [copyright] A copyright statement relating to the event definition and/or its contents.
 * Copyright statements are generally legal restrictions on the use and publishing of the event
 * definition.
 * @param [approvalDate] The date on which the resource content was approved by the publisher.
 * Approval happens once when the content is officially approved for usage.
 * @param [lastReviewDate] The date on which the resource content was last reviewed. Review happens
 * periodically after approval but does not change the original approval date.
 * @param [effectivePeriod] The period during which the event definition content was or is planned
 * to be in active use.
 * @param [topic] Descriptive topics related to the content of the event definition. Topics
 * provide a high-level categorization grouping types of event definitions that can be useful for
 * filtering and searching.
 * @param [author] An individiual or organization primarily involved in the creation and
 * maintenance of the content.
 * @param [editor] An individual or organization primarily responsible for internal coherence of the
 * content.
 * @param [reviewer] An individual or organization primarily responsible for review of some aspect
 * of the content.
 * @param [endorser] An individual or organization responsible for officially endorsing the content
 * for use in some setting.
 * @param [relatedArtifact] Related artifacts such as additional documentation, justification, or
 * bibliographic references.
 * @param [trigger] The trigger element defines the when the event occurs. If more than one
 * trigger is defined, the event fires whenever any one of the triggers fire.
 */
@Serializable(with = EventDefinitionSerializer::class)
@SerialName("EventDefinition")
data class EventDefinition(
    override val id: kotlin.String? = null,
    override val meta: dev.ohs.fhir.model.r4b.Meta? = null,
    override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
    override val language: dev.ohs.fhir.model.r4b.Code? = null,
    override val text: dev.ohs.fhir.model.r4b.Narrative? = null,
    override val contained: List<dev.ohs.fhir.model.r4b.Resource> = listOf(),
    override val extension: List<dev.ohs.fhir.model.r4b.Extension> = listOf(),
    override val modifierExtension: List<dev.ohs.fhir.model.r4b.Extension> = listOf(),
    val url: dev.ohs.fhir.model.r4b.Uri? = null,
    val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = listOf(),
    val version: dev.ohs.fhir.model.r4b.String? = null,
    val name: dev.ohs.fhir.model.r4b.String? = null,
    val title: dev.ohs.fhir.model.r4b.String? = null,
    val subtitle: dev.ohs.fhir.model.r4b.String? = null,
    val status: dev.ohs.fhir.model.r4b.Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    val experimental: dev.ohs.fhir.model.r4b.Boolean? = null,
    val subject: dev.ohs.fhir.model.r4b.EventDefinition.Subject? = null,
    val date: dev.ohs.fhir.model.r4b.DateTime? = null,
    val publisher: dev.ohs.fhir.model.r4b.String? = null,
    val contact: List<dev.ohs.fhir.model.r4b.ContactDetail> = listOf(),
    val description: dev.ohs.fhir.model.r4b.Markdown? = null,
    val useContext: List<dev.ohs.fhir.model.r4b.UsageContext> = listOf(),
    val jurisdiction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = listOf(),
    val purpose: dev.ohs.fhir.model.r4b.Markdown? = null,
    val usage: dev.ohs.fhir.model.r4b.String? = null,
    val copyright: dev.ohs.fhir.model.r4b.Markdown? = null,
    val approvalDate: dev.ohs.fhir.model.r4b.Date? = null,
    val lastReviewDate: dev.ohs.fhir.model.r4b.Date? = null,
    val effectivePeriod: dev.ohs.fhir.model.r4b.Period? = null,
    val topic: List<dev.ohs.fhir.model.r4b.CodeableConcept> = listOf(),
    val author: List<dev.ohs.fhir.model.r4b.ContactDetail> = listOf(),
    val editor: List<dev.ohs.fhir.model.r4b.ContactDetail> = listOf(),
    val reviewer: List<dev.ohs.fhir.model.r4b.ContactDetail> = listOf(),
    val endorser: List<dev.ohs.fhir.model.r4b.ContactDetail> = listOf(),
    val relatedArtifact: List<dev.ohs.fhir.model.r4b.RelatedArtifact> = listOf(),
    val trigger: List<dev.ohs.fhir.model.r4b.TriggerDefinition>,
) : dev.ohs.fhir.model.r4b.DomainResource() {
    // Rebuilds a mutable builder from this instance. Every nested element is turned back into its
    // own builder, so the builder holds no list that this instance also holds, and later edits do
    // not reach this object.
    override fun toBuilder(): dev.ohs.fhir.model.r4b.EventDefinition.Builder {
        // status and trigger are the two fields with no default in this class, so the Builder
        // takes them through its constructor instead of as properties set afterwards.
        val builder = Builder(
            status = status,
            trigger = trigger.map {
                // Each trigger becomes its own builder; an empty trigger list yields an empty
                // mutable list, not null.
                it.toBuilder()
            }.toMutableList(),
        )
        // id is a plain kotlin.String rather than an element type, so it is assigned directly
        // instead of going through toBuilder().
        builder.id = id
        // Optional single elements follow the same rule throughout: null stays null, otherwise the
        // value is converted to its builder.
        builder.meta = meta?.toBuilder()
        builder.implicitRules = implicitRules?.toBuilder()
        builder.language = language?.toBuilder()
        builder.text = text?.toBuilder()
        // map builds a new list, and toMutableList makes it a separate mutable list, so adding to
        // or removing from builder.contained leaves this instance's contained list unchanged.
        builder.contained = contained.map {
            it.toBuilder()
        }.toMutableList()
        builder.extension = extension.map {
            it.toBuilder()
        }.toMutableList()
        builder.modifierExtension = modifierExtension.map {
            it.toBuilder()
        }.toMutableList()
        builder.url = url?.toBuilder()
        builder.identifier = identifier.map {
            it.toBuilder()
        }.toMutableList()
        builder.version = version?.toBuilder()
        builder.name = name?.toBuilder()
        builder.title = title?.toBuilder()
        builder.subtitle = subtitle?.toBuilder()
        builder.experimental = experimental?.toBuilder()
        // Subject has no builder of its own, so the same Subject value is handed over unchanged
        // and is shared by this instance and the builder.
        builder.subject = subject
        builder.date = date?.toBuilder()
        builder.publisher = publisher?.toBuilder()
        builder.contact = contact.map {
            it.toBuilder()
        }.toMutableList()
        builder.description = description?.toBuilder()
        builder.useContext = useContext.map {
            it.toBuilder()
        }.toMutableList()
        builder.jurisdiction = jurisdiction.map {
            it.toBuilder()
        }.toMutableList()
        builder.purpose = purpose?.toBuilder()
        builder.usage = usage?.toBuilder()
        builder.copyright = copyright?.toBuilder()
        builder.approvalDate = approvalDate?.toBuilder()
        builder.lastReviewDate = lastReviewDate?.toBuilder()
        builder.effectivePeriod = effectivePeriod?.toBuilder()
        builder.topic = topic.map {
            it.toBuilder()
        }.toMutableList()
        builder.author = author.map {
            it.toBuilder()
        }.toMutableList()
        builder.editor = editor.map {
            it.toBuilder()
        }.toMutableList()
        builder.reviewer = reviewer.map {
            it.toBuilder()
        }.toMutableList()
        builder.endorser = endorser.map {
            it.toBuilder()
        }.toMutableList()
        builder.relatedArtifact = relatedArtifact.map {
            it.toBuilder()
        }.toMutableList()
        return builder
    }

    // Mutable counterpart of EventDefinition. Required fields come in through the constructor;
    // every other field starts as null or an empty list, matching the defaults of the data class.
    class Builder(
        var status: dev.ohs.fhir.model.r4b.Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
        var trigger: MutableList<dev.ohs.fhir.model.r4b.TriggerDefinition.Builder>,
    ) : dev.ohs.fhir.model.r4b.DomainResource.Builder() {
        /**
         * Kept as kotlin.String, the same type as the id property of the built resource, so
         * build() passes it through without conversion.
         */
        var id: kotlin.String? = null

        var meta: dev.ohs.fhir.model.r4b.Meta.Builder? = null

        var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null

        var language: dev.ohs.fhir.model.r4b.Code.Builder? = null

        var text: dev.ohs.fhir.model.r4b.Narrative.Builder? = null

        /**
         * Collection fields start as empty mutable lists rather than null, so callers can add
         * items without a null check and build() can map them directly.
         */
        var contained: MutableList<dev.ohs.fhir.model.r4b.Resource.Builder> =
                mutableListOf()

        var extension: MutableList<dev.ohs.fhir.model.r4b.Extension.Builder> =
                mutableListOf()

        var modifierExtension: MutableList<dev.ohs.fhir.model.r4b.Extension.Builder> =
                mutableListOf()

        var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null

        var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()

        var version: dev.ohs.fhir.model.r4b.String.Builder? = null

        var name: dev.ohs.fhir.model.r4b.String.Builder? = null

        var title: dev.ohs.fhir.model.r4b.String.Builder? = null

        var subtitle: dev.ohs.fhir.model.r4b.String.Builder? = null

        var experimental: dev.ohs.fhir.model.r4b.Boolean.Builder? = null

        /**
         * Held as the finished Subject value rather than a builder; to change it, assign a new
         * Subject.CodeableConcept or Subject.Reference.
         */
        var subject: dev.ohs.fhir.model.r4b.EventDefinition.Subject? = null

        var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null

        var publisher: dev.ohs.fhir.model.r4b.String.Builder? = null

        var contact: MutableList<dev.ohs.fhir.model.r4b.ContactDetail.Builder> = mutableListOf()

        var description: dev.ohs.fhir.model.r4b.Markdown.Builder? = null

        var useContext: MutableList<dev.ohs.fhir.model.r4b.UsageContext.Builder> = mutableListOf()

        var jurisdiction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> =
                mutableListOf()

        var purpose: dev.ohs.fhir.model.r4b.Markdown.Builder? = null

        var usage: dev.ohs.fhir.model.r4b.String.Builder? = null

        var copyright: dev.ohs.fhir.model.r4b.Markdown.Builder? = null

        var approvalDate: dev.ohs.fhir.model.r4b.Date.Builder? = null

        var lastReviewDate: dev.ohs.fhir.model.r4b.Date.Builder? = null

        var effectivePeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null

        var topic: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()

        var author: MutableList<dev.ohs.fhir.model.r4b.ContactDetail.Builder> = mutableListOf()

        var editor: MutableList<dev.ohs.fhir.model.r4b.ContactDetail.Builder> = mutableListOf()

        var reviewer: MutableList<dev.ohs.fhir.model.r4b.ContactDetail.Builder> = mutableListOf()

        var endorser: MutableList<dev.ohs.fhir.model.r4b.ContactDetail.Builder> = mutableListOf()

        var relatedArtifact: MutableList<dev.ohs.fhir.model.r4b.RelatedArtifact.Builder> =
                mutableListOf()

        /**
         * Creates a new EventDefinition from the current builder state. Each call maps the lists
         * again and builds the nested builders again, so two calls give two separate instances.
         * Null optional builders become null fields, and empty lists become empty lists.
         */
        override fun build(): dev.ohs.fhir.model.r4b.EventDefinition = dev.ohs.fhir.model.r4b.EventDefinition(
            id = id,
            meta = meta?.build(),
            implicitRules = implicitRules?.build(),
            language = language?.build(),
            text = text?.build(),
            contained = contained.map {
                // Each nested builder is built when this method runs, so the result reflects the
                // builder's state at that moment.
                it.build()
            },
            extension = extension.map {
                it.build()
            },
            modifierExtension = modifierExtension.map {
                it.build()
            },
            url = url?.build(),
            identifier = identifier.map {
                it.build()
            },
            version = version?.build(),
            name = name?.build(),
            title = title?.build(),
            subtitle = subtitle?.build(),
            status = status,
            experimental = experimental?.build(),
            subject = subject,
            date = date?.build(),
            publisher = publisher?.build(),
            contact = contact.map {
                it.build()
            },
            description = description?.build(),
            useContext = useContext.map {
                it.build()
            },
            jurisdiction = jurisdiction.map {
                it.build()
            },
            purpose = purpose?.build(),
            usage = usage?.build(),
            copyright = copyright?.build(),
            approvalDate = approvalDate?.build(),
            lastReviewDate = lastReviewDate?.build(),
            effectivePeriod = effectivePeriod?.build(),
            topic = topic.map {
                it.build()
            },
            author = author.map {
                it.build()
            },
            editor = editor.map {
                it.build()
            },
            reviewer = reviewer.map {
                it.build()
            },
            endorser = endorser.map {
                it.build()
            },
            relatedArtifact = relatedArtifact.map {
                it.build()
            },
            trigger = trigger.map {
                // trigger is built the same way as the other lists; nothing here checks how many
                // entries it has, so an empty trigger list still produces an instance.
                it.build()
            },
        )
    }

    // The subject element can hold either a CodeableConcept or a Reference but never both; this
    // sealed interface stores whichever one is present, and its own serializer writes the value
    // back out.
    @Serializable(with = EventDefinitionSubjectSerializer::class)
    sealed interface Subject {
        companion object {
            /**
             * Turns the two nullable choice values into a single Subject. At most one result is
             * produced even when both inputs are non-null.
             */
            internal fun from(
                codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
                referenceValue: dev.ohs.fhir.model.r4b.Reference?
            ): dev.ohs.fhir.model.r4b.EventDefinition.Subject? {
                // The CodeableConcept is checked first, so if both values are given it takes
                // precedence and the Reference is dropped.
                if (codeableConceptValue != null) {
                    return EventDefinition.Subject.CodeableConcept(codeableConceptValue)
                }
                if (referenceValue != null) {
                    return EventDefinition.Subject.Reference(referenceValue)
                }
                // Returns null when neither value is present, which leaves the optional subject
                // field of EventDefinition unset.
                return null
            }
        }

        /**
         * Wraps a CodeableConcept as the subject choice. It is nested inside Subject, so inside
         * this interface the bare name CodeableConcept means this wrapper, not the model type.
         */
        data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) :
                dev.ohs.fhir.model.r4b.EventDefinition.Subject

        /**
         * Wraps a Reference as the subject choice. As with CodeableConcept, the model type is
         * written with its full package name to avoid clashing with this nested name.
         */
        data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) :
                dev.ohs.fhir.model.r4b.EventDefinition.Subject

        /**
         * Safe cast that returns null when the subject holds a Reference, so callers can test for
         * this variant without a when expression or a thrown exception.
         */
        fun asCodeableConcept(): dev.ohs.fhir.model.r4b.EventDefinition.Subject.CodeableConcept? =
                this as? dev.ohs.fhir.model.r4b.EventDefinition.Subject.CodeableConcept

        /**
         * Returns null when the subject holds a CodeableConcept rather than a Reference.
         */
        fun asReference(): dev.ohs.fhir.model.r4b.EventDefinition.Subject.Reference? =
                this as? dev.ohs.fhir.model.r4b.EventDefinition.Subject.Reference
    }
}
