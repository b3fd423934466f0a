/*
 * Models a communication record as an immutable data class paired with a mutable Builder, plus two
 * code enums and a choice type for payload content. toBuilder turns each nested value into its
 * builder, the caller edits them, and build converts them back, so a copy-edit-build cycle yields
 * a new Communication. Status is the only top-level field without a default, which is why it is a
 * Builder constructor parameter rather than a plain property. Serialization of the class, its
 * Payload and the Content choice is handed to the serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CommunicationPayloadContentSerializer
import dev.ohs.fhir.model.r4b.serializers.CommunicationPayloadSerializer
import dev.ohs.fhir.model.r4b.serializers.CommunicationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A record of information transmitted from a sender to a receiver. */
@SerialName("Communication")
@Serializable(with = CommunicationSerializer::class)
data class Communication(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val inResponseTo: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val status: Enumeration<Communication.CommunicationStatus>,
  val statusReason: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val priority: Enumeration<Communication.CommunicationPriority>? = null,
  val medium: List<CodeableConcept> = emptyList(),
  val subject: dev.ohs.fhir.model.r4b.Reference? = null,
  val topic: CodeableConcept? = null,
  val about: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val encounter: dev.ohs.fhir.model.r4b.Reference? = null,
  val sent: DateTime? = null,
  val received: DateTime? = null,
  val recipient: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val sender: dev.ohs.fhir.model.r4b.Reference? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val payload: List<Communication.Payload> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // Starts the builder from the required status, then copies every other field: repeated fields
  // become new mutable lists of element builders and optional ones become builders or stay null.
  // Example: a Communication with two notes and no sender yields b.note holding two
  // Annotation.Builder entries and b.sender equal to null.
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.inResponseTo = inResponseTo.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    // priority is an Enumeration rather than an element with a builder, so the same value is
    // handed over as is and build puts it back unchanged; status is treated the same way.
    b.priority = priority
    b.medium = medium.map { it.toBuilder() }.toMutableList()
    b.subject = subject?.toBuilder()
    b.topic = topic?.toBuilder()
    b.about = about.map { it.toBuilder() }.toMutableList()
    b.encounter = encounter?.toBuilder()
    b.sent = sent?.toBuilder()
    b.received = received?.toBuilder()
    b.recipient = recipient.map { it.toBuilder() }.toMutableList()
    b.sender = sender?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.payload = payload.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  // Kept mutable so callers can change any field before build; status must be given up front
  // because Communication has no default for it, though it can still be reassigned later.
  open class Builder(
    open var status: Enumeration<Communication.CommunicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * id uses kotlin.String because inside this package the bare name String resolves to the
     * model's own String type, which has a Builder.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var inResponseTo: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var statusReason: CodeableConcept.Builder? = null
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var priority: Enumeration<Communication.CommunicationPriority>? = null
    open var medium: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var topic: CodeableConcept.Builder? = null
    open var about: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var encounter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var sent: DateTime.Builder? = null
    open var received: DateTime.Builder? = null
    open var recipient: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var sender: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var payload: MutableList<Communication.Payload.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Each list of builders is mapped to a new list of built elements in order, and a null builder
     * leaves its optional field null; calling build twice creates two separate Communications from
     * the same builder state.
     */
    override fun build(): Communication = Communication(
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
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      payload = payload.map { it.build() },
      note = note.map { it.build() },
    )
  }

  // Closed set of priority codes; each constant carries its wire code, its code system and a
  // display label, and this enum is a separate type from
  // CommunicationRequest.CommunicationPriority even though the codes match.
  enum class CommunicationPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
    ;

    /**
     * Returns the wire code, so string templates print 'asap' for Asap rather than the constant
     * name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a wire code back to its constant by exact, case-sensitive match; anything else, such
       * as the display label 'ASAP', throws IllegalArgumentException. fromCode(p.toString())
       * returns p for every constant.
       */
      fun fromCode(code: kotlin.String): CommunicationPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum CommunicationPriority")
        }
    }
  }

  // Event status codes; constant names replace hyphens with underscores, so In_Progress carries
  // the code 'in-progress'.
  enum class CommunicationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    On_Hold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches only the hyphenated codes: fromCode('in-progress') gives In_Progress, while
       * fromCode('In_Progress') throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CommunicationStatus =
        when (code) {
          "preparation" -> Preparation
          "in-progress" -> In_Progress
          "not-done" -> Not_Done
          "on-hold" -> On_Hold
          "stopped" -> Stopped
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum CommunicationStatus")
        }
    }
  }

  // Payload entry whose content is required, so its Builder takes content in the constructor; id
  // and both extension lists are optional.
  @Serializable(with = CommunicationPayloadSerializer::class)
  data class Payload(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: Communication.Payload.Content,
  ) : BackboneElement() {
    /**
     * content is a sealed choice value with no builder, so the same instance is passed straight
     * into the new Builder and back out again by build.
     */
    open fun toBuilder(): Builder = Builder(content).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var content: Communication.Payload.Content,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): Communication.Payload = Communication.Payload(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        content = content,
      )
    }

    /**
     * Choice of exactly one payload kind, a model String, an Attachment or a Reference, each
     * wrapped in its own data class so a when over Content can be exhaustive.
     */
    @Serializable(with = CommunicationPayloadContentSerializer::class)
    sealed interface Content {
      /**
       * Each as helper uses as?, returning the wrapped variant when this is that kind and null
       * otherwise; asString() on a Content.Attachment gives null rather than throwing.
       */
      fun asString(): Communication.Payload.Content.String? = this as? Communication.Payload.Content.String
      fun asAttachment(): Communication.Payload.Content.Attachment? = this as? Communication.Payload.Content.Attachment
      fun asReference(): Communication.Payload.Content.Reference? = this as? Communication.Payload.Content.Reference

      /**
       * The wrapped types are written with the full package name because inside Content the short
       * names String, Attachment and Reference resolve to these nested classes.
       */
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Communication.Payload.Content
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Communication.Payload.Content
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Communication.Payload.Content

      companion object {
        /**
         * Picks the first non-null argument in the order string, attachment, reference; with
         * string null, attachment a and reference r it returns Attachment(a) and ignores r, and
         * with all three null it returns null.
         */
        fun from(
          string: dev.ohs.fhir.model.r4b.String?,
          attachment: dev.ohs.fhir.model.r4b.Attachment?,
          reference: dev.ohs.fhir.model.r4b.Reference?,
        ): Communication.Payload.Content? = when {
          string != null -> Communication.Payload.Content.String(string)
          attachment != null -> Communication.Payload.Content.Attachment(attachment)
          reference != null -> Communication.Payload.Content.Reference(reference)
          else -> null
        }
      }
    }
  }
}
