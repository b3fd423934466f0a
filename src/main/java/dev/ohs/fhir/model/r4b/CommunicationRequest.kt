/*
 * Models a communication request as an immutable data class with a mutable Builder, its own status
 * and priority enums, and two choice types: Occurrence for when the request applies and
 * Payload.Content for what is to be sent. toBuilder converts nested values into their builders,
 * callers edit them, and build converts them back into a new CommunicationRequest. Status is the
 * only field without a default and is therefore passed to the Builder constructor. Enumerations
 * and choice values have no builders and are carried across both conversions unchanged.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CommunicationRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.CommunicationRequestPayloadContentSerializer
import dev.ohs.fhir.model.r4b.serializers.CommunicationRequestPayloadSerializer
import dev.ohs.fhir.model.r4b.serializers.CommunicationRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A request for information to be sent to a receiver. */
@SerialName("CommunicationRequest")
@Serializable(with = CommunicationRequestSerializer::class)
data class CommunicationRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val replaces: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val groupIdentifier: Identifier? = null,
  val status: Enumeration<CommunicationRequest.CommunicationRequestStatus>,
  val statusReason: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val priority: Enumeration<CommunicationRequest.CommunicationPriority>? = null,
  val doNotPerform: Boolean? = null,
  val medium: List<CodeableConcept> = emptyList(),
  val subject: dev.ohs.fhir.model.r4b.Reference? = null,
  val about: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val encounter: dev.ohs.fhir.model.r4b.Reference? = null,
  val payload: List<CommunicationRequest.Payload> = emptyList(),
  val occurrence: CommunicationRequest.Occurrence? = null,
  val authoredOn: dev.ohs.fhir.model.r4b.DateTime? = null,
  val requester: dev.ohs.fhir.model.r4b.Reference? = null,
  val recipient: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val sender: dev.ohs.fhir.model.r4b.Reference? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // Begins with the required status and copies every other field; list fields become new mutable
  // lists of element builders, so edits to the builder's lists do not touch this object's lists.
  // Example: three reasonCode entries give b.reasonCode a size of 3, and an empty note list gives
  // an empty mutable list.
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
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.replaces = replaces.map { it.toBuilder() }.toMutableList()
    b.groupIdentifier = groupIdentifier?.toBuilder()
    b.statusReason = statusReason?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.priority = priority
    // doNotPerform is a model Boolean with its own Builder, so it is converted like any other
    // element; null means the flag was not given.
    b.doNotPerform = doNotPerform?.toBuilder()
    b.medium = medium.map { it.toBuilder() }.toMutableList()
    b.subject = subject?.toBuilder()
    b.about = about.map { it.toBuilder() }.toMutableList()
    b.encounter = encounter?.toBuilder()
    b.payload = payload.map { it.toBuilder() }.toMutableList()
    // occurrence is a sealed choice value with no builder, so the same DateTime or Period wrapper
    // is assigned directly; priority is handled the same way.
    b.occurrence = occurrence
    b.authoredOn = authoredOn?.toBuilder()
    b.requester = requester?.toBuilder()
    b.recipient = recipient.map { it.toBuilder() }.toMutableList()
    b.sender = sender?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  // status is a constructor parameter because CommunicationRequest has no default for it; every
  // other property starts null or as an empty mutable list, so Builder(status).build() produces a
  // request with only status set.
  open class Builder(
    open var status: Enumeration<CommunicationRequest.CommunicationRequestStatus>,
  ) : DomainResource.Builder() {
    /**
     * kotlin.String is spelled out because in this package the short name String means the model's
     * String element type.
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
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var replaces: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var groupIdentifier: Identifier.Builder? = null
    open var statusReason: CodeableConcept.Builder? = null
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var priority: Enumeration<CommunicationRequest.CommunicationPriority>? = null
    open var doNotPerform: Boolean.Builder? = null
    open var medium: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var about: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var encounter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var payload: MutableList<CommunicationRequest.Payload.Builder> = mutableListOf()
    /**
     * Holds the finished choice value rather than a builder; to change when the request applies,
     * replace it whole, for example with Occurrence.from(dateTime, null).
     */
    open var occurrence: CommunicationRequest.Occurrence? = null
    open var authoredOn: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var requester: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var recipient: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var sender: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * List fields map each builder to its element in order, null builders leave optional fields
     * null, and status, priority and occurrence are passed through exactly as stored.
     */
    override fun build(): CommunicationRequest = CommunicationRequest(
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

  // Same four codes as Communication.CommunicationPriority but a distinct type, so converting
  // between the two has to go through the code string, for example fromCode(other.code).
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
     * Returns the wire code, e.g. 'stat' for Stat, so string templates print the code and
     * fromCode(toString()) gives back the same constant.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup; an unknown code such as 'STAT' throws
       * IllegalArgumentException instead of returning null.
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

  // Request status codes; names replace hyphens with underscores, so On_Hold carries 'on-hold' and
  // Entered_In_Error carries 'entered-in-error'.
  enum class CommunicationRequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the listed hyphenated codes; fromCode('on-hold') returns On_Hold, and any
       * other text throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CommunicationRequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> On_Hold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum CommunicationRequestStatus")
        }
    }
  }

  // Choice of when the request applies, a single DateTime or a Period, each wrapped so one
  // nullable field can hold either kind.
  @Serializable(with = CommunicationRequestOccurrenceSerializer::class)
  sealed interface Occurrence {
    /**
     * Each helper casts with as? and returns the matching variant or null; asPeriod() on an
     * Occurrence.DateTime gives null.
     */
    fun asDateTime(): CommunicationRequest.Occurrence.DateTime? = this as? CommunicationRequest.Occurrence.DateTime
    fun asPeriod(): CommunicationRequest.Occurrence.Period? = this as? CommunicationRequest.Occurrence.Period

    /**
     * The wrapped value uses the full package name because inside Occurrence the short names
     * DateTime and Period refer to these nested classes.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : CommunicationRequest.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : CommunicationRequest.Occurrence

    companion object {
      /**
       * Prefers the date-time: with both arguments non-null it returns Occurrence.DateTime and
       * drops the period, with only periodValue set it returns Occurrence.Period, and with neither
       * it returns null, which fits the nullable occurrence field.
       */
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
      ): CommunicationRequest.Occurrence? = when {
        dateTimeValue != null -> CommunicationRequest.Occurrence.DateTime(dateTimeValue)
        periodValue != null -> CommunicationRequest.Occurrence.Period(periodValue)
        else -> null
      }
    }
  }

  // Payload entry with required content passed into the Builder constructor; this Payload and its
  // Content are separate types from Communication.Payload despite the same shape.
  @Serializable(with = CommunicationRequestPayloadSerializer::class)
  data class Payload(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: CommunicationRequest.Payload.Content,
  ) : BackboneElement() {
    /**
     * content is a choice value without a builder, so the same instance moves into the Builder and
     * back out through build.
     */
    open fun toBuilder(): Builder = Builder(content).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var content: CommunicationRequest.Payload.Content,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      open fun build(): CommunicationRequest.Payload = CommunicationRequest.Payload(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        content = content,
      )
    }

    /**
     * Payload content choice holding exactly one of a model String, Attachment or Reference,
     * wrapped per kind so a when over Content can be exhaustive.
     */
    @Serializable(with = CommunicationRequestPayloadContentSerializer::class)
    sealed interface Content {
      /**
       * Each helper casts with as? and returns null for the other kinds; asReference() on a
       * Content.String gives null.
       */
      fun asString(): CommunicationRequest.Payload.Content.String? = this as? CommunicationRequest.Payload.Content.String
      fun asAttachment(): CommunicationRequest.Payload.Content.Attachment? = this as? CommunicationRequest.Payload.Content.Attachment
      fun asReference(): CommunicationRequest.Payload.Content.Reference? = this as? CommunicationRequest.Payload.Content.Reference

      /**
       * Full package names are needed because within Content the short names String, Attachment
       * and Reference resolve to these wrappers.
       */
      data class String(val value: dev.ohs.fhir.model.r4b.String) : CommunicationRequest.Payload.Content
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : CommunicationRequest.Payload.Content
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : CommunicationRequest.Payload.Content

      companion object {
        /**
         * Returns the first non-null argument in the order string, attachment, reference; given
         * only referenceValue it returns Reference(referenceValue), given all three it returns
         * String(stringValue), and given none it returns null.
         */
        fun from(
          stringValue: dev.ohs.fhir.model.r4b.String?,
          attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): CommunicationRequest.Payload.Content? = when {
          stringValue != null -> CommunicationRequest.Payload.Content.String(stringValue)
          attachmentValue != null -> CommunicationRequest.Payload.Content.Attachment(attachmentValue)
          referenceValue != null -> CommunicationRequest.Payload.Content.Reference(referenceValue)
          else -> null
        }
      }
    }
  }
}
