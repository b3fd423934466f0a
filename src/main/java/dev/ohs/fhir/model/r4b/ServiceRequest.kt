/*
 * Models a service request as an immutable data class that is edited through a mutable Builder.
 * toBuilder() turns each nested element into its builder form, and build() turns the builders back
 * into a new ServiceRequest, so a change goes resource, then builder, then new resource. Three
 * sealed interfaces hold fields that may take one of several types: from() picks the first
 * non-null candidate, and the asX() casts read a variant back out. Three enums list the allowed
 * status, intent and priority codes; each maps a code to a constant with fromCode() and back with
 * toString(). Encoding of the resource and of each choice type is handed to the serializers named
 * in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ServiceRequestAsNeededSerializer
import dev.ohs.fhir.model.r4b.serializers.ServiceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ServiceRequestQuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ServiceRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A request for a service to be performed. */
@SerialName("ServiceRequest")
@Serializable(with = ServiceRequestSerializer::class)
data class ServiceRequest(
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
  val basedOn: List<Reference> = emptyList(),
  val replaces: List<Reference> = emptyList(),
  val requisition: Identifier? = null,
  val status: Enumeration<ServiceRequest.ServiceRequestStatus>,
  val intent: Enumeration<ServiceRequest.ServiceRequestIntent>,
  val category: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val priority: Enumeration<ServiceRequest.ServiceRequestPriority>? = null,
  val doNotPerform: dev.ohs.fhir.model.r4b.Boolean? = null,
  val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val orderDetail: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val quantity: ServiceRequest.Quantity? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val occurrence: ServiceRequest.Occurrence? = null,
  val asNeeded: ServiceRequest.AsNeeded? = null,
  val authoredOn: dev.ohs.fhir.model.r4b.DateTime? = null,
  val requester: Reference? = null,
  val performerType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val performer: List<Reference> = emptyList(),
  val locationCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val locationReference: List<Reference> = emptyList(),
  val reasonCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val insurance: List<Reference> = emptyList(),
  val supportingInfo: List<Reference> = emptyList(),
  val specimen: List<Reference> = emptyList(),
  val bodySite: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val patientInstruction: String? = null,
  val relevantHistory: List<Reference> = emptyList(),
) : DomainResource() {
  // Fills a new Builder from this resource. The three required values go into the Builder
  // constructor, with subject converted through toBuilder(), and every other field is set in the
  // also block. Nullable elements are converted only when present, so null stays null. Each list
  // becomes a new MutableList of element builders, so adding to or removing from the builder's
  // lists leaves this resource's lists untouched.
  override fun toBuilder(): Builder = Builder(status, intent, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Contained entries are converted through Resource's own toBuilder(), which dispatches on each
    // entry's runtime type. Every entry therefore lands in the list as a Resource.Builder, and
    // build() maps each one back with it.build().
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.replaces = replaces.map { it.toBuilder() }.toMutableList()
    b.requisition = requisition?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    // Priority is an Enumeration rather than a builder, so the builder holds the very object this
    // resource holds. Status and intent are shared the same way through the constructor.
    b.priority = priority
    b.doNotPerform = doNotPerform?.toBuilder()
    b.code = code?.toBuilder()
    b.orderDetail = orderDetail.map { it.toBuilder() }.toMutableList()
    // Choice values have no builder form, so the builder gets the same wrapper object; this holds
    // for quantity, occurrence and asNeeded. To change the kind of value, assign a different
    // variant, e.g. an Occurrence.DateTime in place of an Occurrence.Period.
    b.quantity = quantity
    b.encounter = encounter?.toBuilder()
    b.occurrence = occurrence
    b.asNeeded = asNeeded
    b.authoredOn = authoredOn?.toBuilder()
    b.requester = requester?.toBuilder()
    b.performerType = performerType?.toBuilder()
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.locationCode = locationCode.map { it.toBuilder() }.toMutableList()
    b.locationReference = locationReference.map { it.toBuilder() }.toMutableList()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    b.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
    b.specimen = specimen.map { it.toBuilder() }.toMutableList()
    b.bodySite = bodySite.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    // patientInstruction has the package's own String element type, because a same-package
    // declaration takes precedence over the default kotlin.String. That is why it has toBuilder(),
    // while id is spelled kotlin.String to get plain text.
    b.patientInstruction = patientInstruction?.toBuilder()
    b.relevantHistory = relevantHistory.map { it.toBuilder() }.toMutableList()
  }

  // Mutable staging area for a ServiceRequest. Status, intent and subject are constructor
  // parameters because the data class gives them no default, so no builder can exist without them.
  // Every other property starts null or empty, matching the data class defaults: Builder(status,
  // intent, subjectBuilder).build() yields a request with only those three values set.
  open class Builder(
    open var status: Enumeration<ServiceRequest.ServiceRequestStatus>,
    open var intent: Enumeration<ServiceRequest.ServiceRequestIntent>,
    open var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * The only plain text property. It is passed through to the resource unchanged, unlike the
     * element properties below, which hold builders.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * The list properties are both var and mutable: callers may add entries to the existing list
     * or assign a whole new one. build() reads whatever list is present when it is called.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var replaces: MutableList<Reference.Builder> = mutableListOf()
    open var requisition: Identifier.Builder? = null
    open var category: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    /**
     * Holds the finished Enumeration rather than a builder. Null means no priority and reaches the
     * resource as null.
     */
    open var priority: Enumeration<ServiceRequest.ServiceRequestPriority>? = null
    open var doNotPerform: dev.ohs.fhir.model.r4b.Boolean.Builder? = null
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var orderDetail: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    /**
     * Choice properties take a finished variant of the sealed interface, not a builder. Because
     * the type is a single variant, only one kind of value can be set per field.
     */
    open var quantity: ServiceRequest.Quantity? = null
    open var encounter: Reference.Builder? = null
    open var occurrence: ServiceRequest.Occurrence? = null
    open var asNeeded: ServiceRequest.AsNeeded? = null
    open var authoredOn: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var requester: Reference.Builder? = null
    open var performerType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var performer: MutableList<Reference.Builder> = mutableListOf()
    open var locationCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var locationReference: MutableList<Reference.Builder> = mutableListOf()
    open var reasonCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var insurance: MutableList<Reference.Builder> = mutableListOf()
    open var supportingInfo: MutableList<Reference.Builder> = mutableListOf()
    open var specimen: MutableList<Reference.Builder> = mutableListOf()
    open var bodySite: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    /**
     * Builder for the package's String element, not for a kotlin.String.
     */
    open var patientInstruction: String.Builder? = null
    open var relevantHistory: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Creates a new ServiceRequest from the current builder state. Each nested builder is built,
     * each list is mapped to a new list, and null optional builders give null fields, while
     * subject is always built. This method assigns no builder property, so it can be called again
     * after further edits. Editing builder lists later does not alter the lists of a request
     * already built.
     */
    override fun build(): ServiceRequest = ServiceRequest(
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
      replaces = replaces.map { it.build() },
      requisition = requisition?.build(),
      status = status,
      intent = intent,
      category = category.map { it.build() },
      priority = priority,
      doNotPerform = doNotPerform?.build(),
      code = code?.build(),
      orderDetail = orderDetail.map { it.build() },
      quantity = quantity,
      subject = subject.build(),
      encounter = encounter?.build(),
      occurrence = occurrence,
      asNeeded = asNeeded,
      authoredOn = authoredOn?.build(),
      requester = requester?.build(),
      performerType = performerType?.build(),
      performer = performer.map { it.build() },
      locationCode = locationCode.map { it.build() },
      locationReference = locationReference.map { it.build() },
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      insurance = insurance.map { it.build() },
      supportingInfo = supportingInfo.map { it.build() },
      specimen = specimen.map { it.build() },
      bodySite = bodySite.map { it.build() },
      note = note.map { it.build() },
      patientInstruction = patientInstruction?.build(),
      relevantHistory = relevantHistory.map { it.build() },
    )
  }

  // Value of asNeeded: either a Boolean element or a CodeableConcept, never both, since the field
  // holds one variant.
  @Serializable(with = ServiceRequestAsNeededSerializer::class)
  sealed interface AsNeeded {
    /**
     * Returns this when the value is the Boolean variant and null otherwise, e.g.
     * AsNeeded.CodeableConcept(c).asBoolean() is null.
     */
    fun asBoolean(): ServiceRequest.AsNeeded.Boolean? = this as? ServiceRequest.AsNeeded.Boolean
    fun asCodeableConcept(): ServiceRequest.AsNeeded.CodeableConcept? = this as? ServiceRequest.AsNeeded.CodeableConcept

    /**
     * Inside AsNeeded the bare name Boolean means this nested class, so the wrapped package
     * Boolean element has to be written in full. The same applies to CodeableConcept on the next
     * line.
     */
    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : ServiceRequest.AsNeeded
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ServiceRequest.AsNeeded

    companion object {
      /**
       * Collapses two nullable candidates into one choice value, checking the Boolean first.
       * from(b, c) gives AsNeeded.Boolean(b) and silently drops c; from(null, c) gives
       * AsNeeded.CodeableConcept(c); from(null, null) gives null, which leaves asNeeded unset.
       */
      fun from(
        asNeededBoolean: dev.ohs.fhir.model.r4b.Boolean?,
        asNeededCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
      ): ServiceRequest.AsNeeded? = when {
        asNeededBoolean != null -> ServiceRequest.AsNeeded.Boolean(asNeededBoolean)
        asNeededCodeableConcept != null -> ServiceRequest.AsNeeded.CodeableConcept(asNeededCodeableConcept)
        else -> null
      }
    }
  }

  // Value of occurrence: a point in time, a Period or a Timing, one at a time.
  @Serializable(with = ServiceRequestOccurrenceSerializer::class)
  sealed interface Occurrence {
    fun asDateTime(): ServiceRequest.Occurrence.DateTime? = this as? ServiceRequest.Occurrence.DateTime
    fun asPeriod(): ServiceRequest.Occurrence.Period? = this as? ServiceRequest.Occurrence.Period
    /**
     * Like the other two casts, returns null unless the value is this exact variant.
     */
    fun asTiming(): ServiceRequest.Occurrence.Timing? = this as? ServiceRequest.Occurrence.Timing

    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ServiceRequest.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ServiceRequest.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ServiceRequest.Occurrence

    companion object {
      /**
       * Checks DateTime, then Period, then Timing, and wraps the first one that is non-null; any
       * later candidates are ignored. For example, from(null, p, t) returns Occurrence.Period(p)
       * and discards t, and three nulls give null.
       */
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
      ): ServiceRequest.Occurrence? = when {
        dateTimeValue != null -> ServiceRequest.Occurrence.DateTime(dateTimeValue)
        periodValue != null -> ServiceRequest.Occurrence.Period(periodValue)
        timingValue != null -> ServiceRequest.Occurrence.Timing(timingValue)
        else -> null
      }
    }
  }

  // Value of quantity. The variant Quantity.Quantity shares its name with this interface and with
  // the package's Quantity element, so the wrapped types are spelled with their full package.
  @Serializable(with = ServiceRequestQuantitySerializer::class)
  sealed interface Quantity {
    /**
     * Returns the nested variant Quantity.Quantity, not the interface itself; it returns null when
     * the value is a Ratio or a Range.
     */
    fun asQuantity(): ServiceRequest.Quantity.Quantity? = this as? ServiceRequest.Quantity.Quantity
    fun asRatio(): ServiceRequest.Quantity.Ratio? = this as? ServiceRequest.Quantity.Ratio
    fun asRange(): ServiceRequest.Quantity.Range? = this as? ServiceRequest.Quantity.Range

    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : ServiceRequest.Quantity
    data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : ServiceRequest.Quantity
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : ServiceRequest.Quantity

    companion object {
      /**
       * The order is Quantity, then Ratio, then Range: from(q, r, null) yields
       * Quantity.Quantity(q) and discards r, and from(null, null, g) yields Quantity.Range(g).
       */
      fun from(
        quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
        ratioValue: dev.ohs.fhir.model.r4b.Ratio?,
        rangeValue: dev.ohs.fhir.model.r4b.Range?,
      ): ServiceRequest.Quantity? = when {
        quantityValue != null -> ServiceRequest.Quantity.Quantity(quantityValue)
        ratioValue != null -> ServiceRequest.Quantity.Ratio(ratioValue)
        rangeValue != null -> ServiceRequest.Quantity.Range(rangeValue)
        else -> null
      }
    }
  }

  // Allowed intent codes. Each constant carries its code, the code system it belongs to and a
  // display label. Display is nullable in the type, though every constant here sets it.
  enum class ServiceRequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    /**
     * Constant names use underscores where the codes use hyphens, so Original_Order has the code
     * original-order. valueOf("original-order") throws because no constant has that name; convert
     * through code and fromCode() instead.
     */
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option"),
    ;

    /**
     * Returns the code, not the constant name, so string templates print reflex-order for
     * Reflex_Order. For every constant, fromCode(x.toString()) gives x back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup: fromCode("plan") is Plan, while "Plan" or " plan" reach the
       * else branch and throw IllegalArgumentException naming the code. Each code appears once in
       * the when, so a new constant also needs its own branch here.
       */
      fun fromCode(code: kotlin.String): ServiceRequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> Original_Order
          "reflex-order" -> Reflex_Order
          "filler-order" -> Filler_Order
          "instance-order" -> Instance_Order
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum ServiceRequestIntent")
        }
    }
  }

  // Allowed priority codes. For two entries the display differs in case from the code, e.g. Asap
  // has code asap and display ASAP.
  enum class ServiceRequestPriority(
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
     * As with intent, printing a priority gives its code, e.g. stat for Stat.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-match rule: fromCode("asap") is Asap, and anything else, including
       * "ASAP", throws.
       */
      fun fromCode(code: kotlin.String): ServiceRequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum ServiceRequestPriority")
        }
    }
  }

  // Allowed status codes; the required status field's Enumeration is typed with this enum.
  enum class ServiceRequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    /**
     * On_Hold maps to on-hold and Entered_In_Error to entered-in-error, so the constant name and
     * the code differ.
     */
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    /**
     * Unknown is an ordinary constant for the code unknown, not a fallback: fromCode() still
     * throws for any code outside this list.
     */
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("unknown") returns Unknown, but a code such as "paused" throws, since no default
       * branch returns a constant.
       */
      fun fromCode(code: kotlin.String): ServiceRequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> On_Hold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ServiceRequestStatus")
        }
    }
  }
}
