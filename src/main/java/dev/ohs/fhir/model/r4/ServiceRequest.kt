/*
 * Models the R4 ServiceRequest resource as an immutable data class with a custom serializer, plus
 * a mutable Builder for round-trip editing. The three choice elements quantity, occurrence and
 * asNeeded are sealed interfaces whose data-class variants each wrap one model type, and an
 * internal from factory picks a variant from separately supplied nullable values. toBuilder
 * converts every nested element to a builder, except the enumerations and the choice values, which
 * pass through as they are; build reverses the conversion. status, intent and subject are required
 * by both the resource and its Builder, and the nested enums map wire codes through fromCode and
 * toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ServiceRequestAsNeededSerializer
import dev.ohs.fhir.model.r4.serializers.ServiceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.ServiceRequestQuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ServiceRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record of a request for service such as diagnostic investigations, treatments, or operations to be performed.
 */
@Serializable(with = ServiceRequestSerializer::class)
@SerialName("ServiceRequest")
public data class ServiceRequest(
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
  public val basedOn: List<Reference> = emptyList(),
  public val replaces: List<Reference> = emptyList(),
  public val requisition: Identifier? = null,
  public val status: Enumeration<ServiceRequest.ServiceRequestStatus>,
  public val intent: Enumeration<ServiceRequest.ServiceRequestIntent>,
  public val category: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val priority: Enumeration<ServiceRequest.ServiceRequestPriority>? = null,
  public val doNotPerform: dev.ohs.fhir.model.r4.Boolean? = null,
  public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val orderDetail: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val quantity: ServiceRequest.Quantity? = null,
  public val subject: Reference,
  public val encounter: Reference? = null,
  public val occurrence: ServiceRequest.Occurrence? = null,
  public val asNeeded: ServiceRequest.AsNeeded? = null,
  public val authoredOn: dev.ohs.fhir.model.r4.DateTime? = null,
  public val requester: Reference? = null,
  public val performerType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val performer: List<Reference> = emptyList(),
  public val locationCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val locationReference: List<Reference> = emptyList(),
  public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val insurance: List<Reference> = emptyList(),
  public val supportingInfo: List<Reference> = emptyList(),
  public val specimen: List<Reference> = emptyList(),
  public val bodySite: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val patientInstruction: String? = null,
  public val relevantHistory: List<Reference> = emptyList(),
) : DomainResource() {
  // The variant names reuse model type names. Inside this interface, the bare names Quantity,
  // Ratio and Range therefore mean the nested variants, and the wrapped model types must be
  // written with full package qualification.
  @Serializable(with = ServiceRequestQuantitySerializer::class)
  public sealed interface Quantity {
    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : dev.ohs.fhir.model.r4.ServiceRequest.Quantity

    public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : dev.ohs.fhir.model.r4.ServiceRequest.Quantity

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : dev.ohs.fhir.model.r4.ServiceRequest.Quantity

    /**
     * Quantity resolves to the nested variant here, so this returns the wrapper, not the model
     * Quantity; read its value to reach the model type. Returns null for the Ratio and Range
     * variants.
     */
    public fun asQuantity(): Quantity? = this as? Quantity

    public fun asRatio(): Ratio? = this as? Ratio

    public fun asRange(): Range? = this as? Range

    public companion object {
      /**
       * Returns the first non-null argument wrapped in its variant, checked in the order quantity,
       * ratio, range. If quantityValue and ratioValue are both given, the result is
       * Quantity(quantityValue) and the ratio is dropped without error. If all three are null, the
       * result is null, matching an absent quantity on the resource. Reordering the branches
       * changes which value wins.
       */
      internal fun from(
        quantityValue: dev.ohs.fhir.model.r4.Quantity?,
        ratioValue: dev.ohs.fhir.model.r4.Ratio?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
      ): dev.ohs.fhir.model.r4.ServiceRequest.Quantity? =
        when {
          quantityValue != null -> Quantity(quantityValue)
          ratioValue != null -> Ratio(ratioValue)
          rangeValue != null -> Range(rangeValue)
          else -> null
        }
    }
  }

  // A choice of a point in time, a period or a timing. The nested DateTime, Period and Timing
  // names shadow the model types, which is why the parameters of from are fully qualified.
  @Serializable(with = ServiceRequestOccurrenceSerializer::class)
  public sealed interface Occurrence {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurrence

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Occurrence

    /**
     * Returns the wrapper variant or null; the model DateTime sits in its value property.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public fun asTiming(): Timing? = this as? Timing

    public companion object {
      /**
       * Follows the same first-non-null rule as Quantity.from. With dateTime, period and timing
       * all null, the result is null; when both a period and a timing are supplied, Period wins
       * and the timing is discarded.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        timingValue: dev.ohs.fhir.model.r4.Timing?,
      ): Occurrence? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          timingValue != null -> Timing(timingValue)
          else -> null
        }
    }
  }

  // Has two variants. The nested Boolean wraps the model Boolean, not kotlin.Boolean, so a Kotlin
  // true cannot be stored here directly.
  @Serializable(with = ServiceRequestAsNeededSerializer::class)
  public sealed interface AsNeeded {
    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : AsNeeded

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : AsNeeded

    /**
     * Because the nested name shadows Boolean here, this returns the wrapper variant. It is not a
     * conversion to a Kotlin boolean, and it returns null for the CodeableConcept variant.
     */
    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public companion object {
      /**
       * booleanValue is checked first, so if both arguments are non-null the concept is dropped.
       * With both null, there is no asNeeded value.
       */
      internal fun from(
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
      ): AsNeeded? =
        when {
          booleanValue != null -> Boolean(booleanValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          else -> null
        }
    }
  }

  // Nine intent codes, each carrying its code system and display text. Several are hyphenated, so
  // wire codes and Kotlin names differ; for example, OriginalOrder has the code "original-order".
  public enum class ServiceRequestIntent(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    OriginalOrder("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    ReflexOrder("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    FillerOrder("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    InstanceOrder("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * A case-sensitive exact match: "original-order" gives OriginalOrder, while "originalOrder"
       * or "Order" throws IllegalArgumentException with the rejected code in its message.
       */
      public fun fromCode(code: kotlin.String): ServiceRequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> OriginalOrder
          "reflex-order" -> ReflexOrder
          "filler-order" -> FillerOrder
          "instance-order" -> InstanceOrder
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum ServiceRequestIntent")
        }
    }
  }

  // Entries are declared routine, urgent, asap, stat, so ordinal and compareTo follow that order
  // (Routine < Stat). Reordering the entries would change any comparison built on them.
  public enum class ServiceRequestPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    /**
     * Yields the wire code, so "$priority" prints "asap" for Asap, while display holds "ASAP".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only the four lower-case codes are accepted. "ASAP", which equals the display text rather
       * than the code, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ServiceRequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum ServiceRequestPriority")
        }
    }
  }

  // Seven status codes. Hyphenated codes such as on-hold and entered-in-error have camel-case
  // Kotlin names, so code, not name, is the value to compare with wire data.
  public enum class ServiceRequestStatus(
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

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * A strict lookup against the codes above: "onHold" or "Active" throws, and a new entry
       * needs a new branch here.
       */
      public fun fromCode(code: kotlin.String): ServiceRequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> OnHold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ServiceRequestStatus")
        }
    }
  }

  // Passes status and intent as they are, and subject as a builder, into the constructor, then
  // fills the optional fields. Single elements become builders only when present, and every
  // element list becomes a new mutable list of builders. priority, quantity, occurrence and
  // asNeeded are assigned directly, so the builder holds the same choice-variant objects as this
  // resource; those are data classes with read-only properties.
  public override fun toBuilder(): Builder =
    Builder(status, intent, subject.toBuilder()).apply {
      id = this@ServiceRequest.id
      meta = this@ServiceRequest.meta?.toBuilder()
      implicitRules = this@ServiceRequest.implicitRules?.toBuilder()
      language = this@ServiceRequest.language?.toBuilder()
      text = this@ServiceRequest.text?.toBuilder()
      contained = this@ServiceRequest.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ServiceRequest.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ServiceRequest.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ServiceRequest.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@ServiceRequest.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@ServiceRequest.instantiatesUri.map { it.toBuilder() }.toMutableList()
      basedOn = this@ServiceRequest.basedOn.map { it.toBuilder() }.toMutableList()
      replaces = this@ServiceRequest.replaces.map { it.toBuilder() }.toMutableList()
      requisition = this@ServiceRequest.requisition?.toBuilder()
      category = this@ServiceRequest.category.map { it.toBuilder() }.toMutableList()
      priority = this@ServiceRequest.priority
      doNotPerform = this@ServiceRequest.doNotPerform?.toBuilder()
      code = this@ServiceRequest.code?.toBuilder()
      orderDetail = this@ServiceRequest.orderDetail.map { it.toBuilder() }.toMutableList()
      quantity = this@ServiceRequest.quantity
      encounter = this@ServiceRequest.encounter?.toBuilder()
      occurrence = this@ServiceRequest.occurrence
      asNeeded = this@ServiceRequest.asNeeded
      authoredOn = this@ServiceRequest.authoredOn?.toBuilder()
      requester = this@ServiceRequest.requester?.toBuilder()
      performerType = this@ServiceRequest.performerType?.toBuilder()
      performer = this@ServiceRequest.performer.map { it.toBuilder() }.toMutableList()
      locationCode = this@ServiceRequest.locationCode.map { it.toBuilder() }.toMutableList()
      locationReference = this@ServiceRequest.locationReference.map { it.toBuilder() }.toMutableList()
      reasonCode = this@ServiceRequest.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@ServiceRequest.reasonReference.map { it.toBuilder() }.toMutableList()
      insurance = this@ServiceRequest.insurance.map { it.toBuilder() }.toMutableList()
      supportingInfo = this@ServiceRequest.supportingInfo.map { it.toBuilder() }.toMutableList()
      specimen = this@ServiceRequest.specimen.map { it.toBuilder() }.toMutableList()
      bodySite = this@ServiceRequest.bodySite.map { it.toBuilder() }.toMutableList()
      note = this@ServiceRequest.note.map { it.toBuilder() }.toMutableList()
      patientInstruction = this@ServiceRequest.patientInstruction?.toBuilder()
      relevantHistory = this@ServiceRequest.relevantHistory.map { it.toBuilder() }.toMutableList()
    }

  // Mutable holder for every ServiceRequest field. status, intent and subject are constructor
  // parameters because the resource gives them no default; all other fields start null or empty.
  public class Builder(
    public var status: Enumeration<ServiceRequest.ServiceRequestStatus>,
    public var intent: Enumeration<ServiceRequest.ServiceRequestIntent>,
    public var subject: Reference.Builder,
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

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var replaces: MutableList<Reference.Builder> = mutableListOf()

    public var requisition: Identifier.Builder? = null

    public var category: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var priority: Enumeration<ServiceRequest.ServiceRequestPriority>? = null

    public var doNotPerform: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var orderDetail: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    /**
     * Holds the sealed choice value itself rather than a builder. Changing it means assigning a
     * new variant, such as ServiceRequest.Quantity.Ratio(ratio), or assigning null to clear it.
     */
    public var quantity: ServiceRequest.Quantity? = null

    public var encounter: Reference.Builder? = null

    /**
     * Like quantity, this is replaced as a whole value, so changing the wrapped DateTime, Period
     * or Timing means assigning a new variant.
     */
    public var occurrence: ServiceRequest.Occurrence? = null

    public var asNeeded: ServiceRequest.AsNeeded? = null

    public var authoredOn: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var requester: Reference.Builder? = null

    public var performerType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var performer: MutableList<Reference.Builder> = mutableListOf()

    public var locationCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var locationReference: MutableList<Reference.Builder> = mutableListOf()

    public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var insurance: MutableList<Reference.Builder> = mutableListOf()

    public var supportingInfo: MutableList<Reference.Builder> = mutableListOf()

    public var specimen: MutableList<Reference.Builder> = mutableListOf()

    public var bodySite: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var patientInstruction: String.Builder? = null

    public var relevantHistory: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds each present optional builder, maps each builder list to a new list of built
     * elements, and builds subject unconditionally; enumerations and choice values pass straight
     * into the constructor. Each call reads the builder's current state, so the same builder can
     * be edited and built again to get a separate resource.
     */
    public override fun build(): ServiceRequest =
      ServiceRequest(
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
}
