package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.CommunicationPayloadContentSerializer
import dev.ohs.fhir.model.r5.serializers.CommunicationPayloadSerializer
import dev.ohs.fhir.model.r5.serializers.CommunicationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An occurrence of information being transmitted; e.g. an alert that was sent to a responsible
 * provider, a public health agency that was notified about a reportable condition.
 *
 * @property id Unique id for the element within a resource (for internal references). This may be
 * any string value that does not contain spaces.
 * @property basedOn A plan, proposal or order that is fulfilled in whole or in part by this
 * Communication.
 * @property category The type of message being transmitted. e.g. alert, notification, reminder,
 * instruction, etc.
 * @property subject The patient or group that was the focus of this communication.
 * @property encounter The Encounter during which this Communication was created or to which the
 * creation of this record is tightly associated.
 * @property note Additional notes or commentary about the communication by the sender, receiver or
 * other interested parties.
 */
@Serializable(with = CommunicationSerializer::class)
@SerialName(value = "Communication")
data class Communication(
    override val id: kotlin.String? = null,
    override val meta: dev.ohs.fhir.model.r5.Meta? = null,
    override val implicitRules: dev.ohs.fhir.model.r5.Uri? = null,
    override val language: dev.ohs.fhir.model.r5.Code? = null,
    override val text: dev.ohs.fhir.model.r5.Narrative? = null,
    override val contained: List<dev.ohs.fhir.model.r5.Resource> = listOf<Resource>(),
    override val extension: List<dev.ohs.fhir.model.r5.Extension> = listOf<Extension>(),
    override val modifierExtension: List<dev.ohs.fhir.model.r5.Extension> = listOf<Extension>(),
    /**
     * Identifiers associated with this Communication that are defined by business processes and/
     * or used to refer to it when a direct URL reference to the resource itself is not appropriate
     * (e.g. in CDA documents, or in written / printed documentation).
     */
    val identifier: List<dev.ohs.fhir.model.r5.Identifier> = listOf<Identifier>(),
    /**
     * The URL pointing to a FHIR-defined protocol, guideline, orderset or other definition that is
     * adhered to in whole or in part by this Communication.
     */
    val instantiatesCanonical: List<dev.ohs.fhir.model.r5.Canonical> = listOf<Canonical>(),
    /**
     * The URL pointing to an externally maintained protocol, guideline, orderset or other
     * definition that is adhered to in whole or in part by this Communication.
     */
    val instantiatesUri: List<dev.ohs.fhir.model.r5.Uri> = listOf<Uri>(),
    /**
     * A plan, proposal or order that is fulfilled in whole or in part by this Communication.
     */
    val basedOn: List<dev.ohs.fhir.model.r5.Reference> = listOf<Reference>(),
    /**
     * Events that this communication is part of.
     */
    val partOf: List<dev.ohs.fhir.model.r5.Reference> = listOf<Reference>(),
    /**
     * Prior communication that this communication is in response to.
     */
    val inResponseTo: List<dev.ohs.fhir.model.r5.Reference> = listOf<Reference>(),
    /**
     * The status of the communication.
     */
    val status: dev.ohs.fhir.model.r5.Enumeration<dev.ohs.fhir.model.r5.Communication.EventStatus>,
    /**
     * Captures the reason for the current state of the Communication.
     */
    val statusReason: dev.ohs.fhir.model.r5.CodeableConcept? = null,
    /**
     * The type of message conveyed such as alert, notification, reminder, instruction, etc.
     */
    val category: List<dev.ohs.fhir.model.r5.CodeableConcept> = listOf<CodeableConcept>(),
    /**
     * Characterizes how quickly the communication is to be sent. Timely communication covers a
     * spectrum from life-threatening emergencies to simply getting a message to the recipient at
     * the next convenient opportunity.
     */
    val priority: dev.ohs.fhir.model.r5.Enumeration<dev.ohs.fhir.model.r5.Communication.RequestPriority>? = null,
    /**
     * A channel that was used for this communication (e.g. email, fax).
     */
    val medium: List<dev.ohs.fhir.model.r5.CodeableConcept> = listOf<CodeableConcept>(),
    /**
     * The patient or group that was the focus of this communication.
     */
    val subject: dev.ohs.fhir.model.r5.Reference? = null,
    /**
     * Description of the purpose/content, similar to a subject line in an email.
     */
    val topic: dev.ohs.fhir.model.r5.CodeableConcept? = null,
    /**
     * Other resources that pertain to this communication and to which this communication should be
     * associated.
     */
    val about: List<dev.ohs.fhir.model.r5.Reference> = listOf<Reference>(),
    /**
     * The Encounter during which this Communication was created or to which the creation of this
     * record is tightly associated.
     */
    val encounter: dev.ohs.fhir.model.r5.Reference? = null,
    /**
     * The time when this communication was sent.
     */
    val sent: dev.ohs.fhir.model.r5.DateTime? = null,
    /**
     * The time when this communication arrived at the destination.
     */
    val received: dev.ohs.fhir.model.r5.DateTime? = null,
    /**
     * The entity (e.g. person, organization, clinical information system, device, group, or care
     * team) which was the target of the communication. If receipts need to be tracked by individual,
     * a separate resource instance will need to be created for each recipient. Multiple recipient
     * communications are intended where either a receipt(s) is not tracked (e.g. a mass mail-out) or
     * is captured in aggregate (all emails confirmed received by a particular time).
     */
    val recipient: List<dev.ohs.fhir.model.r5.Reference> = listOf<Reference>(),
    /**
     * The entity (e.g. person, organization, clinical information system, or device) which was the
     * source of the communication.
     */
    val sender: dev.ohs.fhir.model.r5.Reference? = null,
    /**
     * The reason or justification for the communication.
     */
    val reason: List<dev.ohs.fhir.model.r5.CodeableReference> = listOf<CodeableReference>(),
    /**
     * Text, attachment(s), or resource(s) that was communicated to the recipient.
     */
    val payload: List<dev.ohs.fhir.model.r5.Communication.Payload> = listOf<Payload>(),
    /**
     * Additional notes or commentary about the communication by the sender, receiver or other
     * interested parties.
     */
    val note: List<dev.ohs.fhir.model.r5.Annotation> = listOf<Annotation>(),
) : DomainResource() {
    /**
     * Text, attachment(s), or resource(s) that was communicated to the recipient.
     *
     * @property id Unique id for the element within a resource (for internal references). This may be
     * any string value that does not contain spaces.
     * @property content A communicated content.
     */
    @Serializable(with = CommunicationPayloadSerializer::class)
    data class Payload(
        override val id: kotlin.String? = null,
        override val extension: List<dev.ohs.fhir.model.r5.Extension> = listOf<Extension>(),
        override val modifierExtension: List<dev.ohs.fhir.model.r5.Extension> = listOf<Extension>(),
        /**
         * A communicated content.
         *
         * Allowed resources are [[Attachment]] | [[Reference]] | [[CodeableConcept]]
         */
        val content: dev.ohs.fhir.model.r5.Communication.Payload.Content,
    ) : BackboneElement() {
        /**
         * Payload content is a choice type, so each value holds exactly one of the three shapes
         * below. Adding a shape here also means updating the custom serializer and the from()
         * factory.
         */
        @Serializable(with = CommunicationPayloadContentSerializer::class)
        sealed interface Content {
            /**
             * Returns null for any other variant instead of throwing. Callers can probe each shape
             * in turn without checking the type first.
             */
            fun asAttachment(): Attachment? = this as? Attachment

            fun asReference(): Reference? = this as? Reference

            fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

            /**
             * Inside Content the simple names Attachment, Reference and CodeableConcept refer to
             * these wrapper classes. Wrapped values therefore have to use the fully qualified
             * model type.
             */
            data class Attachment(
                val value: dev.ohs.fhir.model.r5.Attachment,
            ) : Content

            /**
             * Wraps a Reference as payload content. The fully qualified value type is needed
             * because the simple name here means this wrapper.
             */
            data class Reference(
                val value: dev.ohs.fhir.model.r5.Reference,
            ) : Content

            /**
             * Wraps a CodeableConcept as payload content. The fully qualified value type is needed
             * for the same reason.
             */
            data class CodeableConcept(
                val value: dev.ohs.fhir.model.r5.CodeableConcept,
            ) : Content

            companion object {
                /**
                 * Builds Content from one nullable value per choice. If more than one is non-null,
                 * the checks run in order and the first match wins: Attachment beats Reference,
                 * and Reference beats CodeableConcept. The other values are dropped without error.
                 * If all three are null the result is null, and the caller has to deal with that
                 * because Payload.content is non-null.
                 */
                internal fun from(
                    attachmentValue: dev.ohs.fhir.model.r5.Attachment?,
                    referenceValue: dev.ohs.fhir.model.r5.Reference?,
                    codeableConceptValue: dev.ohs.fhir.model.r5.CodeableConcept?,
                ): Content? =
                    when {
                        // Attachment is checked first, so it wins whenever it is present, even if
                        // the other values are set too.
                        attachmentValue != null -> Attachment(attachmentValue)
                        referenceValue != null -> Reference(referenceValue)
                        // CodeableConcept is used only when both Attachment and Reference are
                        // null.
                        codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
                        else -> null
                    }
            }
        }

        /**
         * Content goes to the builder as the same instance, not through a builder. Extensions are
         * turned into builders element by element. map and toMutableList create new lists, so
         * adding or removing entries in the builder leaves this Payload's lists untouched.
         */
        fun toBuilder(): Builder {
            val _builder =
                Builder(
                    content = content,
                )
            // id is copied directly. The extension lists below are rebuilt as new mutable lists of
            // builders.
            _builder.id = id
            _builder.extension = extension.map { it.toBuilder() }.toMutableList()
            _builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            return _builder
        }

        /**
         * content is a constructor parameter with no default, because Payload.content is non-null.
         * A builder can therefore never exist without content.
         */
        class Builder(
            var content: dev.ohs.fhir.model.r5.Communication.Payload.Content,
        ) {
            /**
             * Unique id for the element within a resource (for internal references). This may be
             * any string value that does not contain spaces.
             */
            var id: kotlin.String? = null

            /**
             * May be used to represent additional information that is not part of the basic
             * definition of the element. To make the use of extensions safe and manageable, there
             * is a strict set of governance applied to the definition and use of extensions.
             * Though any implementer can define an extension, there is a set of requirements that
             * SHALL be met as part of the definition of the extension.
             *
             * May be used in "extension" element in BackboneElement
             */
            var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()

            /**
             * May be used to represent additional information that is not part of the basic
             * definition of the element and that modifies the understanding of the element in
             * which it is contained and/or the understanding of the containing element's
             * descendants. Usually modifier elements provide negation or qualification. To make
             * the use of extensions safe and manageable, there is a strict set of governance
             * applied to the definition and use of extensions. Though any implementer can define
             * an extension, there is a set of requirements that SHALL be met as part of the
             * definition of the extension. Applications processing a resource are required to
             * check for modifier extensions.
             *
             * Modifier extensions SHALL NOT change the meaning of any elements on Resource or
             * DomainResource (including cannot change the meaning of modifierExtension itself).
             *
             * May be used in "modifierExtension" element in BackboneElement
             */
            var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()

            /**
             * Each call builds a new Payload from the builder's current state, converting each
             * extension builder in order. Empty lists give empty lists, not null. The builder can
             * be changed and built again.
             */
            fun build(): Payload =
                Payload(
                    id = id,
                    extension = extension.map { it.build() },
                    modifierExtension = modifierExtension.map { it.build() },
                    content = content,
                )
        }

        companion object {
        }
    }

    // status is the only required field, so it goes in through the Builder constructor. Everything
    // else is assigned afterwards. Nullable elements stay null through ?.toBuilder(). Each list
    // becomes a new MutableList of element builders, so changing list membership in the builder
    // does not affect this Communication.
    override fun toBuilder(): Builder {
        val _builder =
            Builder(
                status = status,
            )
        // id is a plain String, so it is assigned directly with no builder conversion.
        _builder.id = id
        _builder.meta = meta?.toBuilder()
        _builder.implicitRules = implicitRules?.toBuilder()
        _builder.language = language?.toBuilder()
        _builder.text = text?.toBuilder()
        // contained holds Resource values of any concrete type. Each one is converted through its
        // own toBuilder, and the list keeps its order.
        _builder.contained = contained.map { it.toBuilder() }.toMutableList()
        _builder.extension = extension.map { it.toBuilder() }.toMutableList()
        _builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        _builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
        _builder.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
        _builder.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
        _builder.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
        _builder.partOf = partOf.map { it.toBuilder() }.toMutableList()
        _builder.inResponseTo = inResponseTo.map { it.toBuilder() }.toMutableList()
        _builder.statusReason = statusReason?.toBuilder()
        _builder.category = category.map { it.toBuilder() }.toMutableList()
        // priority is stored as an Enumeration in both the resource and the builder, so it is
        // assigned as is instead of through toBuilder. status is passed the same way in the
        // constructor above.
        _builder.priority = priority
        _builder.medium = medium.map { it.toBuilder() }.toMutableList()
        _builder.subject = subject?.toBuilder()
        _builder.topic = topic?.toBuilder()
        _builder.about = about.map { it.toBuilder() }.toMutableList()
        _builder.encounter = encounter?.toBuilder()
        _builder.sent = sent?.toBuilder()
        _builder.received = received?.toBuilder()
        _builder.recipient = recipient.map { it.toBuilder() }.toMutableList()
        _builder.sender = sender?.toBuilder()
        _builder.reason = reason.map { it.toBuilder() }.toMutableList()
        // Each payload entry goes through Payload.toBuilder, which keeps its Content instance
        // instead of converting it.
        _builder.payload = payload.map { it.toBuilder() }.toMutableList()
        _builder.note = note.map { it.toBuilder() }.toMutableList()
        return _builder
    }

    // status must be supplied at construction because the resource requires it. All other fields
    // start as null or as an empty list, so build() succeeds with only status set.
    class Builder(
        var status: dev.ohs.fhir.model.r5.Enumeration<dev.ohs.fhir.model.r5.Communication.EventStatus>,
    ) : DomainResource.Builder() {
        /**
         * Unique id for the element within a resource (for internal references). This may be any
         * string value that does not contain spaces.
         */
        var id: kotlin.String? = null

        /**
         * The metadata about the resource. This is content that is maintained by the
         * infrastructure. Changes to the content might not always be associated with version
         * changes to the resource.
         *
         * May be used in "meta" element in Resource
         */
        var meta: dev.ohs.fhir.model.r5.Meta.Builder? = null

        /**
         * A reference to a set of rules that were followed when the resource was constructed, and
         * which must be understood when processing the content. Often, this is a reference to an
         * implementation guide that defines the special rules along with other profiles etc.
         *
         * May be used in "implicitRules" element in Resource
         */
        var implicitRules: dev.ohs.fhir.model.r5.Uri.Builder? = null

        /**
         * The base language in which the resource is written.
         *
         * May be used in "language" element in Resource
         */
        var language: dev.ohs.fhir.model.r5.Code.Builder? = null

        /**
         * A human-readable narrative that contains a summary of the resource and can be used to
         * represent the content of the resource to a human. The narrative need not encode all the
         * structured data, but is required to contain sufficient detail to make it "clinically
         * safe" for a human to just read the narrative. Resource definitions may define what
         * content should be represented in the narrative to ensure clinical safety.
         *
         * May be used in "text" element in DomainResource
         */
        var text: dev.ohs.fhir.model.r5.Narrative.Builder? = null

        /**
         * These resources do not have an independent existence apart from the resource that
         * contains them - they cannot be identified independently, and nor can they have their own
         * independent transaction scope.
         */
        var contained: MutableList<dev.ohs.fhir.model.r5.Resource.Builder> = mutableListOf()

        /**
         * May be used to represent additional information that is not part of the basic definition
         * of the element. To make the use of extensions safe and manageable, there is a strict set
         * of governance applied to the definition and use of extensions. Though any implementer can
         * define an extension, there is a set of requirements that SHALL be met as part of the
         * definition of the extension.
         *
         * May be used in "extension" element in DomainResource
         */
        var extension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()

        /**
         * May be used to represent additional information that is not part of the basic definition
         * of the element and that modifies the understanding of the element in which it is
         * contained and/or the understanding of the containing element's descendants. Usually
         * modifier elements provide negation or qualification. To make the use of extensions safe
         * and manageable, there is a strict set of governance applied to the definition and use of
         * extensions. Though any implementer can define an extension, there is a set of
         * requirements that SHALL be met as part of the definition of the extension. Applications
         * processing a resource are required to check for modifier extensions.
         *
         * Modifier extensions SHALL NOT change the meaning of any elements on Resource or
         * DomainResource (including cannot change the meaning of modifierExtension itself).
         *
         * May be used in "modifierExtension" element in DomainResource
         */
        var modifierExtension: MutableList<dev.ohs.fhir.model.r5.Extension.Builder> = mutableListOf()

        /**
         * Identifiers associated with this Communication that are defined by business processes and/
         * or used to refer to it when a direct URL reference to the resource itself is not appropriate
         * (e.g. in CDA documents, or in written / printed documentation).
         */
        var identifier: MutableList<dev.ohs.fhir.model.r5.Identifier.Builder> = mutableListOf()

        /**
         * The URL pointing to a FHIR-defined protocol, guideline, orderset or other definition that
         * is adhered to in whole or in part by this Communication.
         */
        var instantiatesCanonical: MutableList<dev.ohs.fhir.model.r5.Canonical.Builder> = mutableListOf()

        /**
         * The URL pointing to an externally maintained protocol, guideline, orderset or other
         * definition that is adhered to in whole or in part by this Communication.
         */
        var instantiatesUri: MutableList<dev.ohs.fhir.model.r5.Uri.Builder> = mutableListOf()

        /**
         * A plan, proposal or order that is fulfilled in whole or in part by this Communication.
         */
        var basedOn: MutableList<dev.ohs.fhir.model.r5.Reference.Builder> = mutableListOf()

        /**
         * Events that this communication is part of.
         */
        var partOf: MutableList<dev.ohs.fhir.model.r5.Reference.Builder> = mutableListOf()

        /**
         * Prior communication that this communication is in response to.
         */
        var inResponseTo: MutableList<dev.ohs.fhir.model.r5.Reference.Builder> = mutableListOf()

        /**
         * Captures the reason for the current state of the Communication.
         */
        var statusReason: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null

        /**
         * The type of message conveyed such as alert, notification, reminder, instruction, etc.
         */
        var category: MutableList<dev.ohs.fhir.model.r5.CodeableConcept.Builder> = mutableListOf()

        /**
         * Characterizes how quickly the communication is to be sent. Timely communication covers a
         * spectrum from life-threatening emergencies to simply getting a message to the recipient
         * at the next convenient opportunity.
         */
        var priority: dev.ohs.fhir.model.r5.Enumeration<dev.ohs.fhir.model.r5.Communication.RequestPriority>? = null

        /**
         * A channel that was used for this communication (e.g. email, fax).
         */
        var medium: MutableList<dev.ohs.fhir.model.r5.CodeableConcept.Builder> = mutableListOf()

        /**
         * The patient or group that was the focus of this communication.
         */
        var subject: dev.ohs.fhir.model.r5.Reference.Builder? = null

        /**
         * Description of the purpose/content, similar to a subject line in an email.
         */
        var topic: dev.ohs.fhir.model.r5.CodeableConcept.Builder? = null

        /**
         * Other resources that pertain to this communication and to which this communication should
         * be associated.
         */
        var about: MutableList<dev.ohs.fhir.model.r5.Reference.Builder> = mutableListOf()

        /**
         * The Encounter during which this Communication was created or to which the creation of
         * this record is tightly associated.
         */
        var encounter: dev.ohs.fhir.model.r5.Reference.Builder? = null

        /**
         * The time when this communication was sent.
         */
        var sent: dev.ohs.fhir.model.r5.DateTime.Builder? = null

        /**
         * The time when this communication arrived at the destination.
         */
        var received: dev.ohs.fhir.model.r5.DateTime.Builder? = null

        /**
         * The entity (e.g. person, organization, clinical information system, device, group, or
         * care team) which was the target of the communication. If receipts need to be tracked by
         * individual, a separate resource instance will need to be created for each recipient.
         * Multiple recipient communications are intended where either a receipt(s) is not tracked
         * (e.g. a mass mail-out) or is captured in aggregate (all emails confirmed received by a
         * particular time).
         */
        var recipient: MutableList<dev.ohs.fhir.model.r5.Reference.Builder> = mutableListOf()

        /**
         * The entity (e.g. person, organization, clinical information system, or device) which was
         * the source of the communication.
         */
        var sender: dev.ohs.fhir.model.r5.Reference.Builder? = null

        /**
         * The reason or justification for the communication.
         */
        var reason: MutableList<dev.ohs.fhir.model.r5.CodeableReference.Builder> = mutableListOf()

        /**
         * Text, attachment(s), or resource(s) that was communicated to the recipient.
         */
        var payload: MutableList<dev.ohs.fhir.model.r5.Communication.Payload.Builder> = mutableListOf()

        /**
         * Additional notes or commentary about the communication by the sender, receiver or other
         * interested parties.
         */
        var note: MutableList<dev.ohs.fhir.model.r5.Annotation.Builder> = mutableListOf()

        /**
         * Creates a new Communication from the current builder state. Nullable builders map to
         * null when unset, and each list is built element by element in order. status and priority
         * are passed through unchanged. Repeated calls give separate instances, which reflect any
         * edits made in between.
         */
        override fun build(): Communication =
            Communication(
                id = id,
                meta = meta?.build(),
                implicitRules = implicitRules?.build(),
                language = language?.build(),
                text = text?.build(),
                contained = contained.map { it.build() },
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                identifier = identifier.map { it.build() },
                instantiatesCanonical = instantiatesCanonical.map { it.build() },
                instantiatesUri = instantiatesUri.map { it.build() },
                basedOn = basedOn.map { it.build() },
                partOf = partOf.map { it.build() },
                inResponseTo = inResponseTo.map { it.build() },
                status = status,
                statusReason = statusReason?.build(),
                category = category.map { it.build() },
                priority = priority,
                medium = medium.map { it.build() },
                subject = subject?.build(),
                topic = topic?.build(),
                about = about.map { it.build() },
                encounter = encounter?.build(),
                sent = sent?.build(),
                received = received?.build(),
                recipient = recipient.map { it.build() },
                sender = sender?.build(),
                reason = reason.map { it.build() },
                payload = payload.map { it.build() },
                note = note.map { it.build() },
            )
    }

    /**
     * Codes identifying the lifecycle stage of an event.
     */
    enum class EventStatus(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String,
    ) {
        /**
         * The core event has not started yet, but some staging activities have begun (e.g.
         * surgical suite preparation). Preparation stages may be tracked for billing purposes.
         */
        Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),

        /**
         * The event is currently occurring.
         */
        In_Progress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),

        /**
         * The event was terminated prior to any activity beyond preparation. I.e. The 'main'
         * activity has not yet begun. The boundary between preparatory and the 'main' activity is
         * context-specific.
         */
        Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done"),

        /**
         * The event has been temporarily stopped but is expected to resume in the future.
         */
        On_Hold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),

        /**
         * The event was terminated prior to the full completion of the intended activity but after
         * at least some of the 'main' activity (beyond preparation) has occurred.
         */
        Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),

        /**
         * The activity is completed, all events have occurred
         */
        Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),

        /**
         * This electronic record should never have existed, though it is possible that real-world
         * decisions were based on it. (If real-world activity has occurred, the status should be
         * "stopped" rather than "entered-in-error".).
         */
        Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),

        /**
         * The authoring/source system does not know which of the status values currently applies
         * for this observation. Note: This concept is not to be used for "other" - one of the
         * listed statuses is presumed to apply, but the authoring/source system does not know
         * which.
         */
        Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown"),
        /**
         * This semicolon ends the entry list. It is required because the enum declares members
         * after its entries.
         */
        ;

        /**
         * Returns the wire code, not the constant name. For example, "$status" gives "in-progress"
         * for In_Progress rather than "In_Progress".
         */
        override fun toString(): kotlin.String = code

        companion object {
            /**
             * Maps a wire code back to its entry by exact, case-sensitive match. "in-progress"
             * gives In_Progress, while "In-Progress" or an empty string throws
             * IllegalArgumentException. Any new entry needs its own branch here, otherwise its
             * code cannot be parsed.
             */
            fun fromCode(code: kotlin.String): Communication.EventStatus =
                when (code) {
                    "preparation" -> Preparation
                    "in-progress" -> In_Progress
                    "not-done" -> Not_Done
                    "on-hold" -> On_Hold
                    "stopped" -> Stopped
                    "completed" -> Completed
                    "entered-in-error" -> Entered_In_Error
                    "unknown" -> Unknown
                    else -> throw IllegalArgumentException("Unknown code $code for enum EventStatus")
                }
        }
    }

    /**
     * Codes indicating how urgently a request should be addressed.
     */
    enum class RequestPriority(
        val code: kotlin.String,
        val system: kotlin.String,
        val display: kotlin.String,
    ) {
        /**
         * The request has low to no urgency. There may be some implied preference for earlier
         * service, but this may also be a simple statement of intent with no real time goal
         * implied.
         */
        Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),

        /**
         * The request should be done urgently and/or before other care that is "routine". It would
         * normally be expected that this care would be done within a few hours - e.g. same day.
         * (Though the service provider may determine the actual timing.)
         */
        Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),

        /**
         * The request should be done as soon as possible, but not before other requests marked STAT
         * (or it would be STAT, not "asap"). (The precise meaning varies by clinical domain.)
         */
        Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),

        /**
         * This request should be performed before any other request other than STAT. STAT is
         * intended to be "perform immediately" but the intention is that the request is provided to
         * the performer right away and would be done at the next reasonable opportunity for that
         * performer. "STAT" is not intended to be used to convey "retrospective" times. E.g. A
         * user had an allergic reaction to a drug, click "stat" to flag the allergy and then
         * subsequently add the details.
         */
        Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
        /**
         * This semicolon ends the entry list. It is required because members follow the entries.
         */
        ;

        /**
         * Returns the wire code, so "$priority" gives "asap" rather than "Asap".
         */
        override fun toString(): kotlin.String = code

        companion object {
            /**
             * Only the four exact lowercase codes are accepted. Any other input, such as "STAT" or
             * "", throws IllegalArgumentException, so callers reading untrusted data should be
             * ready to catch it. Keep these branches in step with the entries above.
             */
            fun fromCode(code: kotlin.String): Communication.RequestPriority =
                when (code) {
                    "routine" -> Routine
                    "urgent" -> Urgent
                    "asap" -> Asap
                    "stat" -> Stat
                    else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
                }
        }
    }

    // Returns the same serializer object named in the class annotation, so
    // Communication.serializer() and annotation-based lookup produce the same output.
    companion object {
    }
}
