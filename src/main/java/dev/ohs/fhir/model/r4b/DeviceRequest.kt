/*
 * Represents a device request resource as an immutable data class, with a mutable Builder for
 * editing it. toBuilder turns each nested value into its own builder and copies every list into a
 * new mutable list, and Builder.build turns them back into values. The fields that allow a choice
 * of types (code, occurrence and parameter value) are sealed interfaces with one wrapper class per
 * allowed type. Each choice's from factory wraps the first non-null argument it is given. The
 * nested enums map between the coded strings and constants, and serialization goes through the
 * custom serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DeviceRequestCodeSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceRequestParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceRequestParameterValueSerializer
import dev.ohs.fhir.model.r4b.serializers.DeviceRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Medical device request. */
@SerialName("DeviceRequest")
@Serializable(with = DeviceRequestSerializer::class)
data class DeviceRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: dev.ohs.fhir.model.r4b.Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val priorRequest: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val groupIdentifier: Identifier? = null,
  val status: Enumeration<DeviceRequest.DeviceRequestStatus>? = null,
  val intent: Enumeration<DeviceRequest.RequestIntent>,
  val priority: Enumeration<DeviceRequest.RequestPriority>? = null,
  val code: DeviceRequest.Code,
  val parameter: List<DeviceRequest.Parameter> = emptyList(),
  val subject: dev.ohs.fhir.model.r4b.Reference,
  val encounter: dev.ohs.fhir.model.r4b.Reference? = null,
  val occurrence: DeviceRequest.Occurrence? = null,
  val authoredOn: dev.ohs.fhir.model.r4b.DateTime? = null,
  val requester: dev.ohs.fhir.model.r4b.Reference? = null,
  val performerType: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val performer: dev.ohs.fhir.model.r4b.Reference? = null,
  val reasonCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val insurance: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val supportingInfo: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val relevantHistory: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
) : DomainResource() {
  // The Builder constructor takes intent, code and a builder for subject because these three
  // fields have no default in DeviceRequest. Every other field is set on the new builder after it
  // is constructed. intent and code are passed as they are, so the builder and this resource share
  // those two objects until one of them is replaced.
  override fun toBuilder(): Builder = Builder(intent, code, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list is mapped into a new mutable list of element builders, so adding to or removing
    // from the builder's lists leaves this resource's lists unchanged.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.priorRequest = priorRequest.map { it.toBuilder() }.toMutableList()
    b.groupIdentifier = groupIdentifier?.toBuilder()
    // status and priority are Enumeration values that are assigned directly, with no builder step,
    // so the builder holds the same instances as this resource.
    b.status = status
    b.priority = priority
    b.parameter = parameter.map { it.toBuilder() }.toMutableList()
    b.encounter = encounter?.toBuilder()
    // occurrence is a sealed wrapper, not a builder. It is shared as it is, and a caller changes
    // it by assigning a different wrapper.
    b.occurrence = occurrence
    b.authoredOn = authoredOn?.toBuilder()
    b.requester = requester?.toBuilder()
    b.performerType = performerType?.toBuilder()
    b.performer = performer?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    b.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.relevantHistory = relevantHistory.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of DeviceRequest. Its three constructor parameters are the resource's
  // required fields. All other properties start as null or as empty lists, so a builder built
  // without further changes produces a resource that has only intent, code and subject.
  open class Builder(
    open var intent: Enumeration<DeviceRequest.RequestIntent>,
    open var code: DeviceRequest.Code,
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var priorRequest: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var groupIdentifier: Identifier.Builder? = null
    open var status: Enumeration<DeviceRequest.DeviceRequestStatus>? = null
    open var priority: Enumeration<DeviceRequest.RequestPriority>? = null
    open var parameter: MutableList<DeviceRequest.Parameter.Builder> = mutableListOf()
    open var encounter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var occurrence: DeviceRequest.Occurrence? = null
    open var authoredOn: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var requester: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var performerType: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var performer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var reasonCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var insurance: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var supportingInfo: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var relevantHistory: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder and maps each builder list to a list of built elements,
     * so an empty builder list becomes an empty list in the resource. subject is always built
     * because it is non-null. status, priority, intent, code and occurrence pass through
     * unchanged.
     */
    override fun build(): DeviceRequest = DeviceRequest(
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
      priorRequest = priorRequest.map { it.build() },
      groupIdentifier = groupIdentifier?.build(),
      status = status,
      intent = intent,
      priority = priority,
      code = code,
      parameter = parameter.map { it.build() },
      subject = subject.build(),
      encounter = encounter?.build(),
      occurrence = occurrence,
      authoredOn = authoredOn?.build(),
      requester = requester?.build(),
      performerType = performerType?.build(),
      performer = performer?.build(),
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      insurance = insurance.map { it.build() },
      supportingInfo = supportingInfo.map { it.build() },
      note = note.map { it.build() },
      relevantHistory = relevantHistory.map { it.build() },
    )
  }

  // Choice type for the requested device: either a Reference or a CodeableConcept, and never both,
  // because each instance is exactly one of the two wrapper classes.
  @Serializable(with = DeviceRequestCodeSerializer::class)
  sealed interface Code {
    /**
     * These safe casts return null when the value is the other kind. For example, asReference on a
     * CodeableConcept wrapper gives null, not an exception.
     */
    fun asReference(): DeviceRequest.Code.Reference? = this as? DeviceRequest.Code.Reference
    fun asCodeableConcept(): DeviceRequest.Code.CodeableConcept? = this as? DeviceRequest.Code.CodeableConcept

    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : DeviceRequest.Code
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : DeviceRequest.Code

    companion object {
      /**
       * Checks its arguments in declared order and wraps the first non-null one. from(ref,
       * concept) returns Reference(ref) and drops concept. from(null, concept) returns
       * CodeableConcept(concept). from(null, null) returns null.
       */
      fun from(
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
      ): DeviceRequest.Code? = when {
        referenceValue != null -> DeviceRequest.Code.Reference(referenceValue)
        codeableConceptValue != null -> DeviceRequest.Code.CodeableConcept(codeableConceptValue)
        else -> null
      }
    }
  }

  // code is the string used on the wire, system is the URI of the code system, and display is a
  // readable label. toString returns code, so interpolating On_Hold gives "on-hold", not the
  // constant name.
  enum class DeviceRequestStatus(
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
       * Matching is exact and case-sensitive. "draft" gives Draft, while "Draft" or an empty
       * string throws IllegalArgumentException with the rejected code in its message.
       */
      fun fromCode(code: kotlin.String): DeviceRequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> On_Hold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceRequestStatus")
        }
    }
  }

  // Choice type for when the request should happen: a single date-time, a period, or a timing
  // schedule.
  @Serializable(with = DeviceRequestOccurrenceSerializer::class)
  sealed interface Occurrence {
    fun asDateTime(): DeviceRequest.Occurrence.DateTime? = this as? DeviceRequest.Occurrence.DateTime
    fun asPeriod(): DeviceRequest.Occurrence.Period? = this as? DeviceRequest.Occurrence.Period
    fun asTiming(): DeviceRequest.Occurrence.Timing? = this as? DeviceRequest.Occurrence.Timing

    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : DeviceRequest.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : DeviceRequest.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : DeviceRequest.Occurrence

    companion object {
      /**
       * Returns the first non-null argument in the order date-time, period, timing. If both
       * periodValue and timingValue are given, the result is a Period and the timing is ignored.
       * If all three are null, the result is null.
       */
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
      ): DeviceRequest.Occurrence? = when {
        dateTimeValue != null -> DeviceRequest.Occurrence.DateTime(dateTimeValue)
        periodValue != null -> DeviceRequest.Occurrence.Period(periodValue)
        timingValue != null -> DeviceRequest.Occurrence.Timing(timingValue)
        else -> null
      }
    }
  }

  // Backbone element for a single setting of the device. Every field is optional, so its Builder
  // has a constructor with no arguments.
  @Serializable(with = DeviceRequestParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val value: DeviceRequest.Parameter.Value? = null,
  ) : BackboneElement() {
    /**
     * As with the resource, lists are copied into new mutable lists of builders, code becomes a
     * builder, and the sealed value wrapper is shared without being copied.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.value = value
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var value: DeviceRequest.Parameter.Value? = null

      /**
       * Rebuilds the element from the builder's current state, including any extensions added to
       * the mutable lists since toBuilder was called.
       */
      open fun build(): DeviceRequest.Parameter = DeviceRequest.Parameter(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code?.build(),
        value = value,
      )
    }

    /**
     * Choice type for the parameter's value. Inside this interface, Boolean names the nested
     * wrapper, which holds the model's Boolean type and not kotlin.Boolean, which is why the
     * wrapper's field is written with its fully qualified type.
     */
    @Serializable(with = DeviceRequestParameterValueSerializer::class)
    sealed interface Value {
      fun asCodeableConcept(): DeviceRequest.Parameter.Value.CodeableConcept? = this as? DeviceRequest.Parameter.Value.CodeableConcept
      fun asQuantity(): DeviceRequest.Parameter.Value.Quantity? = this as? DeviceRequest.Parameter.Value.Quantity
      fun asRange(): DeviceRequest.Parameter.Value.Range? = this as? DeviceRequest.Parameter.Value.Range
      fun asBoolean(): DeviceRequest.Parameter.Value.Boolean? = this as? DeviceRequest.Parameter.Value.Boolean

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : DeviceRequest.Parameter.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : DeviceRequest.Parameter.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : DeviceRequest.Parameter.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : DeviceRequest.Parameter.Value

      companion object {
        /**
         * Checks its arguments in the order concept, quantity, range, boolean and wraps the first
         * non-null one. from(null, qty, range, null) gives Quantity(qty). If every argument is
         * null, the result is null.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          rangeValue: dev.ohs.fhir.model.r4b.Range?,
          booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        ): DeviceRequest.Parameter.Value? = when {
          codeableConceptValue != null -> DeviceRequest.Parameter.Value.CodeableConcept(codeableConceptValue)
          quantityValue != null -> DeviceRequest.Parameter.Value.Quantity(quantityValue)
          rangeValue != null -> DeviceRequest.Parameter.Value.Range(rangeValue)
          booleanValue != null -> DeviceRequest.Parameter.Value.Boolean(booleanValue)
          else -> null
        }
      }
    }
  }

  // Codes for the request's intent. intent is a required field of DeviceRequest, so one of these
  // values must be supplied when it is constructed.
  enum class RequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a wire code to its constant by exact match. For example, "original-order" gives
       * Original_Order, and any code not listed throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestIntent =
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
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
        }
    }
  }

  // Urgency codes for the request. priority is optional in DeviceRequest, so it may be absent.
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the four lowercase codes listed are accepted. Any other string, such as "ASAP",
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
        }
    }
  }
}
