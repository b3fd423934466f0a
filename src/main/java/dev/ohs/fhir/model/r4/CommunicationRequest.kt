/*
 * Represents a CommunicationRequest resource with the same pattern as Communication: an immutable
 * data class, a mutable Builder, toBuilder to convert into builders and build to convert back. It
 * adds a second sealed choice, Occurrence, which is either a date-time or a period. Like priority
 * and status, occurrence is carried into and out of the builder as-is rather than through a nested
 * builder. Payload content is chosen through the same first-non-null rule, and the two enums
 * convert codes with fromCode and toString. status is the only resource field without a default.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CommunicationRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.CommunicationRequestPayloadContentSerializer
import dev.ohs.fhir.model.r4.serializers.CommunicationRequestPayloadSerializer
import dev.ohs.fhir.model.r4.serializers.CommunicationRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A request to convey information; e.g. the CDS system proposes that an alert be sent to a responsible provider, the CDS system proposes that the public health agency be notified about a reportable condition.
 */
@Serializable(with = CommunicationRequestSerializer::class)
@SerialName("CommunicationRequest")
public data class CommunicationRequest(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val replaces: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val groupIdentifier: Identifier? = null,
  public val status: Enumeration<CommunicationRequest.CommunicationRequestStatus>,
  public val statusReason: CodeableConcept? = null,
  public val category: List<CodeableConcept> = emptyList(),
  public val priority: Enumeration<CommunicationRequest.CommunicationPriority>? = null,
  public val doNotPerform: Boolean? = null,
  public val medium: List<CodeableConcept> = emptyList(),
  public val subject: dev.ohs.fhir.model.r4.Reference? = null,
  public val about: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val encounter: dev.ohs.fhir.model.r4.Reference? = null,
  public val payload: List<CommunicationRequest.Payload> = emptyList(),
  public val occurrence: CommunicationRequest.Occurrence? = null,
  public val authoredOn: dev.ohs.fhir.model.r4.DateTime? = null,
  public val requester: dev.ohs.fhir.model.r4.Reference? = null,
  public val recipient: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val sender: dev.ohs.fhir.model.r4.Reference? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // Has the same shape as Communication.Payload but is a separate type, so payloads cannot be
  // moved between the two resources without rebuilding them. content is required here and in the
  // Builder constructor.
  @Serializable(with = CommunicationRequestPayloadSerializer::class)
  public data class Payload(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val content: CommunicationRequest.Payload.Content,
  ) : BackboneElement() {
    /**
     * A closed choice in which each payload content is exactly one of three wrapped model values,
     * read by branching on the variant or through the as-functions.
     */
    @Serializable(with = CommunicationRequestPayloadContentSerializer::class)
    public sealed interface Content {
      /**
       * Inside Content the simple name String means this variant, so the wrapped model string and
       * kotlin.String are written with full names.
       */
      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Content

      public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Content

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Content

      /**
       * Uses as?, so any other variant yields null instead of an exception.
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
         * Wraps the first non-null candidate in the order string, attachment, reference, and
         * ignores the rest. For example, string S with reference R gives String(S), and R is
         * discarded. If all three are null the result is null.
         */
        internal fun from(
          stringValue: dev.ohs.fhir.model.r4.String?,
          attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Content? =
          when {
            stringValue != null -> String(stringValue)
            attachmentValue != null -> Attachment(attachmentValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * content passes through unchanged. Extensions are rebuilt into new mutable lists, so editing
     * the builder does not touch this Payload.
     */
    public fun toBuilder(): Builder =
      Builder(content).apply {
        id = this@Payload.id
        extension = this@Payload.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Payload.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * content can be reassigned to any variant before build. id and the extension lists start at
     * the Payload defaults.
     */
    public class Builder(
      public var content: CommunicationRequest.Payload.Content,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds each extension builder anew on every call, so repeated builds give equal but
       * separate payloads.
       */
      public fun build(): CommunicationRequest.Payload =
        CommunicationRequest.Payload(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          content = content,
        )
    }
  }

  // A closed choice for when the communication should happen: either a single date-time or a
  // period, but never both in one instance.
  @Serializable(with = CommunicationRequestOccurrenceSerializer::class)
  public sealed interface Occurrence {
    /**
     * Within Occurrence the name DateTime means this variant, so the wrapped model type is written
     * with its full package name.
     */
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

    /**
     * Within Occurrence the name Period means this variant, so the wrapped model type is written
     * in full.
     */
    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurrence

    /**
     * Returns null for the Period variant instead of throwing.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    /**
     * Returns null for the DateTime variant instead of throwing.
     */
    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * The date-time candidate wins whenever it is non-null. A period passed alongside it is
       * dropped, and two nulls give null, which fits the resource because occurrence is optional.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Occurrence? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  // Carries the same four codes as Communication.CommunicationPriority, but it is a separate enum,
  // so values must be converted through their codes to move between the two.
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
     * Returns the code, so Urgent prints as "urgent".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Requires an exact lowercase match and throws IllegalArgumentException on anything else.
       * "stat" returns Stat, while "Stat" throws.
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

  // A set of seven request statuses that differs from Communication's event statuses. "draft",
  // "active" and "revoked" exist only here, while "preparation", "in-progress", "not-done" and
  // "stopped" are absent, so statuses cannot be copied across by code.
  public enum class CommunicationRequestStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    OnHold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    /**
     * Returns the code, so EnteredInError prints as "entered-in-error", which fromCode accepts
     * back.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exact codes only and throws IllegalArgumentException for any other text. "unknown"
       * is accepted and maps to Unknown.
       */
      public fun fromCode(code: kotlin.String): CommunicationRequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> OnHold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum CommunicationRequestStatus")
        }
    }
  }

  // status, priority and occurrence are copied as the same instances, with no builder form.
  // Nullable single fields use ?.toBuilder(), so null stays null. Each list becomes a new
  // MutableList of builders owned by the returned Builder.
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@CommunicationRequest.id
      meta = this@CommunicationRequest.meta?.toBuilder()
      implicitRules = this@CommunicationRequest.implicitRules?.toBuilder()
      language = this@CommunicationRequest.language?.toBuilder()
      text = this@CommunicationRequest.text?.toBuilder()
      contained = this@CommunicationRequest.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CommunicationRequest.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CommunicationRequest.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@CommunicationRequest.identifier.map { it.toBuilder() }.toMutableList()
      basedOn = this@CommunicationRequest.basedOn.map { it.toBuilder() }.toMutableList()
      replaces = this@CommunicationRequest.replaces.map { it.toBuilder() }.toMutableList()
      groupIdentifier = this@CommunicationRequest.groupIdentifier?.toBuilder()
      statusReason = this@CommunicationRequest.statusReason?.toBuilder()
      category = this@CommunicationRequest.category.map { it.toBuilder() }.toMutableList()
      priority = this@CommunicationRequest.priority
      // doNotPerform is a model element with its own builder, so it is converted like the other
      // single fields, not copied as a plain flag.
      doNotPerform = this@CommunicationRequest.doNotPerform?.toBuilder()
      medium = this@CommunicationRequest.medium.map { it.toBuilder() }.toMutableList()
      subject = this@CommunicationRequest.subject?.toBuilder()
      about = this@CommunicationRequest.about.map { it.toBuilder() }.toMutableList()
      encounter = this@CommunicationRequest.encounter?.toBuilder()
      payload = this@CommunicationRequest.payload.map { it.toBuilder() }.toMutableList()
      // The Occurrence instance is shared between this resource and the builder rather than
      // converted, so changing it on the builder means assigning a different Occurrence.
      occurrence = this@CommunicationRequest.occurrence
      authoredOn = this@CommunicationRequest.authoredOn?.toBuilder()
      requester = this@CommunicationRequest.requester?.toBuilder()
      recipient = this@CommunicationRequest.recipient.map { it.toBuilder() }.toMutableList()
      sender = this@CommunicationRequest.sender?.toBuilder()
      reasonCode = this@CommunicationRequest.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@CommunicationRequest.reasonReference.map { it.toBuilder() }.toMutableList()
      note = this@CommunicationRequest.note.map { it.toBuilder() }.toMutableList()
    }

  // Extends DomainResource.Builder so it can be built through the base type. status must be
  // supplied at construction, and every other field starts null or empty.
  public class Builder(
    public var status: Enumeration<CommunicationRequest.CommunicationRequestStatus>,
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

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var replaces: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var groupIdentifier: Identifier.Builder? = null

    public var statusReason: CodeableConcept.Builder? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var priority: Enumeration<CommunicationRequest.CommunicationPriority>? = null

    /**
     * A nullable builder: null means the element is absent, which build passes on as a null
     * doNotPerform.
     */
    public var doNotPerform: Boolean.Builder? = null

    public var medium: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var subject: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var about: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var encounter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Holds Payload builders, so each payload's extensions and content can be changed before
     * build.
     */
    public var payload: MutableList<CommunicationRequest.Payload.Builder> = mutableListOf()

    /**
     * Holds the finished sealed value rather than a builder, so choosing between a date-time and a
     * period means replacing this field.
     */
    public var occurrence: CommunicationRequest.Occurrence? = null

    public var authoredOn: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var requester: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var recipient: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var sender: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Reverses toBuilder by building every nested builder again and mapping each list into a new
     * read-only list. Later changes to this builder therefore leave the returned
     * CommunicationRequest unchanged, and the builder can be reused for another build.
     */
    public override fun build(): CommunicationRequest =
      CommunicationRequest(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn.map { it.build() },
        replaces = replaces.map { it.build() },
        groupIdentifier = groupIdentifier?.build(),
        status = status,
        statusReason = statusReason?.build(),
        category = category.map { it.build() },
        priority = priority,
        doNotPerform = doNotPerform?.build(),
        medium = medium.map { it.build() },
        subject = subject?.build(),
        about = about.map { it.build() },
        encounter = encounter?.build(),
        payload = payload.map { it.build() },
        occurrence = occurrence,
        authoredOn = authoredOn?.build(),
        requester = requester?.build(),
        recipient = recipient.map { it.build() },
        sender = sender?.build(),
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        note = note.map { it.build() },
      )
  }
}
