/*
 * Represents a Communication resource as an immutable data class paired with a mutable Builder.
 * toBuilder turns each nested element into its own builder, and build turns each one back, so
 * edits happen on a builder and a new value comes out. Serialization goes through the custom
 * serializers named in the annotations. Payload.Content is a sealed choice of three wrapped kinds,
 * and its companion function from picks one of them from nullable candidates. The two enums
 * convert between constants and codes through fromCode and toString. status is the only resource
 * field without a default, so both the constructor and Builder require it up front.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CommunicationPayloadContentSerializer
import dev.ohs.fhir.model.r4.serializers.CommunicationPayloadSerializer
import dev.ohs.fhir.model.r4.serializers.CommunicationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An occurrence of information being transmitted; e.g. an alert that was sent to a responsible provider, a public health agency that was notified about a reportable condition.
 */
@Serializable(with = CommunicationSerializer::class)
@SerialName("Communication")
public data class Communication(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val instantiatesCanonical: List<Canonical> = emptyList(),
  public val instantiatesUri: List<Uri> = emptyList(),
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val inResponseTo: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val status: Enumeration<Communication.CommunicationStatus>,
  public val statusReason: CodeableConcept? = null,
  public val category: List<CodeableConcept> = emptyList(),
  public val priority: Enumeration<Communication.CommunicationPriority>? = null,
  public val medium: List<CodeableConcept> = emptyList(),
  public val subject: dev.ohs.fhir.model.r4.Reference? = null,
  public val topic: CodeableConcept? = null,
  public val about: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val encounter: dev.ohs.fhir.model.r4.Reference? = null,
  public val sent: DateTime? = null,
  public val received: DateTime? = null,
  public val recipient: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val sender: dev.ohs.fhir.model.r4.Reference? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val payload: List<Communication.Payload> = emptyList(),
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // A repeatable part of the resource whose content has no default, so a Payload cannot exist
  // without one; its Builder likewise takes content in its constructor, so build never meets an
  // unset content.
  @Serializable(with = CommunicationPayloadSerializer::class)
  public data class Payload(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val content: Communication.Payload.Content,
  ) : BackboneElement() {
    /**
     * A closed choice in which each instance is exactly one of three variants wrapping a model
     * value. Callers branch with when, or with the as-functions, instead of checking three
     * nullable fields.
     */
    @Serializable(with = CommunicationPayloadContentSerializer::class)
    public sealed interface Content {
      /**
       * Inside Content the simple name String refers to this class, which is why the wrapped type
       * and kotlin.String elsewhere are written out in full.
       */
      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Content

      public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Content

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Content

      /**
       * Uses as?, so any other variant returns null rather than throwing. The String in the return
       * type is the nested variant, not kotlin.String.
       */
      public fun asString(): String? = this as? String

      /**
       * Returns null unless this instance is the Attachment variant.
       */
      public fun asAttachment(): Attachment? = this as? Attachment

      /**
       * Returns null unless this instance is the Reference variant.
       */
      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Checks the candidates in a fixed order, string then attachment then reference, and wraps
         * only the first non-null one. Any later non-null candidates are dropped without error.
         * For example, null, attachment A and reference R give Attachment(A), and R is lost. If
         * all three are null the result is null, and the caller must handle that because Payload
         * requires content.
         */
        internal fun from(
          contentString: dev.ohs.fhir.model.r4.String?,
          contentAttachment: dev.ohs.fhir.model.r4.Attachment?,
          contentReference: dev.ohs.fhir.model.r4.Reference?,
        ): Content? =
          when {
            contentString != null -> String(contentString)
            contentAttachment != null -> Attachment(contentAttachment)
            contentReference != null -> Reference(contentReference)
            else -> null
          }
      }
    }

    /**
     * content is passed through unchanged because it has no builder form. Each extension is
     * converted into a new MutableList, so adding or removing entries on the builder leaves this
     * Payload's lists untouched.
     */
    public fun toBuilder(): Builder =
      Builder(content).apply {
        id = this@Payload.id
        extension = this@Payload.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Payload.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * content is a var, so the variant can be swapped wholesale before build. The other fields
     * start as null or empty, matching the Payload defaults.
     */
    public class Builder(
      public var content: Communication.Payload.Content,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds every extension builder again on each call, so the same Builder can produce several
       * equal but separate Payload instances.
       */
      public fun build(): Communication.Payload =
        Communication.Payload(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          content = content,
        )
    }
  }

  // Each constant carries its code, the code-system URI and a display label. The same four codes
  // appear in CommunicationRequest.CommunicationPriority, but the two enums are distinct types and
  // cannot be assigned to each other.
  public enum class CommunicationPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    /**
     * Returns the wire code rather than the constant name, so Asap prints as "asap" and Stat as
     * "stat".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact lowercase code and is the inverse of toString for all four constants.
       * Case is not folded, so "ASAP" throws IllegalArgumentException while "asap" returns Asap.
       */
      public fun fromCode(code: kotlin.String): CommunicationPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum CommunicationPriority")
        }
    }
  }

  // Eight constants whose codes are hyphenated where the names are camel-cased, such as InProgress
  // for "in-progress" and EnteredInError for "entered-in-error".
  public enum class CommunicationStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    InProgress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    NotDone("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    OnHold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown");

    /**
     * Returns the code, so InProgress prints as "in-progress" and the output round-trips through
     * fromCode.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exact codes only, and any other text throws IllegalArgumentException. The literal
       * "unknown" is a valid code that maps to the Unknown constant rather than causing an error.
       */
      public fun fromCode(code: kotlin.String): CommunicationStatus =
        when (code) {
          "preparation" -> Preparation
          "in-progress" -> InProgress
          "not-done" -> NotDone
          "on-hold" -> OnHold
          "stopped" -> Stopped
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum CommunicationStatus")
        }
    }
  }

  // Builder(status) copies status directly because it is required. priority is also copied as the
  // same Enumeration instance rather than converted. Nullable single fields go through
  // ?.toBuilder(), so absent stays absent. Each list is mapped element by element into a new
  // MutableList that the builder owns.
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@Communication.id
      meta = this@Communication.meta?.toBuilder()
      implicitRules = this@Communication.implicitRules?.toBuilder()
      language = this@Communication.language?.toBuilder()
      text = this@Communication.text?.toBuilder()
      contained = this@Communication.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Communication.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Communication.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Communication.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@Communication.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@Communication.instantiatesUri.map { it.toBuilder() }.toMutableList()
      basedOn = this@Communication.basedOn.map { it.toBuilder() }.toMutableList()
      partOf = this@Communication.partOf.map { it.toBuilder() }.toMutableList()
      inResponseTo = this@Communication.inResponseTo.map { it.toBuilder() }.toMutableList()
      statusReason = this@Communication.statusReason?.toBuilder()
      category = this@Communication.category.map { it.toBuilder() }.toMutableList()
      priority = this@Communication.priority
      medium = this@Communication.medium.map { it.toBuilder() }.toMutableList()
      subject = this@Communication.subject?.toBuilder()
      topic = this@Communication.topic?.toBuilder()
      about = this@Communication.about.map { it.toBuilder() }.toMutableList()
      encounter = this@Communication.encounter?.toBuilder()
      sent = this@Communication.sent?.toBuilder()
      received = this@Communication.received?.toBuilder()
      recipient = this@Communication.recipient.map { it.toBuilder() }.toMutableList()
      sender = this@Communication.sender?.toBuilder()
      reasonCode = this@Communication.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@Communication.reasonReference.map { it.toBuilder() }.toMutableList()
      payload = this@Communication.payload.map { it.toBuilder() }.toMutableList()
      note = this@Communication.note.map { it.toBuilder() }.toMutableList()
    }

  // Extends DomainResource.Builder so code working with the base type can still call build. status
  // is the only constructor argument, and every other field starts null or empty to match the
  // resource defaults.
  public class Builder(
    public var status: Enumeration<Communication.CommunicationStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var inResponseTo: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var statusReason: CodeableConcept.Builder? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * Holds the Enumeration itself rather than a builder, so changing priority means replacing the
     * whole value.
     */
    public var priority: Enumeration<Communication.CommunicationPriority>? = null

    public var medium: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var subject: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var topic: CodeableConcept.Builder? = null

    public var about: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var encounter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var sent: DateTime.Builder? = null

    public var received: DateTime.Builder? = null

    public var recipient: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var sender: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Holds Payload builders, so each payload's content and extensions can be edited in place
     * before build.
     */
    public var payload: MutableList<Communication.Payload.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Mirrors toBuilder in reverse. Every nested builder is built again, and each list is produced
     * by map as a new read-only list. Changing this builder after build therefore does not alter
     * the Communication already returned.
     */
    public override fun build(): Communication =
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
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        payload = payload.map { it.build() },
        note = note.map { it.build() },
      )
  }
}
