/*
 * Models a FHIR R5 CommunicationRequest resource as an immutable data class with a mutable
 * Builder, plus nested choice types for occurrence and payload content, and enums for status,
 * intent and priority codes. To edit, call toBuilder() and then build(): element fields travel
 * through nested builders, while the payload list and the occurrence choice are carried over as
 * finished values. Each choice type's companion from() turns several nullable inputs into one
 * variant, picking the first non-null input. Each enum converts between its constant and its wire
 * code through toString() and fromCode().
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CommunicationRequestOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.CommunicationRequestPayloadContentSerializer
import dev.ohs.fhir.model.r5.serializers.CommunicationRequestPayloadSerializer
import dev.ohs.fhir.model.r5.serializers.CommunicationRequestSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status and intent have no default and must always be supplied. They are typed with the
 * RequestStatus and RequestIntent enums declared below, and priority uses RequestPriority. All
 * lists default to empty rather than null.
 */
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
  val basedOn: List<Reference> = emptyList(),
  val replaces: List<Reference> = emptyList(),
  val groupIdentifier: Identifier? = null,
  val status: Enumeration<CommunicationRequest.RequestStatus>,
  val statusReason: CodeableConcept? = null,
  val intent: Enumeration<CommunicationRequest.RequestIntent>,
  val category: List<CodeableConcept> = emptyList(),
  val priority: Enumeration<CommunicationRequest.RequestPriority>? = null,
  val doNotPerform: Boolean? = null,
  val medium: List<CodeableConcept> = emptyList(),
  val subject: Reference? = null,
  val about: List<Reference> = emptyList(),
  val encounter: Reference? = null,
  val payload: List<CommunicationRequest.Payload> = emptyList(),
  val occurrence: CommunicationRequest.Occurrence? = null,
  val authoredOn: DateTime? = null,
  val requester: Reference? = null,
  val recipient: List<Reference> = emptyList(),
  val informationProvider: List<Reference> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // The Builder constructor takes status and intent because they are required. Element fields
  // become nested builders, so edits to the Builder leave this instance unchanged. priority is
  // copied as the same enumeration value.
  override fun toBuilder(): Builder =
    Builder(status, intent).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.replaces = replaces.map { item -> item.toBuilder() }.toMutableList()
      it.groupIdentifier = groupIdentifier?.toBuilder()
      it.statusReason = statusReason?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.priority = priority
      it.doNotPerform = doNotPerform?.toBuilder()
      it.medium = medium.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.about = about.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      // Payload entries are finished objects, so the new mutable list shares the same elements.
      // occurrence is a sealed choice value and is copied by reference.
      it.payload = payload.toMutableList()
      it.occurrence = occurrence
      it.authoredOn = authoredOn?.toBuilder()
      it.requester = requester?.toBuilder()
      it.recipient = recipient.map { item -> item.toBuilder() }.toMutableList()
      it.informationProvider = informationProvider.map { item -> item.toBuilder() }.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  // This is a mutable counterpart of CommunicationRequest, and the two required fields are
  // constructor parameters. payload and occurrence hold finished values, while the other element
  // fields hold builders or enumeration values.
  class Builder(
    var status: Enumeration<CommunicationRequest.RequestStatus>,
    var intent: Enumeration<CommunicationRequest.RequestIntent>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var replaces: MutableList<Reference.Builder> = mutableListOf()
    var groupIdentifier: Identifier.Builder? = null
    var statusReason: CodeableConcept.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var priority: Enumeration<CommunicationRequest.RequestPriority>? = null
    var doNotPerform: Boolean.Builder? = null
    var medium: MutableList<CodeableConcept.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var about: MutableList<Reference.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    /**
     * To change a payload entry, replace it in this list, because Payload has no builder here.
     */
    var payload: MutableList<CommunicationRequest.Payload> = mutableListOf()
    var occurrence: CommunicationRequest.Occurrence? = null
    var authoredOn: DateTime.Builder? = null
    var requester: Reference.Builder? = null
    var recipient: MutableList<Reference.Builder> = mutableListOf()
    var informationProvider: MutableList<Reference.Builder> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Nested builders are built, and each list is copied through map or toList, so mutating the
     * Builder after build() does not change the returned resource. The same Builder can be edited
     * and built again.
     */
    override fun build(): CommunicationRequest =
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
        intent = intent,
        category = category.map { it.build() },
        priority = priority,
        doNotPerform = doNotPerform?.build(),
        medium = medium.map { it.build() },
        subject = subject?.build(),
        about = about.map { it.build() },
        encounter = encounter?.build(),
        payload = payload.toList(),
        occurrence = occurrence,
        authoredOn = authoredOn?.build(),
        requester = requester?.build(),
        recipient = recipient.map { it.build() },
        informationProvider = informationProvider.map { it.build() },
        reason = reason.map { it.build() },
        note = note.map { it.build() },
      )
  }

  enum class CommunicationPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): CommunicationPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CommunicationPriority")
    }
  }

  enum class CommunicationRequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): CommunicationRequestIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CommunicationRequestIntent")
    }
  }

  enum class CommunicationRequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): CommunicationRequestStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CommunicationRequestStatus")
    }
  }

  // This is the time of the requested communication, either a single DateTime or a Period. The
  // nested names shadow the model types, so the wrapped values are fully qualified.
  @Serializable(with = CommunicationRequestOccurrenceSerializer::class)
  sealed interface Occurrence {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : CommunicationRequest.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : CommunicationRequest.Occurrence

    /**
     * Each accessor returns the matching variant, or null for the other. For example, asPeriod()
     * on a DateTime variant returns null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period

    companion object {
      /**
       * The DateTime input is checked first: if both inputs are non-null, only the DateTime
       * variant is kept. If both are null, the result is null and occurrence stays unset.
       */
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
      ): CommunicationRequest.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          else -> null
        }
    }
  }

  // This is one item the request asks to be communicated, and content is its only required field.
  @Serializable(with = CommunicationRequestPayloadSerializer::class)
  data class Payload(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val content: CommunicationRequest.Payload.Content,
  ) : BackboneElement() {

    /**
     * This is a three-way choice for payload content: an attachment, a reference or a coded
     * concept. The nested names shadow the model types of the same name, so each wrapped value
     * uses its full package path.
     */
    @Serializable(with = CommunicationRequestPayloadContentSerializer::class)
    sealed interface Content {
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : CommunicationRequest.Payload.Content
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : CommunicationRequest.Payload.Content
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : CommunicationRequest.Payload.Content

      /**
       * Each accessor returns the matching variant, or null for any other variant.
       */
      fun asAttachment(): Attachment? = this as? Attachment
      fun asReference(): Reference? = this as? Reference
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      companion object {
        /**
         * The inputs are tried in order Attachment, Reference, CodeableConcept, and the first
         * non-null one wins. For example, if a reference and a concept are both given, the result
         * is Reference. If all are null, the result is null, which Payload.content does not accept
         * because that parameter is non-null.
         */
        internal fun from(
          contentAttachment: dev.ohs.fhir.model.r5.Attachment?,
          contentReference: dev.ohs.fhir.model.r5.Reference?,
          contentCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): CommunicationRequest.Payload.Content? =
          when {
            contentAttachment != null -> Attachment(contentAttachment)
            contentReference != null -> Reference(contentReference)
            contentCodeableConcept != null -> CodeableConcept(contentCodeableConcept)
            else -> null
          }
      }
    }
  }

  // This is the closed set of intent codes used by the intent field, with a wire code, a system
  // and display text for each constant.
  enum class RequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    /**
     * The constant name has an underscore, but the wire code is hyphenated: Original_Order is
     * "original-order".
     */
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    /**
     * This returns the wire code, so "$x" for Filler_Order gives "filler-order".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * This does a linear, exact and case-sensitive search. fromCode("order") returns Order,
       * while "Order" or any unlisted code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
    }
  }

  // This is the closed set of priority codes used by the optional priority field.
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    /**
     * The wire code is lowercase "asap", while the display text is uppercase.
     */
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Lookup uses the lowercase wire code: fromCode("stat") returns Stat, and fromCode("STAT")
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
    }
  }

  // This is the closed set of status codes used by the required status field.
  enum class RequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    /**
     * This code is hyphenated as "entered-in-error", while the constant name uses underscores.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    /**
     * This returns the wire code, so On_Hold prints as "on-hold".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive. fromCode("on-hold") returns On_Hold, and any other
       * spelling throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestStatus")
    }
  }
}
